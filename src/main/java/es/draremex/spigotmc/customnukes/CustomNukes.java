/*
 * Starts the plugin. It builds the four nuke handlers, indexes them by name and reads three config
 * switches into static flags that the listener and nuke classes read directly. If enabled, it then
 * registers crafting recipes. A per-tick timer pairs primed TNT with the spots the handlers
 * recorded when nuke items were placed, so each handler can recognise its own TNT when it
 * explodes.
 */
package es.draremex.spigotmc.customnukes;

import es.draremex.spigotmc.customnukes.listeners.CraftNukes;
import es.draremex.spigotmc.customnukes.listeners.EffectTNT;
import es.draremex.spigotmc.customnukes.nukes.C4;
import es.draremex.spigotmc.customnukes.nukes.MegaNuke;
import es.draremex.spigotmc.customnukes.nukes.Nuke;
import es.draremex.spigotmc.customnukes.nukes.Nukes;
import es.draremex.spigotmc.customnukes.nukes.SuperNuke;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.bukkit.Bukkit;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class CustomNukes extends JavaPlugin {

	private static CustomNukes plugin;
	public static ArrayList<Nukes> nukes;
	public static HashMap<String, Nukes> nukeshash;
	public static boolean effecttnt;
	public static boolean craftnukes;
	public static boolean blockstnt;
	
	public static CustomNukes getPlugin() {
		return plugin;
	}
	
	public void onEnable() {
		// Set before any nuke is built, because each nuke constructor reads its name and lore
		// through getPlugin().
		plugin = this;
		saveDefaultConfig();
		nukes = new ArrayList<>();
		nukeshash = new HashMap<>();
		// Each nuke constructor registers itself as a listener, so nukeshash holds the same instances
		// as nukes, which the timer below feeds primed TNT; nukeshash supplies the recipe results.
		nukes.add(new MegaNuke(this));
		nukes.add(new C4(this));
		nukes.add(new Nuke(this));
		nukes.add(new SuperNuke(this));
		nukeshash.put("MegaNuke", nukes.get(0));
		nukeshash.put("C4", nukes.get(1));
		nukeshash.put("Nuke", nukes.get(2));
		nukeshash.put("SuperNuke", nukes.get(3));
		craftnukes = this.getConfig().getBoolean("craft-nukes");
		effecttnt = this.getConfig().getBoolean("effect-nukes-explode");
		blockstnt = this.getConfig().getBoolean("nukes-destroy-some-blocks");
		// This must come after the puts above, since each recipe result is fetched from nukeshash
		// by name.
		if(craftnukes) CraftNukes.loadCraftNukes();
		Bukkit.getPluginManager().registerEvents(new EffectTNT(), this);
		// Runs every tick from the first one; a recorded block stays in the handler's list until
		// TNT is found at it.
		new BukkitRunnable() {

			private Block block;
			public void run() {
				// Binds primed TNT that appears at a placed nuke block to that nuke
				ArrayList<Block> remove = new ArrayList<>();
				for(Nukes nuke : nukes) {
					for(Iterator<Block> blockIterator = nuke.getBlocks().iterator(); blockIterator.hasNext();) {
						block = blockIterator.next();
						for(Entity e : block.getWorld().getEntities()) {
							// Distance is taken to the block's corner location, so an entity
							// offset 0.5 on x and z is about 0.71 away and counts; the contains
							// check keeps the same TNT from being added twice.
							if(e.getType() != EntityType.PRIMED_TNT || e.getLocation().distance(block.getLocation()) > 1D
									|| nuke.getEntities().contains(e)) continue;
							nuke.addEntity(e);
							remove.add(block);
							}
						}
					nuke.removeBlocks(remove);
					}
			}
			
		}.runTaskTimer(this, 0, 1);
		}
	}
