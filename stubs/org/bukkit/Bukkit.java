// Stand-in for the server API's static entry point (org.bukkit); not the real server.
package org.bukkit;

import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	private static final BukkitScheduler scheduler = new BukkitScheduler();

	private Bukkit(){
	}

	public static BukkitScheduler getScheduler(){
		return scheduler;
	}
}
