// Stand-in for the server's API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Material;

public class SimpleFallingBlock extends SimpleEntity implements FallingBlock {

	private final Material material;
	private boolean dropItem = true;

	public SimpleFallingBlock(Location location, Material material) {
		super(EntityType.FALLING_BLOCK, location);
		this.material = material;
	}

	public Material getMaterial() {
		return material;
	}

	public boolean getDropItem() {
		return dropItem;
	}

	public void setDropItem(boolean drop) {
		dropItem = drop;
	}
}
