// Small working replacement of the map-menu plug-in's palette; not the real plug-in. Each colour
// holds its byte in the map palette (base colour times 4, plus the shade).
package me.taldavan.playermap.api;

public final class CustomMapPallete {
	private final byte colour;

	private CustomMapPallete(int colour){
		this.colour = (byte) colour;
	}

	public byte getByte(){
		return colour;
	}

	public static final class Black {
		public static final CustomMapPallete BLACK = new CustomMapPallete(118);
	}

	public static final class Blue {
		public static final CustomMapPallete ROYAL_BLUE = new CustomMapPallete(50);
	}

	public static final class Gray {
		public static final CustomMapPallete GRAY = new CustomMapPallete(46);
	}

	public static final class Green {
		public static final CustomMapPallete FUN_GREEN = new CustomMapPallete(30);
		public static final CustomMapPallete LIMA = new CustomMapPallete(78);
	}

	public static final class Red {
		public static final CustomMapPallete RED = new CustomMapPallete(18);
	}

	public static final class White {
		public static final CustomMapPallete WHITE = new CustomMapPallete(34);
	}
}
