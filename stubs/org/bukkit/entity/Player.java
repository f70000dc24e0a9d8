// Stand-in for a server player (org.bukkit); not the real server.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;

public class Player {
	private final String name;
	private final UUID uuid;
	private final Set<String> permissions;
	private Location location;
	private boolean flying;

	/** A player whose UUID follows from the name, as on a server in offline mode. */
	public Player(String name, Location location, String... permissions){
		this.name = name;
		this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		this.location = location;
		this.permissions = Set.of(permissions);
	}

	public String getName(){
		return name;
	}

	public UUID getUniqueId(){
		return uuid;
	}

	public Location getLocation(){
		return location;
	}

	public World getWorld(){
		return location.getWorld();
	}

	public void teleport(Location location){
		this.location = location;
	}

	public boolean isFlying(){
		return flying;
	}

	public void setFlying(boolean flying){
		this.flying = flying;
	}

	public boolean hasPermission(String permission){
		return permissions.contains(permission);
	}
}
