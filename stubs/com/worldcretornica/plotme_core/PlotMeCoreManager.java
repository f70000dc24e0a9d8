// Small working replacement of the plot plug-in's manager; not the real plug-in.
package com.worldcretornica.plotme_core;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import com.worldcretornica.plotme_core.api.IPlayer;
import com.worldcretornica.plotme_core.api.IWorld;

/**
 * Plot worlds and the plots claimed in them. A plot world is a grid of square plots with roads
 * between them: plot "x;z" covers the blocks from x * (plot size + road width) on, for plot size
 * blocks, and likewise along z.
 */
public class PlotMeCoreManager {
	private static final PlotMeCoreManager instance = new PlotMeCoreManager();

	private final Map<String, PlotWorld> worlds = new HashMap<>();

	public static PlotMeCoreManager getInstance(){
		return instance;
	}

	/** Makes the named world a plot world with no plots claimed, in place of any it was before. */
	public void addPlotWorld(String world, int plotSize, int roadWidth){
		worlds.put(world, new PlotWorld(plotSize, roadWidth, new HashMap<>()));
	}

	/** Claims plot id of the named plot world for owner. */
	public Plot claimPlot(String world, String id, UUID owner){
		Plot plot = new Plot(owner);
		worlds.get(world).plots().put(id, plot);
		return plot;
	}

	public boolean isPlotWorld(IWorld world){
		return worlds.containsKey(world.getName());
	}

	/** The id of the plot under the player, or null on a road or outside a plot world. */
	public String getPlotId(IPlayer player){
		PlotWorld world = worlds.get(player.getWorld().getName());
		if(world == null){
			return null;
		}
		int x = world.index(player.getBlockX());
		int z = world.index(player.getBlockZ());
		return x == Integer.MIN_VALUE || z == Integer.MIN_VALUE ? null : x + ";" + z;
	}

	public int getIdX(String id){
		return Integer.parseInt(id.substring(0, id.indexOf(';')));
	}

	public int getIdZ(String id){
		return Integer.parseInt(id.substring(id.indexOf(';') + 1));
	}

	/** The claimed plot id of world, or null. */
	public Plot getPlotById(String id, IWorld world){
		PlotWorld plotWorld = worlds.get(world.getName());
		return plotWorld == null ? null : plotWorld.plots().get(id);
	}

	private record PlotWorld(int plotSize, int roadWidth, Map<String, Plot> plots){
		/** The plot index along one axis of the block at coordinate, or MIN_VALUE on a road. */
		int index(int coordinate){
			int step = plotSize + roadWidth;
			return Math.floorMod(coordinate, step) < plotSize ? Math.floorDiv(coordinate, step) : Integer.MIN_VALUE;
		}
	}
}
