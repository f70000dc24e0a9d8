// Stand-in for a server world (org.bukkit): a name, nothing more; not the real server.
package org.bukkit;

public class World {
	private final String name;

	public World(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}
}
