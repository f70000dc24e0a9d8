// Stand-in for the server API's chat colours (org.bukkit); not the real server.
package org.bukkit;

public enum ChatColor {
	GREEN('a');

	private final char code;

	ChatColor(char code){
		this.code = code;
	}

	/** The colour code that a client reads in chat text. */
	@Override
	public String toString(){
		return "\u00A7" + code;
	}
}
