// Stand-in for the server's API.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** The server, with the part of it that the example and the tests play: load, tick, events. */
public final class Bukkit {

	private static PluginManager pluginManager;
	private static List<Recipe> recipes;
	private static List<Runnable> tasks;

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static boolean addRecipe(Recipe recipe) {
		return recipes.add(recipe);
	}

	public static List<Recipe> getRecipes() {
		return recipes;
	}

	/** A fresh server loads the plug-in that plugin.yml on the class path names, and enables it. */
	public static JavaPlugin loadPlugin() throws ReflectiveOperationException {
		pluginManager = new Manager();
		recipes = new ArrayList<>();
		tasks = new ArrayList<>();
		Map<String, Object> description = new Yaml().load(Bukkit.class.getClassLoader().getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.setName((String) description.get("name"));
		plugin.onEnable();
		return plugin;
	}

	/** Runs the task at every tick of the server. */
	public static void schedule(Runnable task) {
		tasks.add(task);
	}

	public static void tick() {
		for (Runnable task : new ArrayList<>(tasks))
			task.run();
	}

	private static class Manager implements PluginManager {

		private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();

		/** Each @EventHandler method of the listener, kept in priority order. */
		public void registerEvents(Listener listener, Plugin plugin) {
			for (Method method : listener.getClass().getMethods()) {
				EventHandler handler = method.getAnnotation(EventHandler.class);
				if (handler != null && method.getParameterCount() == 1)
					handlers.add(new SimpleEntry<>(listener, method));
			}
			handlers.sort(Comparator.comparing(handler -> handler.getValue().getAnnotation(EventHandler.class).priority()));
		}

		/** Hands the event to every handler whose parameter takes it, cancelled or not. */
		public void callEvent(Event event) {
			for (Map.Entry<Listener, Method> handler : new ArrayList<>(handlers)) {
				Method method = handler.getValue();
				if (!method.getParameterTypes()[0].isInstance(event))
					continue;
				try {
					method.invoke(handler.getKey(), event);
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}
}
