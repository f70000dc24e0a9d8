// Stand-in for the server API's plug-in base class (org.bukkit); not the real server.
package org.bukkit.plugin.java;

import java.io.File;

public abstract class JavaPlugin {

	/** Called by the server when it enables the plug-in. */
	public void onEnable(){
	}

	/** The plug-in's folder on the server, plugins/<name>; the class's simple name is the name. */
	public File getDataFolder(){
		return new File("plugins", getClass().getSimpleName());
	}
}
