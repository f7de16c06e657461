// Stand-in for the server's API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public interface Entity {

	EntityType getType();

	Location getLocation();

	World getWorld();

	void setVelocity(Vector velocity);
}
