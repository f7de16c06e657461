// Stand-in for the server's API.
package org.bukkit;

public enum Material {
	AIR, STONE, TNT, DIAMOND, OBSIDIAN, BARRIER, BEDROCK, STATIONARY_WATER, STATIONARY_LAVA
}
