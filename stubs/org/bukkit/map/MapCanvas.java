// Stand-in for a map's canvas (org.bukkit): 128 x 128 palette bytes; not the real server.
package org.bukkit.map;

public class MapCanvas {
	public static final int SIZE = 128;

	private final byte[] pixels = new byte[SIZE * SIZE];

	/** Sets one pixel; a pixel off the canvas is passed over. */
	public void setPixel(int x, int y, byte colour){
		if(x >= 0 && x < SIZE && y >= 0 && y < SIZE){
			pixels[y * SIZE + x] = colour;
		}
	}

	/** One pixel's byte; 0 off the canvas. */
	public byte getPixel(int x, int y){
		return x >= 0 && x < SIZE && y >= 0 && y < SIZE ? pixels[y * SIZE + x] : 0;
	}
}
