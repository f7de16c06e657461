// Stand-in for the server's API.
package org.bukkit.entity;

public interface FallingBlock extends Entity {

	void setDropItem(boolean drop);
}
