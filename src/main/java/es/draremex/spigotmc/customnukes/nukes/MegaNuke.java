/*
 * Defines the MegaNuke from the meganuke- config keys: an explosion of power meganuke-radius, then
 * a cube sweep that breaks barrier, bedrock and, while nukes-destroy-some-blocks is on, obsidian.
 */
package es.draremex.spigotmc.customnukes.nukes;

import es.draremex.spigotmc.customnukes.CustomNukes;

import java.util.ArrayList;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.plugin.java.JavaPlugin;

public class MegaNuke extends Nukes {
	
	public MegaNuke(JavaPlugin plugin) {
		super(plugin, CustomNukes.getPlugin().getConfig().getString("meganuke-name").replaceAll("&", "§"),
				CustomNukes.getPlugin().getConfig().getString("meganuke-lore").replaceAll("&", "§"), new ArrayList<String>());
	}
	
	@Override
	protected boolean onExplode(Location loc) {
		if(loc.getBlock().getType() == Material.STATIONARY_WATER)
			return true;
		if(loc.getBlock().getType() == Material.STATIONARY_LAVA)
			return true;
		int radius = CustomNukes.getPlugin().getConfig().getInt("meganuke-radius");
		destroyBlock(loc, radius);
		for (int x = -radius; x <= radius; x++) {
			for(int y = -radius; y <= radius; y++) {
				for(int z = -radius; z <= radius; z++) {
					// clone is needed because Location.add changes the location it is called on,
					// so without it the offsets would pile up; radius 2 visits 5×5×5 = 125 blocks.
					breakBlock(loc.clone().add(x, y, z).getBlock(), true, true, true);
					}
				}
			}
		return true;
		}

}
