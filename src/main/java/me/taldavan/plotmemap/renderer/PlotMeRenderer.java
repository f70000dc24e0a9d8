/*
 * Draws a plot map onto a held map canvas: a square grid of plots centred on the plot the player
 * stands in, one coloured cell per plot. The cell colour is chosen in a fixed order: gray when no
 * plot exists for that id, then owned by the viewer, then for sale, then allowed for the viewer,
 * else red. The zoom level is an index into PlotMeRendererManager, read from the player's temp
 * storage when the renderer is built and written back on close. Left and right clicks step that
 * index and redraw. Block moves refresh the cached plot id and schedule a redraw when it changes.
 */
package me.taldavan.plotmemap.renderer;

import com.worldcretornica.plotme_core.Plot;
import com.worldcretornica.plotme_core.PlotMeCoreManager;
import com.worldcretornica.plotme_core.api.IPlayer;
import com.worldcretornica.plotme_core.api.IWorld;
import com.worldcretornica.plotme_core.bukkit.api.BukkitPlayer;

import me.taldavan.playermap.api.CustomMapPallete.Black;
import me.taldavan.playermap.api.CustomMapPallete.Blue;
import me.taldavan.playermap.api.CustomMapPallete.Gray;
import me.taldavan.playermap.api.CustomMapPallete.Green;
import me.taldavan.playermap.api.CustomMapPallete.Red;
import me.taldavan.playermap.api.CustomMapPallete.White;
import me.taldavan.playermap.api.RenderMap;
import me.taldavan.playermap.player.Players;
import me.taldavan.plotmemap.PlotMeMap;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.entity.Player;
import org.bukkit.map.MapCanvas;
import org.bukkit.map.MapView;
import org.bukkit.map.MinecraftFont;

/**
 * Map renderer whose customRender picks one zoomN method from the Scale at index current, and
 * whose input callbacks change the zoom or react to movement.
 */
public class PlotMeRenderer extends RenderMap {

	/**
	 * Zoom index passed to PlotMeRendererManager; starts from the player's stored scale and is
	 * saved again in close.
	 */
	private int		current;
	/**
	 * One PlotMe manager instance, taken when the class loads and shared by every renderer.
	 */
	private static PlotMeCoreManager	manager		= PlotMeCoreManager.getInstance();
	/**
	 * Id of the plot the player stood in at the last check, in the "x;z" form that the zoom
	 * methods split with getIdX and getIdZ; null or empty stops customRender from drawing.
	 */
	private String						pid;

	/**
	 * Reads the saved zoom before the first draw and caches the player's current plot id, so
	 * customRender can draw at once without a move event.
	 */
	public PlotMeRenderer(Players player, RenderMap old){
		super(player, old);
		// Sets the flag inherited from RenderMap; its effect lives in the superclass.
		move = true;
		current = getScale(player);
		// Null here is allowed and is handled by the check in customRender.
		pid = manager.getPlotId(new BukkitPlayer(getPlayer()));
	}

	/**
	 * Draws one frame: checks the world, checks the cached plot id, clears to white, then hands
	 * off to the zoom method picked by the current Scale.
	 */
	protected void customRender(MapView view, MapCanvas canvas, Player pl){
		IPlayer plotPlayer = new BukkitPlayer(pl);
		IWorld world = plotPlayer.getWorld();
		// Outside a plot world only a centred message is drawn and the plot id is never looked up.
		if(!manager.isPlotWorld(world)){
			drawText(canvas, 0, 0, MinecraftFont.Font, "You are not in a plot world", Black.BLACK, TextAlign.MIDDLE_CENTER);
			return;
		}
		// With no cached plot id the method returns before setAll, so nothing further is drawn on
		// this pass.
		if(pid == null || pid.equals("")){ return; }
		// The white fill shows through the one-pixel gaps left between grid cells.
		setAll(canvas, White.WHITE.getByte());
		// current is an index kept by PlotMeRendererManager, which hands back the Scale in that
		// slot.
		Scale scale = PlotMeRendererManager.getInstance().getReference(current);

		// Scale constants map in order to grid sides 1, 3, 5, 7, 9, 11, 13, 17, 25, 41 and 63, so
		// ZOOMC, for example, draws a 5 by 5 grid.
		switch(scale){
		case ZOOMA:
			zoom1(canvas, getPlayer().getLocation().getChunk(), plotPlayer, world);
			break;
		case ZOOMB:
			zoom3(canvas, getPlayer().getLocation().getChunk(), plotPlayer, world);
			break;
		case ZOOMC:
			zoom5(canvas, getPlayer().getLocation().getChunk(), plotPlayer, world);
			break;
		case ZOOMD:
			zoom7(canvas, getPlayer().getLocation().getChunk(), plotPlayer, world);
			break;
		case ZOOME:
			zoom9(canvas, getPlayer().getLocation().getChunk(), plotPlayer, world);
			break;
		case ZOOMF:
			zoom11(canvas, getPlayer().getLocation().getChunk(), plotPlayer, world);
			break;
		case ZOOMG:
			zoom13(canvas, getPlayer().getLocation().getChunk(), plotPlayer, world);
			break;
		case ZOOMH:
			zoom17(canvas, getPlayer().getLocation().getChunk(), plotPlayer, world);
			break;
		case ZOOMI:
			zoom25(canvas, getPlayer().getLocation().getChunk(), plotPlayer, world);
			break;
		case ZOOMJ:
			zoom41(canvas, getPlayer().getLocation().getChunk(), plotPlayer, world);
			break;
		case ZOOMK:
			zoom63(canvas, getPlayer().getLocation().getChunk(), plotPlayer, world);
			break;
		default:
			break;
		}

	}

	/**
	 * Single-plot view: fills one 124 by 124 block from canvas pixel 2 to 125 with the colour of
	 * the player's own plot, then marks its centre.
	 */
	public void zoom1(MapCanvas canvas, Chunk chunk, IPlayer player, IWorld world){
		int x = 2;
		int y = 2;
		// The checks below run in order and the first match wins: an owned plot that is also for
		// sale is drawn as owned, not as for sale.
		Plot plot = manager.getPlotById(pid, world);
		if(plot == null){
			for(int i = 0; i < 124; i++){
				for(int j = 0; j < 124; j++){
					canvas.setPixel(x + i, y + j, Gray.GRAY.getByte());
				}
			}
		}else if(plot.getOwnerId().equals(player.getUniqueId())){
			for(int i = 0; i < 124; i++){
				for(int j = 0; j < 124; j++){
					canvas.setPixel(x + i, y + j, Green.FUN_GREEN.getByte());
				}
			}
		}else if(plot.isForSale()){
			for(int i = 0; i < 124; i++){
				for(int j = 0; j < 124; j++){
					canvas.setPixel(x + i, y + j, Green.LIMA.getByte());
				}
			}
		}else if(plot.isAllowed(player.getName(), player.getUniqueId())){
			for(int i = 0; i < 124; i++){
				for(int j = 0; j < 124; j++){
					canvas.setPixel(x + i, y + j, Blue.ROYAL_BLUE.getByte());
				}
			}
		}else{
			for(int i = 0; i < 124; i++){
				for(int j = 0; j < 124; j++){
					canvas.setPixel(x + i, y + j, Red.RED.getByte());
				}
			}
		}
		// Marks the centre with byte value 8 at canvas 63..64; every zoom method places its centre
		// mark at canvas 63, so the player's position stays fixed as the zoom changes.
		for(int i = 61; i <= 62; i++){
			for(int j = 61; j <= 62; j++){
				canvas.setPixel(x + i, y + j, (byte) 8);
			}
		}
	}

	/**
	 * 3 by 3 grid of 40-pixel cells with one-pixel gaps, centred on the player's plot and its
	 * neighbours in both directions.
	 */
	public void zoom3(MapCanvas canvas, Chunk chunk, IPlayer player, IWorld world){
		int side = 3;
		int offset = 37;
		int imageSize = 40;
		// Index of the middle cell: ceil(3 / 2.0) = 2. Because side is odd, there is as much grid
		// on each side of it.
		int centre = (int) Math.ceil(side / 2.0);
		// Splits the cached "x;z" id into its two numbers; neighbours are found by adding offsets
		// to these.
		int plotIdX = manager.getIdX(pid);
		int plotIdZ = manager.getIdZ(pid);
		for(int i = 1; i <= side; i++){
			// Cell left edge: i=1 gives 40 - 37 + 0 = 3, i=2 gives 44, i=3 gives 85, so the last
			// cell ends at 124 and each cell has a one-pixel gap after it.
			int x = imageSize * i - offset + (i - 1);
			// Offset from the middle column: for pid "4;-1", i=1 gives idX 4 + (1 - 2) = 3.
			int idX = plotIdX + (i - centre);
			for(int j = 1; j <= side; j++){
				int y = imageSize * j - offset + (j - 1);
				int idZ = plotIdZ + (j - centre);
				// Rebuilds an id in the same "x;z" form, for example "3;-2", to look up a
				// neighbouring plot; a null result means no plot exists there and the cell is
				// gray.
				String id = idX + ";" + idZ;
				Plot plot = manager.getPlotById(id, world);
				if(plot == null){
					for(int x1 = 0; x1 < imageSize; x1++){
						for(int y1 = 0; y1 < imageSize; y1++){
							canvas.setPixel(x + x1, y + y1, Gray.GRAY.getByte());
						}
					}
				}else if(plot.getOwnerId().equals(player.getUniqueId())){
					for(int x1 = 0; x1 < imageSize; x1++){
						for(int y1 = 0; y1 < imageSize; y1++){
							canvas.setPixel(x + x1, y + y1, Green.FUN_GREEN.getByte());
						}
					}
				}else if(plot.isForSale()){
					for(int x1 = 0; x1 < imageSize; x1++){
						for(int y1 = 0; y1 < imageSize; y1++){
							canvas.setPixel(x + x1, y + y1, Green.LIMA.getByte());
						}
					}
				}else if(plot.isAllowed(player.getName(), player.getUniqueId())){
					for(int x1 = 0; x1 < imageSize; x1++){
						for(int y1 = 0; y1 < imageSize; y1++){
							canvas.setPixel(x + x1, y + y1, Blue.ROYAL_BLUE.getByte());
						}
					}
				}else{
					for(int x1 = 0; x1 < imageSize; x1++){
						for(int y1 = 0; y1 < imageSize; y1++){
							canvas.setPixel(x + x1, y + y1, Red.RED.getByte());
						}
					}
				}
				// Only the middle cell (offset 0,0, the player's own plot) gets the mark; 19..20
				// is the middle 2 by 2 of a 40-pixel cell, which puts it at canvas 63..64.
				if(i == 2 && j == 2){
					for(int x1 = 19; x1 <= 20; x1++){
						for(int y1 = 19; y1 <= 20; y1++){
							canvas.setPixel(x + x1, y + y1, (byte) 8);
						}
					}
				}
			}
		}
	}

	/**
	 * 5 by 5 grid of 24-pixel cells; left edges run 2, 27, 52, 77, 102, so the grid covers canvas
	 * 2 to 125.
	 */
	public void zoom5(MapCanvas canvas, Chunk chunk, IPlayer player, IWorld world){
		int side = 5;
		int offset = 22;
		int imageSize = 24;
		int centre = (int) Math.ceil(side / 2.0);
		int plotIdX = manager.getIdX(pid);
		int plotIdZ = manager.getIdZ(pid);
		for(int i = 1; i <= side; i++){
			int x = imageSize * i - offset + (i - 1);
			int idX = plotIdX + (i - centre);
			for(int j = 1; j <= side; j++){
				int y = imageSize * j - offset + (j - 1);
				int idZ = plotIdZ + (j - centre);
				String id = idX + ";" + idZ;
				Plot plot = manager.getPlotById(id, world);
				if(plot == null){
					for(int x1 = 0; x1 < imageSize; x1++){
						for(int y1 = 0; y1 < imageSize; y1++){
							canvas.setPixel(x + x1, y + y1, Gray.GRAY.getByte());
						}
					}
				}else if(plot.getOwnerId().equals(player.getUniqueId())){
					for(int x1 = 0; x1 < imageSize; x1++){
						for(int y1 = 0; y1 < imageSize; y1++){
							canvas.setPixel(x + x1, y + y1, Green.FUN_GREEN.getByte());
						}
					}
				}else if(plot.isForSale()){
					for(int x1 = 0; x1 < imageSize; x1++){
						for(int y1 = 0; y1 < imageSize; y1++){
							canvas.setPixel(x + x1, y + y1, Green.LIMA.getByte());
						}
					}
				}else if(plot.isAllowed(player.getName(), player.getUniqueId())){
					for(int x1 = 0; x1 < imageSize; x1++){
						for(int y1 = 0; y1 < imageSize; y1++){
							canvas.setPixel(x + x1, y + y1, Blue.ROYAL_BLUE.getByte());
						}
					}
				}else{
					for(int x1 = 0; x1 < imageSize; x1++){
						for(int y1 = 0; y1 < imageSize; y1++){
							canvas.setPixel(x + x1, y + y1, Red.RED.getByte());
						}
					}
				}
				// Middle cell i=3 starts at 72 - 22 + 2 = 52; 52 + 11 = 63 keeps the mark at the
				// common canvas centre.
				if(i == 3 && j == 3){
					for(int x1 = 11; x1 <= 12; x1++){
						for(int y1 = 11; y1 <= 12; y1++){
							canvas.setPixel(x + x1, y + y1, (byte) 8);
						}
					}
				}
			}
		}
	}

	/**
	 * 7 by 7 grid of 16-pixel cells; edges start at 16 - 11 = 5 and the last cell ends at 122.
	 */
	public void zoom7(MapCanvas canvas, Chunk chunk, IPlayer player, IWorld world){
		int side = 7;
		int offset = 11;
		int imageSize = 16;
		int centre = (int) Math.ceil(side / 2.0);
		int plotIdX = manager.getIdX(pid);
		int plotIdZ = manager.getIdZ(pid);
		for(int i = 1; i <= side; i++){
			int x = imageSize * i - offset + (i - 1);
			int idX = plotIdX + (i - centre);
			for(int j = 1; j <= side; j++){
				int y = imageSize * j - offset + (j - 1);
				int idZ = plotIdZ + (j - centre);
				String id = idX + ";" + idZ;
				Plot plot = manager.getPlotById(id, world);
				if(plot == null){
					for(int x1 = 0; x1 < imageSize; x1++){
						for(int y1 = 0; y1 < imageSize; y1++){
							canvas.setPixel(x + x1, y + y1, Gray.GRAY.getByte());
						}
					}
				}else if(plot.getOwnerId().equals(player.getUniqueId())){
					for(int x1 = 0; x1 < imageSize; x1++){
						for(int y1 = 0; y1 < imageSize; y1++){
							canvas.setPixel(x + x1, y + y1, Green.FUN_GREEN.getByte());
						}
					}
				}else if(plot.isForSale()){
					for(int x1 = 0; x1 < imageSize; x1++){
						for(int y1 = 0; y1 < imageSize; y1++){
							canvas.setPixel(x + x1, y + y1, Green.LIMA.getByte());
						}
					}
				}else if(plot.isAllowed(player.getName(), player.getUniqueId())){
					for(int x1 = 0; x1 < imageSize; x1++){
						for(int y1 = 0; y1 < imageSize; y1++){
							canvas.setPixel(x + x1, y + y1, Blue.ROYAL_BLUE.getByte());
						}
					}
				}else{
					for(int x1 = 0; x1 < imageSize; x1++){
						for(int y1 = 0; y1 < imageSize; y1++){
							canvas.setPixel(x + x1, y + y1, Red.RED.getByte());
						}
					}
				}
				// Middle cell starts at 64 - 11 + 3 = 56; offsets 7..8 bring the mark to canvas
				// 63..64.
				if(i == 4 && j == 4){
					for(int x1 = 7; x1 <= 8; x1++){
						for(int y1 = 7; y1 <= 8; y1++){
							canvas.setPixel(x + x1, y + y1, (byte) 8);
						}
					}
				}
			}
		}
	}

	/**
	 * 9 by 9 grid of 12-pixel cells spanning canvas 6 to 121.
	 */
	public void zoom9(MapCanvas canvas, Chunk chunk, IPlayer player, IWorld world){
		int side = 9;
		int offset = 6;
		int imageSize = 12;
		int centre = (int) Math.ceil(side / 2.0);
		int plotIdX = manager.getIdX(pid);
		int plotIdZ = manager.getIdZ(pid);
		for(int i = 1; i <= side; i++){
			int x = imageSize * i - offset + (i - 1);
			int idX = plotIdX + (i - centre);
			for(int j = 1; j <= side; j++){
				int y = imageSize * j - offset + (j - 1);
				int idZ = plotIdZ + (j - centre);
				String id = idX + ";" + idZ;
				Plot plot = manager.getPlotById(id, world);
				if(plot == null){
					for(int x1 = 0; x1 < imageSize; x1++){
						for(int y1 = 0; y1 < imageSize; y1++){
							canvas.setPixel(x + x1, y + y1, Gray.GRAY.getByte());
						}
					}
				}else if(plot.getOwnerId().equals(player.getUniqueId())){
					for(int x1 = 0; x1 < imageSize; x1++){
						for(int y1 = 0; y1 < imageSize; y1++){
							canvas.setPixel(x + x1, y + y1, Green.FUN_GREEN.getByte());
						}
					}
				}else if(plot.isForSale()){
					for(int x1 = 0; x1 < imageSize; x1++){
						for(int y1 = 0; y1 < imageSize; y1++){
							canvas.setPixel(x + x1, y + y1, Green.LIMA.getByte());
						}
					}
				}else if(plot.isAllowed(player.getName(), player.getUniqueId())){
					for(int x1 = 0; x1 < imageSize; x1++){
						for(int y1 = 0; y1 < imageSize; y1++){
							canvas.setPixel(x + x1, y + y1, Blue.ROYAL_BLUE.getByte());
						}
					}
				}else{
					for(int x1 = 0; x1 < imageSize; x1++){
						for(int y1 = 0; y1 < imageSize; y1++){
							canvas.setPixel(x + x1, y + y1, Red.RED.getByte());
						}
					}
				}
				// Middle cell starts at 60 - 6 + 4 = 58; offsets 5..6 give canvas 63..64.
				if(i == 5 && j == 5){
					for(int x1 = 5; x1 <= 6; x1++){
						for(int y1 = 5; y1 <= 6; y1++){
							canvas.setPixel(x + x1, y + y1, (byte) 8);
						}
					}
				}
			}
		}
	}

	/**
	 * 11 by 11 grid of 10-pixel cells spanning canvas 4 to 123.
	 */
	public void zoom11(MapCanvas canvas, Chunk chunk, IPlayer player, IWorld world){
		int side = 11;
		int offset = 6;
		int imageSize = 10;
		int centre = (int) Math.ceil(side / 2.0);
		int plotIdX = manager.getIdX(pid);
		int plotIdZ = manager.getIdZ(pid);
		for(int i = 1; i <= side; i++){
			int x = imageSize * i - offset + (i - 1);
			int idX = plotIdX + (i - centre);
			for(int j = 1; j <= side; j++){
				int y = imageSize * j - offset + (j - 1);
				int idZ = plotIdZ + (j - centre);
				String id = idX + ";" + idZ;
				Plot plot = manager.getPlotById(id, world);
				if(plot == null){
					for(int x1 = 0; x1 < imageSize; x1++){
						for(int y1 = 0; y1 < imageSize; y1++){
							canvas.setPixel(x + x1, y + y1, Gray.GRAY.getByte());
						}
					}
				}else if(plot.getOwnerId().equals(player.getUniqueId())){
					for(int x1 = 0; x1 < imageSize; x1++){
						for(int y1 = 0; y1 < imageSize; y1++){
							canvas.setPixel(x + x1, y + y1, Green.FUN_GREEN.getByte());
						}
					}
				}else if(plot.isForSale()){
					for(int x1 = 0; x1 < imageSize; x1++){
						for(int y1 = 0; y1 < imageSize; y1++){
							canvas.setPixel(x + x1, y + y1, Green.LIMA.getByte());
						}
					}
				}else if(plot.isAllowed(player.getName(), player.getUniqueId())){
					for(int x1 = 0; x1 < imageSize; x1++){
						for(int y1 = 0; y1 < imageSize; y1++){
							canvas.setPixel(x + x1, y + y1, Blue.ROYAL_BLUE.getByte());
						}
					}
				}else{
					for(int x1 = 0; x1 < imageSize; x1++){
						for(int y1 = 0; y1 < imageSize; y1++){
							canvas.setPixel(x + x1, y + y1, Red.RED.getByte());
						}
					}
				}
				// Middle cell starts at 60 - 6 + 5 = 59; offsets 4..5 give canvas 63..64.
				if(i == 6 && j == 6){
					for(int x1 = 4; x1 <= 5; x1++){
						for(int y1 = 4; y1 <= 5; y1++){
							canvas.setPixel(x + x1, y + y1, (byte) 8);
						}
					}
				}
			}
		}
	}

	/**
	 * 13 by 13 grid of 8-pixel cells. The left shift is written as 2 * border, which is 2 here,
	 * giving edges 6, 15, ..., 114.
	 */
	public void zoom13(MapCanvas canvas, Chunk chunk, IPlayer player, IWorld world){
		int side = 13;
		int border = 1;
		int imageSize = 8;
		int centre = (int) Math.ceil(side / 2.0);
		int plotIdX = manager.getIdX(pid);
		int plotIdZ = manager.getIdZ(pid);
		for(int i = 1; i <= side; i++){
			int x = imageSize * i - (2 * border) + (i - 1);
			int idX = plotIdX + (i - centre);
			for(int j = 1; j <= side; j++){
				int y = imageSize * j - (2 * border) + (j - 1);
				int idZ = plotIdZ + (j - centre);
				String id = idX + ";" + idZ;
				Plot plot = manager.getPlotById(id, world);
				if(plot == null){
					for(int x1 = 0; x1 < imageSize; x1++){
						for(int y1 = 0; y1 < imageSize; y1++){
							canvas.setPixel(x + x1, y + y1, Gray.GRAY.getByte());
						}
					}
				}else if(plot.getOwnerId().equals(player.getUniqueId())){
					for(int x1 = 0; x1 < imageSize; x1++){
						for(int y1 = 0; y1 < imageSize; y1++){
							canvas.setPixel(x + x1, y + y1, Green.FUN_GREEN.getByte());
						}
					}
				}else if(plot.isForSale()){
					for(int x1 = 0; x1 < imageSize; x1++){
						for(int y1 = 0; y1 < imageSize; y1++){
							canvas.setPixel(x + x1, y + y1, Green.LIMA.getByte());
						}
					}
				}else if(plot.isAllowed(player.getName(), player.getUniqueId())){
					for(int x1 = 0; x1 < imageSize; x1++){
						for(int y1 = 0; y1 < imageSize; y1++){
							canvas.setPixel(x + x1, y + y1, Blue.ROYAL_BLUE.getByte());
						}
					}
				}else{
					for(int x1 = 0; x1 < imageSize; x1++){
						for(int y1 = 0; y1 < imageSize; y1++){
							canvas.setPixel(x + x1, y + y1, Red.RED.getByte());
						}
					}
				}
				// Middle cell starts at 56 - 2 + 6 = 60; offsets 3..4 give canvas 63..64.
				if(i == 7 && j == 7){
					for(int x1 = 3; x1 <= 4; x1++){
						for(int y1 = 3; y1 <= 4; y1++){
							canvas.setPixel(x + x1, y + y1, (byte) 8);
						}
					}
				}
			}
		}
	}

	/**
	 * 17 by 17 grid of 6-pixel cells spanning canvas 5 to 122.
	 */
	public void zoom17(MapCanvas canvas, Chunk chunk, IPlayer player, IWorld world){
		int side = 17;
		int offset = 1;
		int imageSize = 6;
		int centre = (int) Math.ceil(side / 2.0);
		int plotIdX = manager.getIdX(pid);
		int plotIdZ = manager.getIdZ(pid);
		for(int i = 1; i <= side; i++){
			int x = imageSize * i - offset + (i - 1);
			int idX = plotIdX + (i - centre);
			for(int j = 1; j <= side; j++){
				int y = imageSize * j - offset + (j - 1);
				int idZ = plotIdZ + (j - centre);
				String id = idX + ";" + idZ;
				Plot plot = manager.getPlotById(id, world);
				if(plot == null){
					for(int x1 = 0; x1 < imageSize; x1++){
						for(int y1 = 0; y1 < imageSize; y1++){
							canvas.setPixel(x + x1, y + y1, Gray.GRAY.getByte());
						}
					}
				}else if(plot.getOwnerId().equals(player.getUniqueId())){
					for(int x1 = 0; x1 < imageSize; x1++){
						for(int y1 = 0; y1 < imageSize; y1++){
							canvas.setPixel(x + x1, y + y1, Green.FUN_GREEN.getByte());
						}
					}
				}else if(plot.isForSale()){
					for(int x1 = 0; x1 < imageSize; x1++){
						for(int y1 = 0; y1 < imageSize; y1++){
							canvas.setPixel(x + x1, y + y1, Green.LIMA.getByte());
						}
					}
				}else if(plot.isAllowed(player.getName(), player.getUniqueId())){
					for(int x1 = 0; x1 < imageSize; x1++){
						for(int y1 = 0; y1 < imageSize; y1++){
							canvas.setPixel(x + x1, y + y1, Blue.ROYAL_BLUE.getByte());
						}
					}
				}else{
					for(int x1 = 0; x1 < imageSize; x1++){
						for(int y1 = 0; y1 < imageSize; y1++){
							canvas.setPixel(x + x1, y + y1, Red.RED.getByte());
						}
					}
				}
				// Middle cell starts at 54 - 1 + 8 = 61; offsets 2..3 give canvas 63..64.
				if(i == 9 && j == 9){
					for(int x1 = 2; x1 <= 3; x1++){
						for(int y1 = 2; y1 <= 3; y1++){
							canvas.setPixel(x + x1, y + y1, (byte) 8);
						}
					}
				}
			}
		}
	}

	/**
	 * 25 by 25 grid of 4-pixel cells; the 2 * border shift puts edges at 2, 7, ..., 122.
	 */
	public void zoom25(MapCanvas canvas, Chunk chunk, IPlayer player, IWorld world){
		int side = 25;
		int border = 1;
		int imageSize = 4;
		int centre = (int) Math.ceil(side / 2.0);
		int plotIdX = manager.getIdX(pid);
		int plotIdZ = manager.getIdZ(pid);
		for(int i = 1; i <= side; i++){
			int x = imageSize * i - (2 * border) + (i - 1);
			int idX = plotIdX + (i - centre);
			for(int j = 1; j <= side; j++){
				int y = imageSize * j - (2 * border) + (j - 1);
				int idZ = plotIdZ + (j - centre);
				String id = idX + ";" + idZ;
				Plot plot = manager.getPlotById(id, world);
				if(plot == null){
					for(int x1 = 0; x1 < imageSize; x1++){
						for(int y1 = 0; y1 < imageSize; y1++){
							canvas.setPixel(x + x1, y + y1, Gray.GRAY.getByte());
						}
					}
				}else if(plot.getOwnerId().equals(player.getUniqueId())){
					for(int x1 = 0; x1 < imageSize; x1++){
						for(int y1 = 0; y1 < imageSize; y1++){
							canvas.setPixel(x + x1, y + y1, Green.FUN_GREEN.getByte());
						}
					}
				}else if(plot.isForSale()){
					for(int x1 = 0; x1 < imageSize; x1++){
						for(int y1 = 0; y1 < imageSize; y1++){
							canvas.setPixel(x + x1, y + y1, Green.LIMA.getByte());
						}
					}
				}else if(plot.isAllowed(player.getName(), player.getUniqueId())){
					for(int x1 = 0; x1 < imageSize; x1++){
						for(int y1 = 0; y1 < imageSize; y1++){
							canvas.setPixel(x + x1, y + y1, Blue.ROYAL_BLUE.getByte());
						}
					}
				}else{
					for(int x1 = 0; x1 < imageSize; x1++){
						for(int y1 = 0; y1 < imageSize; y1++){
							canvas.setPixel(x + x1, y + y1, Red.RED.getByte());
						}
					}
				}
				// Middle cell starts at 52 - 2 + 12 = 62; offsets 1..2 give canvas 63..64.
				if(i == 13 && j == 13){
					for(int x1 = 1; x1 <= 2; x1++){
						for(int y1 = 1; y1 <= 2; y1++){
							canvas.setPixel(x + x1, y + y1, (byte) 8);
						}
					}
				}
			}
		}
	}

	/**
	 * 41 by 41 grid of 2-pixel cells. Here the offset is added, not subtracted, so the edge is 3i:
	 * 3, 6, ..., 123.
	 */
	public void zoom41(MapCanvas canvas, Chunk chunk, IPlayer player, IWorld world){
		int side = 41;
		int offset = 1;
		int imageSize = 2;
		int centre = (int) Math.ceil(side / 2.0);
		int plotIdX = manager.getIdX(pid);
		int plotIdZ = manager.getIdZ(pid);
		for(int i = 1; i <= side; i++){
			// Sign differs from the other zoom methods; with offset 1 the grid spans canvas 3 to
			// 124.
			int x = imageSize * i + offset + (i - 1);
			int idX = plotIdX + (i - centre);
			for(int j = 1; j <= side; j++){
				int y = imageSize * j + offset + (j - 1);
				int idZ = plotIdZ + (j - centre);
				String id = idX + ";" + idZ;
				Plot plot = manager.getPlotById(id, world);
				if(plot == null){
					for(int x1 = 0; x1 < imageSize; x1++){
						for(int y1 = 0; y1 < imageSize; y1++){
							canvas.setPixel(x + x1, y + y1, Gray.GRAY.getByte());
						}
					}
				}else if(plot.getOwnerId().equals(player.getUniqueId())){
					for(int x1 = 0; x1 < imageSize; x1++){
						for(int y1 = 0; y1 < imageSize; y1++){
							canvas.setPixel(x + x1, y + y1, Green.FUN_GREEN.getByte());
						}
					}
				}else if(plot.isForSale()){
					for(int x1 = 0; x1 < imageSize; x1++){
						for(int y1 = 0; y1 < imageSize; y1++){
							canvas.setPixel(x + x1, y + y1, Green.LIMA.getByte());
						}
					}
				}else if(plot.isAllowed(player.getName(), player.getUniqueId())){
					for(int x1 = 0; x1 < imageSize; x1++){
						for(int y1 = 0; y1 < imageSize; y1++){
							canvas.setPixel(x + x1, y + y1, Blue.ROYAL_BLUE.getByte());
						}
					}
				}else{
					for(int x1 = 0; x1 < imageSize; x1++){
						for(int y1 = 0; y1 < imageSize; y1++){
							canvas.setPixel(x + x1, y + y1, Red.RED.getByte());
						}
					}
				}
				// Middle cell i=21 starts at 63 and is only 2 pixels wide, so the mark covers the
				// whole cell.
				if(i == 21 && j == 21){
					for(int x1 = 0; x1 <= 1; x1++){
						for(int y1 = 0; y1 <= 1; y1++){
							canvas.setPixel(x + x1, y + y1, (byte) 8);
						}
					}
				}
			}
		}
	}

	/**
	 * 63 by 63 grid with one pixel per plot. x = 2i - 1 puts plots on the odd pixels 1, 3, ...,
	 * 125, with a white pixel between each pair.
	 */
	public void zoom63(MapCanvas canvas, Chunk chunk, IPlayer player, IWorld world){
		int side = 63;
		int border = 0;
		int imageSize = 1;
		int centre = (int) Math.ceil(side / 2.0);
		int plotIdX = manager.getIdX(pid);
		int plotIdZ = manager.getIdZ(pid);
		for(int i = 1; i <= side; i++){
			int x = imageSize * i + (2 * border) + (i - 1);
			int idX = plotIdX + (i - centre);
			for(int j = 1; j <= side; j++){
				int y = imageSize * j + (2 * border) + (j - 1);
				int idZ = plotIdZ + (j - centre);
				String id = idX + ";" + idZ;
				Plot plot = manager.getPlotById(id, world);
				if(plot == null){
					// Single pixels, so no inner fill loops; the colour order is the same as in
					// the other zooms.
					canvas.setPixel(x, y, Gray.GRAY.getByte());
				}else if(plot.getOwnerId().equals(player.getUniqueId())){
					canvas.setPixel(x, y, Green.FUN_GREEN.getByte());
				}else if(plot.isForSale()){
					canvas.setPixel(x, y, Green.LIMA.getByte());
				}else if(plot.isAllowed(player.getName(), player.getUniqueId())){
					canvas.setPixel(x, y, Blue.ROYAL_BLUE.getByte());
				}else{
					canvas.setPixel(x, y, Red.RED.getByte());
				}
				// The middle plot at i=32 sits at pixel 63, and the mark overwrites its status
				// colour.
				if(i == 32 && j == 32){
					canvas.setPixel(x, y, (byte) 8);
				}
			}
		}
	}

	/**
	 * Returns the zoom index saved under "PlotMeMap.Scale"; the first time, it stores and returns
	 * 5, which the manager resolves to a Scale.
	 */
	public int getScale(Players player){
		if(player.getTempStorage().containsKey("PlotMeMap.Scale")){
			// The stored Object is cast and unboxed, so it must hold an Integer, as close and the
			// default below write.
			return (int) player.getTempObject("PlotMeMap.Scale");
		}else{
			player.setTempObject("PlotMeMap.Scale", 5);
			return 5;
		}
	}

	/**
	 * Look and move callbacks have empty bodies, so turning or walking draws nothing new by
	 * itself; redraws on movement come from onBlockMove.
	 */
	@Override
	public void onLookUp(){

	}

	@Override
	public void onLookDown(){

	}

	@Override
	public void onLookRight(){

	}

	@Override
	public void onLookLeft(){

	}

	@Override
	public void onMoveForward(){

	}

	@Override
	public void onMoveBackward(){

	}

	@Override
	public void onMoveLeft(){

	}

	@Override
	public void onMoveRight(){

	}

	/**
	 * Steps to the previous zoom index through the manager, which decides how the index moves at
	 * its ends, then redraws at once.
	 */
	@Override
	public void onLeftClick(){
		current = PlotMeRendererManager.getInstance().getBefore(current);
		update();
	}

	/**
	 * Steps to the next zoom index through the manager and redraws.
	 */
	@Override
	public void onRightClick(){
		current = PlotMeRendererManager.getInstance().getNext(current);
		update();
	}

	/**
	 * Sneaking calls back() only while the player is not flying.
	 */
	@Override
	public void onSneak(){
		if(!getPlayer().isFlying()){
			back();
		}
	}

	@Override
	public void onJump(){
	}

	/**
	 * Writes the current zoom index back to temp storage, so the next PlotMeRenderer for this
	 * player starts at the same zoom through getScale.
	 */
	@Override
	public void close(){
		getPlayers().setTempObject("PlotMeMap.Scale", current);
	}

	/**
	 * Looks up the plot under the player after each block move and redraws only when the id
	 * differs from the cached one.
	 */
	@Override
	public void onBlockMove(){
		// Local pid shadows the field; the field is reached as this.pid below.
		String pid = manager.getPlotId(new BukkitPlayer(getPlayer()));
		// Null-aware inequality: null versus a cached id counts as a change, as does any differing
		// string; null versus null does not.
		if(pid == null ? this.pid != null : !pid.equals(this.pid)){
			// Cached before the redraw runs, so the scheduled update draws around the new plot.
			this.pid = pid;

			// Runs update as a one-tick delayed task on the server's main thread instead of inside
			// this callback.
			Bukkit.getScheduler().scheduleSyncDelayedTask(PlotMeMap.getInstance(), new Runnable() {
				public void run(){
					update();
				}
			}, 1);
		}
	}

	@Override
	public void onDrop(){
	}

	@Override
	public void onChunkMove(){

	}

	/**
	 * Zoom levels in order from closest (one plot filling the map) to widest (63 by 63 plots).
	 * customRender relies on this order, so adding or reordering constants changes which zoomN
	 * method each index draws.
	 */
	public enum Scale{
		ZOOMA,
		ZOOMB,
		ZOOMC,
		ZOOMD,
		ZOOME,
		ZOOMF,
		ZOOMG,
		ZOOMH,
		ZOOMI,
		ZOOMJ,
		ZOOMK
	}
}
