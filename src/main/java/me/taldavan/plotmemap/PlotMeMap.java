/*
 * Bukkit plugin entry point that reads a menu slot from a YAML config, or seeds it, and registers
 * the shared PlotMe renderer menu at that slot in the main map menu.
 */
package me.taldavan.plotmemap;

import me.taldavan.playermap.Configuration;
import me.taldavan.playermap.PlayerMap;
import me.taldavan.playermap.render.MainMenuManager;
import me.taldavan.plotmemap.renderer.PlotMeRendererManager;

import org.bukkit.plugin.java.JavaPlugin;

public class PlotMeMap extends JavaPlugin{
	private static PlotMeMap main;
	
	private int menuposition;

	private Configuration config;
	
	@Override
	public void onEnable(){
		main = this;
		// The config is created against the PlayerMap plugin instance, not this one.
		config = new Configuration(PlayerMap.getInstance(), "/PlotMeMap/config.yml");
			if(config.GetConfig().isSet("Menu_Position")){
				menuposition = config.GetConfig().getInt("Menu_Position");
			}else{
				// The default slot 8 is written and saved, so later starts read it back.
				menuposition = 8;
				config.GetConfig().set("Menu_Position", menuposition);
				config.SaveConfig();
			}
		try{
			MainMenuManager.getInstance().add(menuposition, PlotMeRendererManager.getInstance());
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	public static PlotMeMap getInstance(){
		return main;
	}
}
