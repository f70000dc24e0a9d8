// Small working replacement of the map-menu plug-in's map renderer; not the real plug-in.
package me.taldavan.playermap.api;

import me.taldavan.playermap.player.Players;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.map.MapCanvas;
import org.bukkit.map.MapView;
import org.bukkit.map.MinecraftFont;

/** One open map of one player. The server draws it through render and sends it the player's input. */
public abstract class RenderMap {
	public enum TextAlign {
		MIDDLE_CENTER
	}

	private final Players players;
	private final RenderMap old;
	private boolean due = true;
	/** Set by a map that wants onBlockMove. */
	protected boolean move;

	/** old is the map open before this one, or null. */
	public RenderMap(Players players, RenderMap old){
		this.players = players;
		this.old = old;
	}

	public Player getPlayer(){
		return players.getPlayer();
	}

	public Players getPlayers(){
		return players;
	}

	/** Called whenever the server draws the map: runs customRender when a redraw is due. */
	public void render(MapView view, MapCanvas canvas, Player player){
		if(due){
			due = false;
			customRender(view, canvas, player);
		}
	}

	/** Makes a redraw due. */
	public void update(){
		due = true;
	}

	/** Closes this map and opens the one before it again, or leaves no map open. */
	public void back(){
		close();
		players.setRenderMap(old);
		if(old != null){
			old.update();
		}
	}

	/** The server's move event: the player went from one location to another. */
	public void onPlayerMove(Location from, Location to){
		if(move && (from.getBlockX() != to.getBlockX() || from.getBlockY() != to.getBlockY()
				|| from.getBlockZ() != to.getBlockZ())){
			onBlockMove();
		}
	}

	public void setAll(MapCanvas canvas, byte colour){
		for(int x = 0; x < MapCanvas.SIZE; x++){
			for(int y = 0; y < MapCanvas.SIZE; y++){
				canvas.setPixel(x, y, colour);
			}
		}
	}

	/** Draws text in colour; MIDDLE_CENTER centres it on the canvas, moved by (x, y). */
	public void drawText(MapCanvas canvas, int x, int y, MinecraftFont font, String text, CustomMapPallete colour, TextAlign align){
		int left = (MapCanvas.SIZE - font.getWidth(text)) / 2 + x;
		int top = (MapCanvas.SIZE - font.getHeight()) / 2 + y;
		for(char c : text.toCharArray()){
			int width = font.getWidth(String.valueOf(c));
			// The font has no glyph art: a glyph is a solid block above the line, a space is blank.
			for(int i = 0; i < width && c != ' '; i++){
				for(int j = 0; j < font.getHeight() - 1; j++){
					canvas.setPixel(left + i, top + j, colour.getByte());
				}
			}
			left += width + 1;
		}
	}

	protected abstract void customRender(MapView view, MapCanvas canvas, Player player);

	public abstract void onLookUp();

	public abstract void onLookDown();

	public abstract void onLookRight();

	public abstract void onLookLeft();

	public abstract void onMoveForward();

	public abstract void onMoveBackward();

	public abstract void onMoveLeft();

	public abstract void onMoveRight();

	public abstract void onLeftClick();

	public abstract void onRightClick();

	public abstract void onSneak();

	public abstract void onJump();

	/** Called when the map closes. */
	public abstract void close();

	public abstract void onBlockMove();

	public abstract void onDrop();

	public abstract void onChunkMove();
}
