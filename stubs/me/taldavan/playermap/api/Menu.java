// Small working replacement of the map-menu plug-in's menus; not the real plug-in.
package me.taldavan.playermap.api;

import java.util.TreeMap;

import me.taldavan.playermap.player.Players;

/** A named menu whose entries sit in numbered slots. */
public abstract class Menu<T> {
	private final String name;
	private final TreeMap<Integer, T> entries = new TreeMap<>();

	public Menu(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	/** Puts reference in slot; throws when the slot is taken. */
	public void add(int slot, T reference){
		if(entries.putIfAbsent(slot, reference) != null){
			throw new IllegalArgumentException("Slot " + slot + " of menu " + name + " is taken");
		}
	}

	/** The entry in slot, or null. */
	public T getReference(int slot){
		return entries.get(slot);
	}

	/** The next taken slot after slot, wrapping round to the first. */
	public int getNext(int slot){
		Integer next = entries.higherKey(slot);
		return next != null ? next : entries.firstKey();
	}

	/** The taken slot before slot, wrapping round to the last. */
	public int getBefore(int slot){
		Integer before = entries.lowerKey(slot);
		return before != null ? before : entries.lastKey();
	}

	/** The permission a player needs to open this menu. */
	public abstract String getPermission();

	/** A new map of this menu for the player; old is the map open before it, or null. */
	public abstract RenderMap getNewRenderMap(Players p, RenderMap old);

	/** Opens this menu for the player over the map open before, which back() returns to. */
	public RenderMap open(Players p){
		RenderMap map = getNewRenderMap(p, p.getRenderMap());
		p.setRenderMap(map);
		return map;
	}
}
