/*
 * Shared PlotMe submenu whose entries are the Scale values in declaration order; for a player it
 * builds a PlotMeRenderer from the player and the previous render map.
 */
package me.taldavan.plotmemap.renderer;

import me.taldavan.playermap.api.Menu;
import me.taldavan.playermap.api.RenderMap;
import me.taldavan.playermap.player.Players;
import me.taldavan.plotmemap.renderer.PlotMeRenderer.Scale;

import org.bukkit.ChatColor;

public class PlotMeRendererManager extends Menu<Scale>{
	
	static private PlotMeRendererManager manager = new PlotMeRendererManager(ChatColor.GREEN + "PlotMe");
	public PlotMeRendererManager(String name){
		super(name);
		// Slots start at 1 and rise by one per Scale.
		int i = 1;
		try{
			for(Scale s : Scale.values()){
				add(i, s);
				i++;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	@Override
	public String getPermission(){
		return "plotmemap.use";
	}
	public static PlotMeRendererManager getInstance(){
		return manager;
	}
	@Override
	public RenderMap getNewRenderMap(Players p, RenderMap old){
		return new PlotMeRenderer(p, old);
	}
}
