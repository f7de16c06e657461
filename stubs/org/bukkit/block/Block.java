// Stand-in for the server's API.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public interface Block {

	World getWorld();

	Location getLocation();

	Material getType();

	void setType(Material type);

	byte getData();

	Block getRelative(BlockFace face);

	boolean breakNaturally();
}
