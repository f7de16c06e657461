// Stand-in for the server's API.
package org.bukkit.entity;

public enum EntityType {
	PRIMED_TNT, FALLING_BLOCK, PLAYER
}
