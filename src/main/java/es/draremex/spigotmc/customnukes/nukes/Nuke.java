/*
 * Defines the basic Nuke from the nuke- config keys: a world explosion whose power is nuke-radius,
 * so radius 4 matches plain TNT's power of 4.
 */
package es.draremex.spigotmc.customnukes.nukes;

import es.draremex.spigotmc.customnukes.CustomNukes;

import java.util.ArrayList;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.plugin.java.JavaPlugin;

public class Nuke extends Nukes {

	public Nuke(JavaPlugin plugin) {
		super(plugin, CustomNukes.getPlugin().getConfig().getString("nuke-name").replaceAll("&", "§"),
				CustomNukes.getPlugin().getConfig().getString("nuke-lore").replaceAll("&", "§"), new ArrayList<String>());
	}
	
	@Override
	protected boolean onExplode(Location loc) {
		if(loc.getBlock().getType() == Material.STATIONARY_WATER)
			return true;
		if(loc.getBlock().getType() == Material.STATIONARY_LAVA)
			return true;
		int radius = CustomNukes.getPlugin().getConfig().getInt("nuke-radius");
		destroyBlock(loc, radius);
		for (int x = -radius; x <= radius; x++) {
			for(int y = -radius; y <= radius; y++) {
				for(int z = -radius; z <= radius; z++) {
					// With all three flags false, breakBlock leaves obsidian, barrier and bedrock
					// in place, so the crater comes from destroyBlock alone.
					breakBlock(loc.clone().add(x, y, z).getBlock(), false, false, false);
					}
				}
			}
		return true;
		}
	
}
