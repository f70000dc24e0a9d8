// Small working replacement of the plot plug-in's wrapper of a server player; not the real plug-in.
package com.worldcretornica.plotme_core.bukkit.api;

import java.util.UUID;

import com.worldcretornica.plotme_core.api.IPlayer;
import com.worldcretornica.plotme_core.api.IWorld;

import org.bukkit.entity.Player;

public class BukkitPlayer implements IPlayer {
	private final Player player;

	public BukkitPlayer(Player player){
		this.player = player;
	}

	@Override
	public IWorld getWorld(){
		String name = player.getWorld().getName();
		return () -> name;
	}

	@Override
	public UUID getUniqueId(){
		return player.getUniqueId();
	}

	@Override
	public String getName(){
		return player.getName();
	}

	@Override
	public int getBlockX(){
		return player.getLocation().getBlockX();
	}

	@Override
	public int getBlockZ(){
		return player.getLocation().getBlockZ();
	}
}
