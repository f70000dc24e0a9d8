package me.taldavan.plotmemap;

import java.io.File;
import java.util.UUID;

import com.worldcretornica.plotme_core.Plot;
import com.worldcretornica.plotme_core.PlotMeCoreManager;

import me.taldavan.playermap.PlayerMap;
import me.taldavan.playermap.api.CustomMapPallete.White;
import me.taldavan.playermap.api.Menu;
import me.taldavan.playermap.api.RenderMap;
import me.taldavan.playermap.player.Players;
import me.taldavan.playermap.render.MainMenuManager;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.map.MapCanvas;
import org.bukkit.map.MapView;

/** Plays the server's part for the tests, as the example does. */
final class Server {
	static final File CONFIG = new File("plugins/PlayerMap/PlotMeMap/config.yml");
	static final World PLOT_WORLD = new World("plots");

	/** Enables PlayerMap, then PlotMeMap. */
	static PlotMeMap enable(){
		new PlayerMap().onEnable();
		PlotMeMap plugin = new PlotMeMap();
		plugin.onEnable();
		return plugin;
	}

	/** The menu in slot 8 of the main menu, enabling the plug-ins with no config if none is there. */
	static Menu<?> menu(){
		if(MainMenuManager.getInstance().getReference(8) == null){
			CONFIG.delete();
			enable();
		}
		return MainMenuManager.getInstance().getReference(8);
	}

	/**
	 * A player with plotmemap.use in the middle of plot 0;0 of a fresh plot world. Around it: own
	 * 0;0, own and for sale 1;0, another's for sale where the player is allowed -1;0, allowed
	 * 0;-1, another's 0;1, for sale 1;1, the rest unclaimed.
	 */
	static Player player(String name){
		PlotMeCoreManager plots = PlotMeCoreManager.getInstance();
		plots.addPlotWorld("plots", 32, 7);
		Player player = new Player(name, plot(0, 0), "plotmemap.use");
		UUID other = UUID.randomUUID();
		plots.claimPlot("plots", "0;0", player.getUniqueId());
		plots.claimPlot("plots", "1;0", player.getUniqueId()).setForSale(true);
		Plot saleAllowed = plots.claimPlot("plots", "-1;0", other);
		saleAllowed.setForSale(true);
		saleAllowed.addAllowed(name);
		plots.claimPlot("plots", "0;-1", other).addAllowed(name);
		plots.claimPlot("plots", "0;1", other);
		plots.claimPlot("plots", "1;1", other).setForSale(true);
		return player;
	}

	/** The middle of plot x;z. */
	static Location plot(int x, int z){
		return new Location(PLOT_WORLD, x * 39 + 16, 65, z * 39 + 16);
	}

	/** Opens the PlotMe menu for the player over the map open before. */
	static RenderMap open(Player player){
		return menu().open(Players.get(player));
	}

	static MapCanvas draw(RenderMap map, MapCanvas canvas){
		map.render(new MapView(), canvas, map.getPlayer());
		return canvas;
	}

	/** The player steps to another place, and the server tells the open map. */
	static void step(RenderMap map, Location to){
		Location from = map.getPlayer().getLocation();
		map.getPlayer().teleport(to);
		map.onPlayerMove(from, to);
	}

	/** The grid's side: the runs of tiles on the marker's row. */
	static int side(MapCanvas canvas){
		int runs = 0;
		for(int x = 0; x < 128; x++){
			if(canvas.getPixel(x, 63) != White.WHITE.getByte() && (x == 0 || canvas.getPixel(x - 1, 63) == White.WHITE.getByte())){
				runs++;
			}
		}
		return runs;
	}

	/** The colour of the plot dx;dz away from the player's at the starting zoom, 9 a side. */
	static byte tile(MapCanvas canvas, int dx, int dz){
		return canvas.getPixel(60 + 13 * dx, 60 + 13 * dz);
	}
}
