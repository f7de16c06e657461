/*
 * Each test runs the plug-in on a fresh server. load writes the packaged config with chosen lines
 * swapped in, reloads the plug-in and builds a new world. The helpers then click, prime TNT, tick
 * and explode in that world. The tests check the recipes, the join messages, the blocks and TNT
 * each nuke records, and what blasts and the launch effect leave behind. Tests must call load
 * before the helpers, which read world and the plug-in's static tables.
 */
package es.draremex.spigotmc.customnukes;

import static org.junit.jupiter.api.Assertions.*;

import es.draremex.spigotmc.customnukes.nukes.C4;
import es.draremex.spigotmc.customnukes.nukes.Nukes;

import java.nio.file.*;
import java.util.*;
import java.util.stream.Collectors;

import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.bukkit.event.Event;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.junit.jupiter.api.Test;

/** Runs in target/, so the plug-in's data folder is target/plugins/CustomNukes. */
class CustomNukesTest {

	/**
	 * Order matters: the blast test pairs TYPES[i] with broken[i], and this order differs from the
	 * recipe order checked in the crafting test.
	 */
	private static final String[] TYPES = { "Nuke", "C4", "SuperNuke", "MegaNuke" };
	/**
	 * Both paths are relative to target/. DEFAULTS is the built copy of the packaged config, and
	 * CONFIG is the file the plug-in reads.
	 */
	private static final Path DEFAULTS = Paths.get("classes/config.yml"), CONFIG = Paths.get("plugins/CustomNukes/config.yml");
	private SimpleWorld world;

	/** Writes the default config with each given line in place of its key's, loads the plug-in and makes a world with special blocks. */
	private void load(String... settings) throws Exception {
		String config = new String(Files.readAllBytes(DEFAULTS), "UTF-8");
		for (String setting : settings)
			config = config.replaceAll("(?m)^" + setting.split(":")[0] + ":.*", setting);
		Files.createDirectories(CONFIG.getParent());
		Files.write(CONFIG, config.getBytes("UTF-8"));
		// Reloading after the write gives a new plug-in instance, which reads the edited file.
		Bukkit.loadPlugin();
		world = new SimpleWorld();
		// The blocks sit east, south and west of (0, 0, 0). The world's own blast never clears
		// them, so air there means the plug-in broke them.
		world.getBlockAt(1, 0, 0).setType(Material.OBSIDIAN);
		world.getBlockAt(0, 0, 1).setType(Material.BARRIER);
		world.getBlockAt(-1, 0, 0).setType(Material.BEDROCK);
	}

	private static void call(Event event) {
		Bukkit.getPluginManager().callEvent(event);
	}

	private void click(Action action, ItemStack item) {
		// The UP face puts the block on the clicked face at (0, 1, 0).
		call(new PlayerInteractEvent(action, item, world.getBlockAt(0, 0, 0), BlockFace.UP));
	}

	private Entity prime(double x) {
		return world.spawn(new Location(world, x, 1.5, 0.5), EntityType.PRIMED_TNT);
	}

	/** Places and lights the nuke: after a tick its TNT explodes. Returns whether the vanilla blast was cancelled. */
	private boolean blast(String type) {
		click(Action.RIGHT_CLICK_BLOCK, CustomNukes.nukeshash.get(type).getItem(1));
		Entity tnt = prime(0.5);
		// The tick runs the scheduled tasks, so the plug-in can take this TNT before the vanilla
		// blast is set off.
		Bukkit.tick();
		return world.explode(tnt.getLocation(), 4, tnt);
	}

	/** The explosions' powers, then what stands where the obsidian, barrier and bedrock were. */
	private String result() {
		return world.explosions.stream().map(explosion -> explosion.power + " ").collect(Collectors.joining()) + world.getBlockAt(1, 0, 0).getType()
				+ " " + world.getBlockAt(0, 0, 1).getType() + " " + world.getBlockAt(-1, 0, 0).getType();
	}

	@Test
	void enableWritesTheDefaultConfigAndReadsItsEdits() throws Exception {
		// Deleting the file makes enabling copy the packaged default, which must then match byte
		// for byte.
		Files.deleteIfExists(CONFIG);
		Bukkit.loadPlugin();
		assertArrayEquals(Files.readAllBytes(DEFAULTS), Files.readAllBytes(CONFIG));
		assertEquals(4, CustomNukes.nukes.size());
		load("nuke-name: '&aBoom'");
		assertEquals("§aBoom", CustomNukes.nukeshash.get("Nuke").name);
	}

	@Test
	void craftingAddsFourNukeRecipesUnlessTurnedOff() throws Exception {
		load();
		String[] types = { "MegaNuke", "Nuke", "C4", "SuperNuke" }, shapes = { "III LOL TTT", "TTT TTT TTT", "OOO TTT OOO", "ADA DTD ADA" };
		assertEquals(4, Bukkit.getRecipes().size());
		for (int i = 0; i < 4; i++) {
			ItemStack result = ((ShapedRecipe) Bukkit.getRecipes().get(i)).getResult();
			assertEquals(Material.TNT, result.getType());
			assertEquals(CustomNukes.nukeshash.get(types[i]).name, result.getItemMeta().getDisplayName());
			assertEquals(Collections.singletonList(CustomNukes.nukeshash.get(types[i]).id), result.getItemMeta().getLore());
			assertEquals(shapes[i], String.join(" ", ((ShapedRecipe) Bukkit.getRecipes().get(i)).getShape()));
		}
		load("craft-nukes: false");
		assertTrue(Bukkit.getRecipes().isEmpty());
	}

	@Test
	void joinSendsFiveLinesWithTheVersion() throws Exception {
		load();
		SimplePlayer player = new SimplePlayer(new Location(world, 0, 1, 0));
		call(new PlayerJoinEvent(player));
		assertEquals(5, player.messages.size());
		assertEquals("§eThis server is using CustomNukes 1.0-BETA", player.messages.get(1));
	}

	@Test
	void placingRecordsTheBlockOnTheClickedFaceForThatNukeOnly() throws Exception {
		load();
		ItemStack c4 = CustomNukes.nukeshash.get("C4").getItem(1);
		// Left click, plain TNT without the lore and an empty hand must record nothing. Only the
		// right click with the C4 item places a block.
		click(Action.LEFT_CLICK_BLOCK, c4);
		click(Action.RIGHT_CLICK_BLOCK, new ItemStack(Material.TNT, 1));
		click(Action.RIGHT_CLICK_BLOCK, null);
		click(Action.RIGHT_CLICK_BLOCK, c4);
		for (Nukes nuke : CustomNukes.nukes)
			assertEquals(nuke instanceof C4 ? Collections.singletonList(world.getBlockAt(0, 1, 0)) : Collections.emptyList(), nuke.getBlocks());
	}

	@Test
	void bindingTakesPrimedTntWithinOneBlockOnce() throws Exception {
		load();
		Nukes c4 = CustomNukes.nukes.get(1);
		// Two placements on the same block. After binding, the test expects a single entity and no
		// blocks left.
		click(Action.RIGHT_CLICK_BLOCK, c4.getItem(1));
		click(Action.RIGHT_CLICK_BLOCK, c4.getItem(1));
		// This TNT is 2 blocks along x from the centre of (0, 1, 0), beyond the one-block range,
		// so nothing may be bound.
		prime(2.5);
		Bukkit.tick();
		assertTrue(c4.getEntities().isEmpty());
		Entity tnt = prime(0.5);
		Bukkit.tick();
		assertEquals(Collections.singletonList(tnt), c4.getEntities());
		assertTrue(c4.getBlocks().isEmpty());
	}

	@Test
	void blastReplacesTheVanillaOneAndBreaksEachTypesBlocks() throws Exception {
		// broken[i] is what TYPES[i] leaves of the obsidian, barrier and bedrock: Nuke breaks
		// none, C4 the barrier, SuperNuke the obsidian, and MegaNuke all three.
		String[] broken = { "OBSIDIAN BARRIER BEDROCK", "OBSIDIAN AIR BEDROCK", "AIR BARRIER BEDROCK", "AIR AIR AIR" };
		for (int i = 0; i < TYPES.length; i++) {
			load("nukes-destroy-some-blocks: true");
			assertTrue(blast(TYPES[i]));
			// The key is the lower-cased type plus -radius, e.g. meganuke-radius. As a float the
			// value prints as 12.0, like a recorded power.
			float radius = CustomNukes.getPlugin().getConfig().getInt(TYPES[i].toLowerCase() + "-radius");
			assertEquals(radius + " 0.0 " + broken[i], result());
		}
		load();
		blast("MegaNuke");
		assertEquals("12.0 0.0 OBSIDIAN AIR AIR", result());
		for (Material liquid : new Material[] { Material.STATIONARY_WATER, Material.STATIONARY_LAVA })
			for (String type : TYPES) {
				load("nukes-destroy-some-blocks: true");
				// A liquid on the nuke's block is expected to stop the main blast: only the 0.0
				// blast is recorded and no block breaks.
				world.getBlockAt(0, 1, 0).setType(liquid);
				assertTrue(blast(type));
				assertEquals("0.0 " + broken[0], result());
			}
		load();
		Entity tnt = prime(0.5);
		Bukkit.tick();
		assertFalse(world.explode(tnt.getLocation(), 4, tnt));
		assertEquals(broken[0], result());
	}

	@Test
	void effectLaunchesExplodedBlocksButTntAndStopsLandings() throws Exception {
		for (boolean on : new boolean[] { true, false }) {
			load("effect-nukes-explode: " + on);
			Block stone = world.getBlockAt(2, 0, 0), other = world.getBlockAt(3, 0, 0), tnt = world.getBlockAt(4, 0, 0);
			stone.setType(Material.STONE);
			other.setType(Material.STONE);
			tnt.setType(Material.TNT);
			call(new BlockExplodeEvent(Arrays.asList(stone, tnt)));
			EntityExplodeEvent cancelled = new EntityExplodeEvent(prime(0.5), other.getLocation(), Arrays.asList(other));
			// A cancelled blast must launch nothing, so other falls only from the next event.
			cancelled.setCancelled(true);
			call(cancelled);
			call(new EntityExplodeEvent(prime(0.5), new Location(world, 0.5, 1.5, 0.5), Arrays.asList(other, tnt)));
			int falling = 0;
			for (Entity entity : world.getEntities()) {
				EntityChangeBlockEvent landing = new EntityChangeBlockEvent(entity);
				call(landing);
				// The primed TNT from prime is also in the world. Only falling blocks must have
				// their landing stopped.
				assertEquals(entity instanceof SimpleFallingBlock, landing.isCancelled());
				if (entity instanceof SimpleFallingBlock) {
					falling++;
					assertEquals(Material.STONE, ((SimpleFallingBlock) entity).getMaterial());
					assertFalse(((SimpleFallingBlock) entity).getDropItem());
					assertNotNull(((SimpleFallingBlock) entity).getVelocity());
				}
			}
			assertEquals(on ? 2 : 0, falling);
			// These events are called directly, so the world clears no block; air here shows the
			// effect removed it.
			assertEquals(on ? "AIR AIR TNT" : "STONE STONE TNT", stone.getType() + " " + other.getType() + " " + tnt.getType());
		}
	}
}
