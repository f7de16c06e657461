/*
 * Adds a debris effect and a join banner. When effect-nukes-explode is on, each non-TNT block
 * caught in an explosion is turned to air and relaunched as a falling block with a random
 * velocity. Those falling blocks are tracked so their landing can be cancelled. Every joining
 * player gets a fixed banner whatever the config says.
 */
package es.draremex.spigotmc.customnukes.listeners;

import es.draremex.spigotmc.customnukes.CustomNukes;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockExplodeEvent;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.util.Vector;

public class EffectTNT implements Listener {

	/**
	 * Holds launched falling blocks until they try to land, when onBlockChange removes them.
	 */
	private ArrayList<FallingBlock> fallingblocks = new ArrayList<FallingBlock>();
	
	@EventHandler
	public void onBlockChange(EntityChangeBlockEvent e) {
		if(!CustomNukes.effecttnt || !fallingblocks.remove(e.getEntity()))
			return;
		// Only the falling blocks launched below are stopped, so they never settle back into
		// real blocks.
		e.setCancelled(true);
	}
	
	@EventHandler
	public void Join(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		p.sendMessage("§e§m-------------------");
		p.sendMessage("§eThis server is using CustomNukes 1.0-BETA");
		p.sendMessage("§eAuthor: ExampleDev");
		p.sendMessage("§eProfile: https://profile.example/members/exampledev/");
		p.sendMessage("§e§m-------------------");
	}
	
	@EventHandler
	public void onBlockExplode(BlockExplodeEvent e) {
		if(CustomNukes.effecttnt) {
			for(Block b : e.blockList()) {
				if(b.getType() == Material.TNT)
					continue;
				// The offsets plus random spans give x in [-2, 3), y in [-3, 4) and z in [-2.5,
				// 3.5); a random of 0.5 on every axis yields (0.5, 0.5, 0.5).
				float x=-2f, y=-3f, z=-2.5f;
				x += Math.random()*5f;
				y += Math.random()*7f;
				z += Math.random()*6f;
				FallingBlock fb = b.getWorld().spawnFallingBlock(b.getLocation(), b.getType(), b.getData());
				fb.setDropItem(false);
				fb.setVelocity(new Vector(x,y,z));
				fallingblocks.add(fb);
				b.setType(Material.AIR);
				}
			}
		}
	
	@EventHandler
	public void onEntityExplode(EntityExplodeEvent e) {
		// The nuke handlers cancel their own TNT's event at LOWEST priority, before this
		// default-priority handler runs, so this check gives those blasts no debris.
		if(CustomNukes.effecttnt && !e.isCancelled()) {
			for(Block b : e.blockList()) {
				if(b.getType() == Material.TNT)
					continue;
				float x=-2f, y=-3f, z=-2.5f;
				x += Math.random()*5f;
				y += Math.random()*7f;
				z += Math.random()*6f;
				FallingBlock fb = b.getWorld().spawnFallingBlock(b.getLocation(), b.getType(), b.getData());
				fb.setDropItem(false);
				fb.setVelocity(new Vector(x,y,z));
				fallingblocks.add(fb);
				b.setType(Material.AIR);
				}
			}
		}
	
	}
