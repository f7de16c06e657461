// Stand-in for the server's API.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

	private long wait;

	/** Runs this task at the server's ticks: after delay ticks, then every period ticks. */
	public BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
		wait = delay;
		Bukkit.schedule(() -> {
			if (--wait <= 0) {
				wait = period;
				run();
			}
		});
		return new BukkitTask() {
		};
	}
}
