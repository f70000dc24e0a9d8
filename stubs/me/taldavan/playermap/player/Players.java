// Small working replacement of the map-menu plug-in's player records; not the real plug-in.
package me.taldavan.playermap.player;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import me.taldavan.playermap.api.RenderMap;

import org.bukkit.entity.Player;

/** One per player: the map open for the player, and a temp storage that outlives the maps. */
public class Players {
	private static final Map<UUID, Players> players = new HashMap<>();

	private final Player player;
	private final Map<String, Object> temp = new HashMap<>();
	private RenderMap map;

	private Players(Player player){
		this.player = player;
	}

	/** The record of player, made the first time it is asked for. */
	public static Players get(Player player){
		return players.computeIfAbsent(player.getUniqueId(), id -> new Players(player));
	}

	public Player getPlayer(){
		return player;
	}

	public Map<String, Object> getTempStorage(){
		return temp;
	}

	public Object getTempObject(String key){
		return temp.get(key);
	}

	public void setTempObject(String key, Object value){
		temp.put(key, value);
	}

	/** The map open for the player, or null. */
	public RenderMap getRenderMap(){
		return map;
	}

	public void setRenderMap(RenderMap map){
		this.map = map;
	}
}
