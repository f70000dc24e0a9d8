// Small working replacement of the plot plug-in's player type; not the real plug-in.
package com.worldcretornica.plotme_core.api;

import java.util.UUID;

public interface IPlayer {
	IWorld getWorld();

	UUID getUniqueId();

	String getName();

	/** The x of the block the player stands on. */
	int getBlockX();

	/** The z of the block the player stands on. */
	int getBlockZ();
}
