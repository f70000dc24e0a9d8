// Small working replacement of the map-menu plug-in's main class; not the real plug-in.
package me.taldavan.playermap;

import org.bukkit.plugin.java.JavaPlugin;

public class PlayerMap extends JavaPlugin {
	private static PlayerMap instance;

	@Override
	public void onEnable(){
		instance = this;
	}

	/** The enabled plug-in; null before the server enables it. */
	public static PlayerMap getInstance(){
		return instance;
	}
}
