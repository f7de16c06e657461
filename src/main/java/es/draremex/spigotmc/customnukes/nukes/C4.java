/*
 * Defines the C4 nuke from the c4- config keys, with & turned into § formatting codes. Its blast
 * is a world explosion of power c4-radius followed by a cube sweep that breaks barrier blocks.
 */
package es.draremex.spigotmc.customnukes.nukes;

import es.draremex.spigotmc.customnukes.CustomNukes;

import java.util.ArrayList;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.plugin.java.JavaPlugin;

public class C4 extends Nukes {

	public C4(JavaPlugin plugin) {
		super(plugin, CustomNukes.getPlugin().getConfig().getString("c4-name").replaceAll("&", "§"),
				CustomNukes.getPlugin().getConfig().getString("c4-lore").replaceAll("&", "§"), new ArrayList<String>());
	}
	
	@Override
	protected boolean onExplode(Location loc) {
		// In stationary water or lava the blast is skipped, but true is still returned, so the
		// caller cancels the TNT and makes a power-0 explosion.
		if(loc.getBlock().getType() == Material.STATIONARY_WATER)
			return true;
		if(loc.getBlock().getType() == Material.STATIONARY_LAVA)
			return true;
		int radius = CustomNukes.getPlugin().getConfig().getInt("c4-radius");
		destroyBlock(loc, radius);
		for (int x = -radius; x <= radius; x++) {
			for(int y = -radius; y <= radius; y++) {
				for(int z = -radius; z <= radius; z++) {
					breakBlock(loc.clone().add(x, y, z).getBlock(), false, true, false);
					}
				}
			}
		return true;
		}
	
}
