/*
 * Registers one shaped crafting recipe per nuke, each giving a single copy of that nuke's TNT item
 * renamed to its display name; the handlers are read from the shared nukeshash map, so they must
 * already exist.
 */
package es.draremex.spigotmc.customnukes.listeners;

import es.draremex.spigotmc.customnukes.CustomNukes;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;

public class CraftNukes {

	public static void loadCraftNukes() {
		ItemStack meganuke = new ItemStack(CustomNukes.nukeshash.get("MegaNuke").getItem(1));
		ItemMeta im = meganuke.getItemMeta();
		im.setDisplayName(CustomNukes.nukeshash.get("MegaNuke").name);
		meganuke.setItemMeta(im);
		// Every letter here is set, so the recipe takes eight diamonds around one TNT.
		ShapedRecipe rp = new ShapedRecipe(meganuke);
		rp.shape("III","LOL","TTT");
		rp.setIngredient('I', Material.DIAMOND);
		rp.setIngredient('L', Material.DIAMOND);
		rp.setIngredient('O', Material.TNT);
		rp.setIngredient('T', Material.DIAMOND);
		Bukkit.addRecipe(rp);
		ItemStack nuke = new ItemStack(CustomNukes.nukeshash.get("Nuke").getItem(1));
		im = nuke.getItemMeta();
		im.setDisplayName(CustomNukes.nukeshash.get("Nuke").name);
		nuke.setItemMeta(im);
		rp = new ShapedRecipe(nuke);
		rp.shape("TTT","TTT","TTT");
		rp.setIngredient('T', Material.TNT);
		Bukkit.addRecipe(rp);
		ItemStack c4 = new ItemStack(CustomNukes.nukeshash.get("C4").getItem(1));
		im = c4.getItemMeta();
		im.setDisplayName(CustomNukes.nukeshash.get("C4").name);
		c4.setItemMeta(im);
		rp = new ShapedRecipe(c4);
		// O has no ingredient, so the top and bottom rows stay empty and only three TNT across the
		// middle are needed.
		rp.shape("OOO","TTT","OOO");
		rp.setIngredient('T', Material.TNT);
		Bukkit.addRecipe(rp);
		ItemStack snuke = new ItemStack(CustomNukes.nukeshash.get("SuperNuke").getItem(1));
		im = snuke.getItemMeta();
		im.setDisplayName(CustomNukes.nukeshash.get("SuperNuke").name);
		snuke.setItemMeta(im);
		rp = new ShapedRecipe(snuke);
		// A is left unset, so the corners are empty and the recipe is four diamonds in a cross
		// around one TNT.
		rp.shape("ADA","DTD","ADA");
		rp.setIngredient('T', Material.TNT);
		rp.setIngredient('D', Material.DIAMOND);
		Bukkit.addRecipe(rp);
	}
	
}
