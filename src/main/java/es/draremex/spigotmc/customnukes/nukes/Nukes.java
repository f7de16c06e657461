/*
 * Base for every nuke handler; each instance registers itself as a listener, so every handler sees
 * every interact and explode event. A right-click with TNT whose first lore line equals this
 * handler's id records the block on the clicked face, and the plugin's timer later moves primed
 * TNT found there into entities. When one of those entities explodes, the vanilla blast is
 * cancelled and the subclass onExplode runs in its place.
 */
package es.draremex.spigotmc.customnukes.nukes;

import es.draremex.spigotmc.customnukes.CustomNukes;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class Nukes implements Listener {

	/**
	 * name is the display name given to crafted items; id is the lore marker that tells the nukes
	 * apart.
	 */
	public String name;
	public String id;
	protected ArrayList<String> lore;
	protected ArrayList<Entity> entities;
	protected ArrayList<Block> blocks;
	protected JavaPlugin plugin;
	
	public Nukes(JavaPlugin plugin, String name, String id) {
		Bukkit.getPluginManager().registerEvents(this, plugin);
		this.entities = new ArrayList<Entity>();
		this.blocks = new ArrayList<Block>();
		this.name = name;
		this.id = id;
		this.plugin = plugin;
		}
	
	public Nukes(JavaPlugin plugin, String name, String id, ArrayList<String> lore) {
		Bukkit.getPluginManager().registerEvents(this, plugin);
		this.entities = new ArrayList<Entity>();
		this.blocks = new ArrayList<Block>();
		this.name = name;
		this.id = id;
		// The id goes first so onBlockPlaced can match it with lore.get(0); the list passed in is
		// itself changed.
		lore.add(0, id);
		this.lore = lore;
		this.plugin = plugin;
		}
	
	protected abstract boolean onExplode(Location loc);
	
	public ItemStack getItem(int amount) {
		ItemStack item = new ItemStack(Material.TNT,amount);
		ItemMeta im = item.getItemMeta();
		// lore is null only after the three-argument constructor, and the item then gets an empty
		// lore.
		if(lore != null)
			im.setLore(lore);
		else
			im.setLore(new ArrayList<String>());
		item.setItemMeta(im);
		return item;
		}
	
	public ArrayList<Block> getBlocks() {
		return this.blocks;
	}
	
	public ArrayList<Entity> getEntities() {
		return this.entities;
	}
	
	public void addEntity(Entity e) {
		this.entities.add(e);
	}
	
	public void removeBlocks(ArrayList<Block> b) {
		this.blocks.removeAll(b);
	}

	@EventHandler
	public void onBlockPlaced(PlayerInteractEvent e) {
		if(e.getAction() != Action.RIGHT_CLICK_BLOCK || e.getItem() == null ||
				e.getItem().getType() != Material.TNT)
			return;
		List<String> lore = e.getItem().getItemMeta().getLore();
		if(lore == null)
			return;
		// The first lore line identifies which nuke the TNT item is
		if(!lore.get(0).equals(id))
			return;
		// The neighbour on the clicked face is the spot a placed block would occupy.
		blocks.add(e.getClickedBlock().getRelative(e.getBlockFace()));
		}
	
	
	/**
	 * LOWEST priority runs this before other handlers of the event, so they see it already
	 * cancelled.
	 */
	@EventHandler(priority = EventPriority.LOWEST)
	public void onExplode(EntityExplodeEvent e) {
		if(entities.contains(e.getEntity())) {
			entities.remove(e.getEntity());
			if(this.onExplode(e.getLocation())) {
				e.getEntity().getWorld().createExplosion(e.getLocation(), 0);
			}
			e.setCancelled(true);
			}
		}
	
	protected void destroyBlock(Location loc, int radius) {
		// The radius is used as explosion power, so radius 8 gives twice plain TNT's power of 4.
		loc.getWorld().createExplosion(loc, radius);
	}
	
	public void breakBlock(Block breakingBlock, boolean obsidian, boolean barrier, boolean bedrock) {
		// Only obsidian is gated by nukes-destroy-some-blocks; barrier and bedrock break whenever
		// their flag is true.
		if(CustomNukes.blockstnt) {
			if(obsidian) {
				if(breakingBlock.getType() == Material.OBSIDIAN) {
					breakingBlock.breakNaturally();
					}
				}
			}
		if(barrier) {
			if(breakingBlock.getType() == Material.BARRIER) {
				breakingBlock.breakNaturally();
				}
			}
		if(bedrock) {
			if(breakingBlock.getType() == Material.BEDROCK) {
				breakingBlock.breakNaturally();
				}
			}	
		}
	
	}
