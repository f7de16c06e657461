// Stand-in for the server's API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;

public class SimplePlayer extends SimpleEntity implements Player {

	public final List<String> messages = new ArrayList<>();

	public SimplePlayer(Location location) {
		super(EntityType.PLAYER, location);
	}

	/**
	 * Stored in messages here, not sent to a client as in Bukkit.
	 */
	public void sendMessage(String message) {
		messages.add(message);
	}
}
