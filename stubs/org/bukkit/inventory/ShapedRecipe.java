// Stand-in for the server's API.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;

public class ShapedRecipe implements Recipe {

	private final ItemStack result;
	private String[] rows;
	private final Map<Character, Material> ingredients = new LinkedHashMap<>();

	public ShapedRecipe(ItemStack result) {
		this.result = new ItemStack(result);
	}

	public ItemStack getResult() {
		return new ItemStack(result);
	}

	/** Each key in the rows starts with no ingredient. */
	public ShapedRecipe shape(String... rows) {
		this.rows = rows.clone();
		ingredients.clear();
		for (String row : rows)
			for (char key : row.toCharArray())
				ingredients.put(key, null);
		return this;
	}

	public String[] getShape() {
		return rows.clone();
	}

	/**
	 * A key missing from the shape is added here; Bukkit rejects it.
	 */
	public ShapedRecipe setIngredient(char key, Material ingredient) {
		ingredients.put(key, ingredient);
		return this;
	}

	public Map<Character, Material> getIngredientMap() {
		return new LinkedHashMap<>(ingredients);
	}
}
