// Stand-in for the server's map font (org.bukkit): a placeholder with no glyph art, so each glyph
// is drawn as a solid block of one size and a space is blank. Widths and height are real, so text
// layout works. Not the real server.
package org.bukkit.map;

public class MinecraftFont {
	public static final MinecraftFont Font = new MinecraftFont();

	private static final int GLYPH_WIDTH = 5;
	private static final int SPACE_WIDTH = 3;
	private static final int HEIGHT = 8;

	/** The text's width in pixels: its glyphs with one pixel between each two. */
	public int getWidth(String text){
		int width = 0;
		for(char c : text.toCharArray()){
			width += (c == ' ' ? SPACE_WIDTH : GLYPH_WIDTH) + 1;
		}
		return Math.max(0, width - 1);
	}

	public int getHeight(){
		return HEIGHT;
	}
}
