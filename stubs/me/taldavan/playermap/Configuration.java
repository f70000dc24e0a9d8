// Small working replacement of the map-menu plug-in's configuration files; not the real plug-in.
package me.taldavan.playermap;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Configuration {
	private final File file;
	private final YamlConfiguration config;

	/** The YAML file at path inside the plug-in's data folder, loaded when it exists. */
	public Configuration(JavaPlugin plugin, String path){
		file = new File(plugin.getDataFolder(), path);
		config = YamlConfiguration.loadConfiguration(file);
	}

	public YamlConfiguration GetConfig(){
		return config;
	}

	/** Writes the file, making its folders; a failure is printed. */
	public void SaveConfig(){
		try{
			file.getParentFile().mkdirs();
			config.save(file);
		}catch(IOException e){
			e.printStackTrace();
		}
	}
}
