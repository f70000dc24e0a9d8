/*
 * Pins the rules behind the jobs: enabling, drawing, following moves, and sneaking while flying.
 * These tests share the same static singletons as JobsTest, so each one sets up what it needs,
 * such as a prior enable that makes a slot taken, or a zoom placed in temp storage before open.
 */
package me.taldavan.plotmemap;

import static me.taldavan.plotmemap.Server.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.stream.IntStream;

import me.taldavan.playermap.api.CustomMapPallete.Black;
import me.taldavan.playermap.api.CustomMapPallete.Green;
import me.taldavan.playermap.api.CustomMapPallete.White;
import me.taldavan.playermap.api.RenderMap;
import me.taldavan.playermap.player.Players;
import me.taldavan.playermap.render.MainMenuManager;
import me.taldavan.plotmemap.renderer.PlotMeRendererManager;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.map.MapCanvas;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

/** The rules the jobs rest on. */
class RulesTest {

	@Nested
	class Enable {
		@Test
		void theSavedSlotIsUsed() throws Exception{
			// Writing slot 3 before enable makes the plug-in use it in place of the default 8.
			CONFIG.getParentFile().mkdirs();
			Files.writeString(CONFIG.toPath(), "Menu_Position: 3\n");
			enable();
			assertSame(PlotMeRendererManager.getInstance(), MainMenuManager.getInstance().getReference(3));
		}

		@Test
		void aTakenSlotIsPrintedAndTheEnableGoesOn(){
			// This first enable takes the configured slot whatever ran before, so the second
			// enable always meets a taken slot.
			enable();
			PrintStream err = System.err;
			ByteArrayOutputStream printed = new ByteArrayOutputStream();
			// The taken-slot message goes to standard error, and the finally restores the stream
			// even when the assertion fails.
			System.setErr(new PrintStream(printed, true));
			try{
				// Enable still completes and sets the instance after the slot clash.
				assertSame(enable(), PlotMeMap.getInstance());
			}finally{
				System.setErr(err);
			}
			assertTrue(printed.toString().contains("is taken"));
		}
	}

	@Nested
	class Draw {
		@Test
		void ownComesBeforeForSaleAndForSaleBeforeAllowed(){
			MapCanvas canvas = draw(open(player("precedence")), new MapCanvas());
			// Plot 1;0 is own and for sale and draws own green; plot -1;0 is for sale and allowed
			// and draws for-sale lime.
			assertEquals(Green.FUN_GREEN.getByte(), tile(canvas, 1, 0));
			assertEquals(Green.LIMA.getByte(), tile(canvas, -1, 0));
		}

		@Test
		void everyScaleHasItsSideAndTheMarkerAtTheCentreBesideTheOwnColour(){
			Player player = player("scales");
			// These are the sides for scales 1 to 11 in order; scale 5, the starting zoom, gives
			// 9.
			int[] sides = {1, 3, 5, 7, 9, 11, 13, 17, 25, 41, 63};
			for(int scale = 1; scale <= 11; scale++){
				// Setting the scale before open makes the map start at it, just as a stored zoom
				// would.
				Players.get(player).setTempObject("PlotMeMap.Scale", scale);
				MapCanvas canvas = draw(open(player), new MapCanvas());
				assertEquals(sides[scale - 1], side(canvas), "scale " + scale);
				assertEquals(8, canvas.getPixel(63, 63), "scale " + scale);
				// Scanning right from the centre column and skipping marker and white pixels, the
				// first tile colour must be the player's own green, even at scale 1 with its
				// single tile.
				int x = 64;
				while(canvas.getPixel(x, 63) == 8 || canvas.getPixel(x, 63) == White.WHITE.getByte()){
					x++;
				}
				assertEquals(Green.FUN_GREEN.getByte(), canvas.getPixel(x, 63), "scale " + scale);
			}
		}

		@Test
		void outsideAPlotWorldTheCentreHoldsBlackText(){
			// World "world" is no plot world, so black text is drawn across the centre row while
			// pixel (63, 20) stays 0.
			Player player = new Player("outside", new Location(new World("world"), 0, 65, 0), "plotmemap.use");
			MapCanvas canvas = draw(open(player), new MapCanvas());
			assertTrue(IntStream.range(0, 128).anyMatch(x -> canvas.getPixel(x, 63) == Black.BLACK.getByte()));
			assertEquals(0, canvas.getPixel(63, 20));
		}

		@Test
		void onARoadTheCanvasStaysAsItWas(){
			Player player = player("road");
			// Block x 35 falls on the road, since 35 mod 39 is 35, past the plot, so there is no
			// plot id and nothing at all is drawn.
			player.teleport(new Location(PLOT_WORLD, 35, 65, 16));
			MapCanvas canvas = draw(open(player), new MapCanvas());
			assertTrue(IntStream.range(0, 128 * 128).allMatch(i -> canvas.getPixel(i % 128, i / 128) == 0));
		}
	}

	@Nested
	class Follow {
		@Test
		void noRedrawBeforeTheSchedulersTick(){
			RenderMap map = open(player("early"));
			MapCanvas canvas = draw(map, new MapCanvas());
			step(map, plot(0, 1));
			// With no tick, the reused canvas keeps its old centre colour.
			assertEquals(Green.FUN_GREEN.getByte(), tile(draw(map, canvas), 0, 0));
		}

		@Test
		void noRedrawForAStepInsideTheSamePlot(){
			RenderMap map = open(player("inside"));
			MapCanvas canvas = draw(map, new MapCanvas());
			// The marked pixel survives only if no redraw runs. Block x 20 is still inside plot
			// 0;0, although the block has changed.
			canvas.setPixel(0, 0, (byte) 7);
			step(map, new Location(PLOT_WORLD, 20, 65, 16));
			Bukkit.getScheduler().tick();
			assertEquals(7, draw(map, canvas).getPixel(0, 0));
		}
	}

	@Test
	void sneakingWhileFlyingKeepsTheMapOpen(){
		Player player = player("flying");
		// A flying player's sneak leaves this map open.
		player.setFlying(true);
		RenderMap map = open(player);
		map.onSneak();
		assertSame(map, Players.get(player).getRenderMap());
	}
}
