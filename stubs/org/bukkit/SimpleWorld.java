// Stand-in for the server's API.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.SimpleEntity;
import org.bukkit.entity.SimpleFallingBlock;
import org.bukkit.event.block.BlockExplodeEvent;
import org.bukkit.event.entity.EntityExplodeEvent;

/** A world that keeps its blocks by place, air where none is set, its entities and its explosions. */
public class SimpleWorld implements World {

	/** Blocks that a blast leaves. */
	private static final EnumSet<Material> BLAST_PROOF = EnumSet.of(Material.OBSIDIAN, Material.BEDROCK, Material.BARRIER);

	public static class Explosion {

		public final Location place;
		public final float power;

		Explosion(Location place, float power) {
			this.place = place;
			this.power = power;
		}
	}

	public final List<Explosion> explosions = new ArrayList<>();
	private final Map<List<Integer>, Material> blocks = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();

	public List<Entity> getEntities() {
		return new ArrayList<>(entities);
	}

	public Block getBlockAt(int x, int y, int z) {
		return new SimpleBlock(x, y, z);
	}

	public Entity spawn(Location location, EntityType type) {
		Entity entity = new SimpleEntity(type, location);
		entities.add(entity);
		return entity;
	}

	/**
	 * The data byte is ignored here, unlike Bukkit, which gives the falling block that data.
	 */
	public FallingBlock spawnFallingBlock(Location location, Material material, byte data) {
		FallingBlock block = new SimpleFallingBlock(location, material);
		entities.add(block);
		return block;
	}

	/**
	 * Always true here, unlike Bukkit, which gives false when the explosion is cancelled.
	 */
	public boolean createExplosion(Location loc, float power) {
		explosions.add(new Explosion(loc.clone(), power));
		explode(loc, power, null);
		return true;
	}

	/**
	 * The server's blast: the blocks within power of loc, less those a blast leaves, go into the
	 * source's explosion event, or a block's without one, and then become air unless the source's
	 * event was cancelled. Returns whether it was.
	 */
	public boolean explode(Location loc, float power, Entity source) {
		List<Block> list = new ArrayList<>();
		for (List<Integer> place : blocks.keySet()) {
			Block block = getBlockAt(place.get(0), place.get(1), place.get(2));
			if (block.getType() != Material.AIR && !BLAST_PROOF.contains(block.getType())
					&& block.getLocation().add(0.5, 0.5, 0.5).distance(loc) < power)
				list.add(block);
		}
		boolean cancelled = false;
		if (source == null)
			Bukkit.getPluginManager().callEvent(new BlockExplodeEvent(list));
		else {
			EntityExplodeEvent event = new EntityExplodeEvent(source, loc, list);
			Bukkit.getPluginManager().callEvent(event);
			cancelled = event.isCancelled();
			entities.remove(source);
		}
		if (!cancelled)
			for (Block block : list)
				block.setType(Material.AIR);
		return cancelled;
	}

	private class SimpleBlock implements Block {

		private final int x, y, z;

		SimpleBlock(int x, int y, int z) {
			this.x = x;
			this.y = y;
			this.z = z;
		}

		public World getWorld() {
			return SimpleWorld.this;
		}

		public Location getLocation() {
			return new Location(SimpleWorld.this, x, y, z);
		}

		public Material getType() {
			return blocks.getOrDefault(place(), Material.AIR);
		}

		public void setType(Material type) {
			blocks.put(place(), type);
		}

		/**
		 * Always 0 here, unlike Bukkit, which gives the block's data value.
		 */
		public byte getData() {
			return 0;
		}

		public Block getRelative(BlockFace face) {
			return getBlockAt(x + face.modX, y + face.modY, z + face.modZ);
		}

		/**
		 * Only turns the block to air here; Bukkit also drops its items.
		 */
		public boolean breakNaturally() {
			boolean broken = getType() != Material.AIR;
			setType(Material.AIR);
			return broken;
		}

		private List<Integer> place() {
			return Arrays.asList(x, y, z);
		}

		@Override
		public boolean equals(Object other) {
			return other instanceof SimpleBlock && ((SimpleBlock) other).getWorld() == getWorld()
					&& ((SimpleBlock) other).place().equals(place());
		}

		@Override
		public int hashCode() {
			return place().hashCode();
		}
	}
}
