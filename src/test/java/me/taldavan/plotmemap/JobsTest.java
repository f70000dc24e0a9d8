/*
 * Runs each job of the PlotMe map end to end through the Server helpers: enabling, the menu,
 * drawing, zoom by clicks, zoom kept across maps, following the player and sneaking back. All
 * tests share static state, namely the main menu singleton, player records keyed by UUID and the
 * plot world that player() rebuilds on each call. Redraws are checked on a reused canvas, because
 * render draws only when a redraw is due.
 */
package me.taldavan.plotmemap;

import static me.taldavan.plotmemap.Server.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;

import me.taldavan.playermap.api.CustomMapPallete.Blue;
import me.taldavan.playermap.api.CustomMapPallete.Gray;
import me.taldavan.playermap.api.CustomMapPallete.Green;
import me.taldavan.playermap.api.CustomMapPallete.Red;
import me.taldavan.playermap.api.CustomMapPallete.White;
import me.taldavan.playermap.api.Menu;
import me.taldavan.playermap.api.RenderMap;
import me.taldavan.playermap.player.Players;
import me.taldavan.playermap.render.MainMenuManager;
import me.taldavan.plotmemap.renderer.PlotMeRenderer;
import me.taldavan.plotmemap.renderer.PlotMeRenderer.Scale;
import me.taldavan.plotmemap.renderer.PlotMeRendererManager;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.map.MapCanvas;
import org.junit.jupiter.api.Test;

/** One test for each job the plug-in offers. */
class JobsTest {

	@Test
	void enableWritesTheDefaultSlotAndRegistersTheMenuThere() throws Exception{
		// Without a config, enable has to write the default slot 8 to disk.
		CONFIG.delete();
		enable();
		assertTrue(Files.readString(CONFIG.toPath()).contains("Menu_Position: 8"));
		assertSame(PlotMeRendererManager.getInstance(), MainMenuManager.getInstance().getReference(8));
	}

	@Test
	void menuIsGreenPlotMeWithTheScalesInOrder(){
		Menu<?> menu = menu();
		assertEquals("\u00A7aPlotMe", menu.getName());
		assertEquals("plotmemap.use", menu.getPermission());
		for(Scale scale : Scale.values()){
			// Scales fill the menu slots from 1 in declaration order, and slot 12 stays empty.
			assertSame(scale, menu.getReference(scale.ordinal() + 1));
		}
		assertNull(menu.getReference(12));
		RenderMap map = open(player("j2"));
		assertInstanceOf(PlotMeRenderer.class, map);
		assertEquals("j2", map.getPlayer().getName());
	}

	@Test
	void drawsThePlotsAroundThePlayersPlot(){
		// At the starting zoom the grid is 9 plots a side, with marker byte 8 on the two centre
		// pixels. tile reads pixel (60 + 13 * dx, 60 + 13 * dz), so plot 0;-1 is read at (60, 47),
		// above the centre.
		MapCanvas canvas = draw(open(player("j3")), new MapCanvas());
		assertEquals(White.WHITE.getByte(), canvas.getPixel(0, 0));
		assertEquals(9, side(canvas));
		assertEquals(8, canvas.getPixel(63, 63));
		assertEquals(8, canvas.getPixel(64, 64));
		assertEquals(Green.FUN_GREEN.getByte(), tile(canvas, 0, 0));
		assertEquals(Green.LIMA.getByte(), tile(canvas, 1, 1));
		assertEquals(Blue.ROYAL_BLUE.getByte(), tile(canvas, 0, -1));
		assertEquals(Red.RED.getByte(), tile(canvas, 0, 1));
		assertEquals(Gray.GRAY.getByte(), tile(canvas, -1, -1));
	}

	@Test
	void rightClickZoomsToTheNextScaleAndLeftToThePrevious(){
		RenderMap map = open(player("j4"));
		MapCanvas canvas = draw(map, new MapCanvas());
		// The starting scale 5 draws 9 a side. A right click gives scale 6 with 11 a side, and two
		// left clicks give scale 4 with 7 a side.
		map.onRightClick();
		assertEquals(11, side(draw(map, canvas)));
		map.onLeftClick();
		map.onLeftClick();
		assertEquals(7, side(draw(map, canvas)));
	}

	@Test
	void closingKeepsTheZoomForTheNextMap(){
		Player player = player("j5");
		RenderMap map = open(player);
		// The zoom lives in temp storage, which outlives maps, so the 6 left there at close makes
		// the next open draw 11 a side.
		assertEquals(5, Players.get(player).getTempObject("PlotMeMap.Scale"));
		map.onRightClick();
		map.close();
		assertEquals(11, side(draw(open(player), new MapCanvas())));
	}

	@Test
	void steppingIntoAnotherPlotRedrawsAroundItOneTickLater(){
		RenderMap map = open(player("j6"));
		MapCanvas canvas = draw(map, new MapCanvas());
		// Block x 35 is road, since 35 mod 39 is 35, past the 32-block plot; plot(0, 1) is block
		// (16, 55).
		step(map, new Location(PLOT_WORLD, 35, 65, 16));
		step(map, plot(0, 1));
		// The redraw waits for a scheduler task, so the centre turns red only once that task has
		// run.
		Bukkit.getScheduler().tick();
		assertEquals(Red.RED.getByte(), tile(draw(map, canvas), 0, 0));
	}

	@Test
	void sneakingStoresTheZoomAndGoesBackToTheMapBefore(){
		Player player = player("j7");
		// The second open stacks a map over the first, so sneaking goes back to the first one.
		RenderMap before = open(player);
		RenderMap map = open(player);
		map.onRightClick();
		map.onSneak();
		assertSame(before, Players.get(player).getRenderMap());
		assertEquals(6, Players.get(player).getTempObject("PlotMeMap.Scale"));
	}
}
