// Stand-in for the server's API.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class EntityChangeBlockEvent extends Event {

	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
