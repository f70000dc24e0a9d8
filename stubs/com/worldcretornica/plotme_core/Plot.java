// Small working replacement of the plot plug-in's claimed plot; not the real plug-in.
package com.worldcretornica.plotme_core;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class Plot {
	private final UUID owner;
	private final Set<String> allowed = new HashSet<>();
	private boolean forSale;

	public Plot(UUID owner){
		this.owner = owner;
	}

	public UUID getOwnerId(){
		return owner;
	}

	public boolean isForSale(){
		return forSale;
	}

	public void setForSale(boolean forSale){
		this.forSale = forSale;
	}

	/** Allows a player, named by name or by UUID, to use the plot. */
	public void addAllowed(String player){
		allowed.add(player);
	}

	public boolean isAllowed(String name, UUID uuid){
		return allowed.contains(name) || allowed.contains(uuid.toString());
	}
}
