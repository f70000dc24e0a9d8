// Small working replacement of the map-menu plug-in's main menu; not the real plug-in.
package me.taldavan.playermap.render;

import java.util.HashMap;
import java.util.Map;

import me.taldavan.playermap.api.Menu;

/** The main menu, where plug-ins put their menus in numbered slots. */
public class MainMenuManager {
	private static final MainMenuManager instance = new MainMenuManager();

	private final Map<Integer, Menu<?>> menus = new HashMap<>();

	public static MainMenuManager getInstance(){
		return instance;
	}

	/** Puts menu in slot; throws when the slot is taken. */
	public void add(int slot, Menu<?> menu){
		if(menus.putIfAbsent(slot, menu) != null){
			throw new IllegalArgumentException("Main menu slot " + slot + " is taken");
		}
	}

	/** The menu in slot, or null. */
	public Menu<?> getReference(int slot){
		return menus.get(slot);
	}
}
