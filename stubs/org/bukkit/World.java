// Stand-in for the server's API.
package org.bukkit;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.FallingBlock;

public interface World {

	List<Entity> getEntities();

	boolean createExplosion(Location loc, float power);

	FallingBlock spawnFallingBlock(Location loc, Material material, byte data);

	Block getBlockAt(int x, int y, int z);
}
