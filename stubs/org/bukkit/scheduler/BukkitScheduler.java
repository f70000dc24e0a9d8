// Stand-in for the server's task scheduler (org.bukkit); not the real server. The server's part
// calls tick() once a game tick.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final List<Task> tasks = new ArrayList<>();
	private long now;
	private int lastId;

	/** Queues the task to run once, delay ticks from now, on the main thread; returns its id. */
	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay){
		tasks.add(new Task(now + delay, task));
		return ++lastId;
	}

	/** Runs one tick: the tasks that are due, each once. */
	public void tick(){
		now++;
		List<Task> due = tasks.stream().filter(t -> t.at() <= now).toList();
		tasks.removeAll(due);
		due.forEach(t -> t.task().run());
	}

	private record Task(long at, Runnable task){
	}
}
