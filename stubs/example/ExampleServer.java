// Example that plays the server's part (not the real server): it loads the plug-in named by
// plugin.yml, hands it a player standing in a plot world, and prints the map it draws as text.
package example;

import java.io.InputStream;
import java.util.Map;

import com.worldcretornica.plotme_core.PlotMeCoreManager;

import me.taldavan.playermap.Configuration;
import me.taldavan.playermap.PlayerMap;
import me.taldavan.playermap.api.CustomMapPallete.Black;
import me.taldavan.playermap.api.CustomMapPallete.Blue;
import me.taldavan.playermap.api.CustomMapPallete.Gray;
import me.taldavan.playermap.api.CustomMapPallete.Green;
import me.taldavan.playermap.api.CustomMapPallete.Red;
import me.taldavan.playermap.api.CustomMapPallete.White;
import me.taldavan.playermap.api.Menu;
import me.taldavan.playermap.api.RenderMap;
import me.taldavan.playermap.player.Players;
import me.taldavan.playermap.render.MainMenuManager;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.map.MapCanvas;
import org.bukkit.map.MapView;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ExampleServer {
	/** Plots of 32 blocks with roads of 7 between them: plot x;z starts at block 39 * x. */
	static final int PLOT = 32, ROAD = 7;

	public static void main(String[] args) throws Exception{
		PlotMeCoreManager plots = PlotMeCoreManager.getInstance();
		plots.addPlotWorld("plotworld", PLOT, ROAD);
		World world = new World("plotworld");
		Player player = new Player("Alex", new Location(world, 16, 65, 16), "plotmemap.use");
		Player other = new Player("Sam", new Location(world, 0, 65, 0));
		plots.claimPlot("plotworld", "0;0", player.getUniqueId());
		plots.claimPlot("plotworld", "2;-1", other.getUniqueId()).setForSale(true);
		plots.claimPlot("plotworld", "-1;1", other.getUniqueId()).addAllowed("Alex");
		plots.claimPlot("plotworld", "1;0", other.getUniqueId());
		plots.claimPlot("plotworld", "-4;-3", other.getUniqueId());

		new PlayerMap().onEnable();
		Map<String, Object> description;
		try(InputStream in = ExampleServer.class.getResourceAsStream("/plugin.yml")){
			description = new Yaml().load(in);
		}
		// The class here is built with a plain constructor and enabled by hand. On a Bukkit server
		// the plugin loader does both steps, and JavaPlugin's constructor throws outside its class
		// loader.
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();

		int slot = new Configuration(PlayerMap.getInstance(), "/PlotMeMap/config.yml").GetConfig().getInt("Menu_Position");
		Menu<?> menu = MainMenuManager.getInstance().getReference(slot);
		if(!player.hasPermission(menu.getPermission())){
			throw new IllegalStateException(player.getName() + " may not open " + menu.getName());
		}
		RenderMap map = menu.open(Players.get(player));
		MapView view = new MapView();
		MapCanvas canvas = new MapCanvas();
		System.out.println("Legend: ' ' white, '#' black, '.' no plot, 'O' own, '$' for sale, 'A' allowed, 'R' another's, 'X' marker");
		map.render(view, canvas, player);
		print("Menu slot " + slot + ", as opened", canvas);

		map.onRightClick();
		map.render(view, canvas, player);
		print("After a right click", canvas);

		Location from = player.getLocation();
		player.teleport(new Location(world, PLOT + ROAD + 16, 65, 16));
		map.onPlayerMove(from, player.getLocation());
		// Due tasks run here by hand. Bukkit's BukkitScheduler has no tick method; the server
		// advances ticks itself.
		Bukkit.getScheduler().tick();
		map.render(view, canvas, player);
		print("After stepping east into plot 1;0 and one tick", canvas);
	}

	static void print(String title, MapCanvas canvas){
		Map<Byte, Character> legend = Map.of(White.WHITE.getByte(), ' ', Black.BLACK.getByte(), '#',
				Gray.GRAY.getByte(), '.', Green.FUN_GREEN.getByte(), 'O', Green.LIMA.getByte(), '$',
				Blue.ROYAL_BLUE.getByte(), 'A', Red.RED.getByte(), 'R', (byte) 8, 'X');
		StringBuilder text = new StringBuilder("\n" + title + ":\n");
		for(int y = 0; y < MapCanvas.SIZE; y++){
			for(int x = 0; x < MapCanvas.SIZE; x++){
				text.append(legend.getOrDefault(canvas.getPixel(x, y), '?'));
			}
			text.append('\n');
		}
		System.out.print(text);
	}
}
