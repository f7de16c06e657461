// The start, left out of the jar: plays the server on the stand-in in stubs/ for the nuke named as the argument.
import java.util.Arrays;

import es.draremex.spigotmc.customnukes.CustomNukes;
import es.draremex.spigotmc.customnukes.nukes.Nukes;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.SimpleWorld;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.SimplePlayer;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;

/**
 * Drives one run of the plug-in through a fixed world and prints what each step leaves.
 */
public class ServerExample {

	/**
	 * Needs a nuke name in args[0]. A name with no entry in nukeshash leaves nuke null, so the
	 * player holds plain TNT and no recipe replaces it.
	 */
	public static void main(String[] args) throws Exception {
		// Must come first: it builds a new plugin manager, recipe list and task list, which every
		// later call reads.
		Bukkit.loadPlugin();
		SimpleWorld world = new SimpleWorld();
		SimplePlayer player = new SimplePlayer(new Location(world, 0, 1, 0));
		Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(player));
		player.messages.forEach(System.out::println);

		Nukes nuke = CustomNukes.nukeshash.get(args[0]);
		ItemStack hand = nuke == null ? new ItemStack(Material.TNT, 1) : nuke.getItem(1);
		for (Recipe recipe : Bukkit.getRecipes()) {
			// Each registered recipe is taken to be shaped; any other kind would make this cast
			// throw ClassCastException.
			ShapedRecipe shaped = (ShapedRecipe) recipe;
			String name = shaped.getResult().getItemMeta().getDisplayName();
			System.out.println("Recipe " + name + " " + shaped.getResult().getItemMeta().getLore() + " "
					+ Arrays.toString(shaped.getShape()) + " " + shaped.getIngredientMap());
			// The held item becomes the crafted result whose display name matches the nuke, so the
			// click uses exactly what crafting yields.
			if (nuke != null && nuke.name.equals(name))
				hand = shaped.getResult();
		}

		// Lays an 11 by 11 stone floor at y = 0. The three special blocks then replace stone, and
		// the world's own blast never clears any of them.
		for (int x = -5; x <= 5; x++)
			for (int z = -5; z <= 5; z++)
				world.getBlockAt(x, 0, z).setType(Material.STONE);
		world.getBlockAt(1, 0, 0).setType(Material.OBSIDIAN);
		world.getBlockAt(-1, 0, 0).setType(Material.BEDROCK);
		world.getBlockAt(0, 0, 1).setType(Material.BARRIER);

		System.out.println("Right-click on the floor holding TNT with lore " + hand.getItemMeta().getLore());
		Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(Action.RIGHT_CLICK_BLOCK, hand, world.getBlockAt(0, 0, 0), BlockFace.UP));
		// The TNT sits over the clicked block at (0.5, 1.5, 0.5). The tick runs every scheduled
		// task before the blast is set off.
		Entity tnt = world.spawn(new Location(world, 0.5, 1.5, 0.5), EntityType.PRIMED_TNT);
		Bukkit.tick();
		System.out.println("Vanilla blast cancelled: " + world.explode(tnt.getLocation(), 4, tnt));
		// Only createExplosion adds to this list, so it shows the plug-in's own blasts and never
		// the vanilla one.
		world.explosions.forEach(explosion -> System.out.println("Explosion at " + explosion.place + ", power " + explosion.power));
		// Were the vanilla blast not cancelled, floor block (x, 0, z) would go when sqrt(x² + 1 +
		// z²) < 4: (3, 0, 2) at about 3.74 goes, while (3, 0, 3) at about 4.36 stays.
		int gone = 0;
		for (int x = -5; x <= 5; x++)
			for (int z = -5; z <= 5; z++)
				gone += world.getBlockAt(x, 0, z).getType() == Material.AIR ? 1 : 0;
		System.out.println("Floor blocks gone: " + gone + "; where obsidian, bedrock and barrier were: " + world.getBlockAt(1, 0, 0).getType()
				+ ", " + world.getBlockAt(-1, 0, 0).getType() + ", " + world.getBlockAt(0, 0, 1).getType());
		// The TNT is gone: only falling blocks are left in the world.
		System.out.println("Falling blocks: " + world.getEntities().size());
		if (!world.getEntities().isEmpty()) {
			EntityChangeBlockEvent landing = new EntityChangeBlockEvent(world.getEntities().get(0));
			Bukkit.getPluginManager().callEvent(landing);
			System.out.println("A falling block lands, stopped: " + landing.isCancelled());
		}
	}
}
