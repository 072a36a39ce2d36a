// Bukkit API and Minecraft server stand-in.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.block.Biome;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	static PluginManager pluginManager;
	public static PluginManager getPluginManager() {return pluginManager;}
	
	public static class PluginManager {
		List<Listener> listeners = new ArrayList<>();
		public void registerEvents(Listener listener, JavaPlugin plugin) {listeners.add(listener);}
		public void callEvent(Event event) throws ReflectiveOperationException {
			// Handlers run in list and method order, whereas Bukkit orders them by priority.
			for (Listener listener : listeners) for (Method method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
		}
	}
	
	/**
	 * Bukkit has no main. This one enables the plugin named in plugin.yml, with its data folder
	 * under plugins, then reads standard input lines as world setup or events and prints each
	 * event line with its verdict.
	 */
	public static void main(String[] args) throws Exception {
		Map<String, String> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		new File("plugins").mkdir();
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).newInstance();
		plugin.dataFolder = new File("plugins", description.get("name"));
		pluginManager = new PluginManager();
		plugin.onEnable();
		World world = new World();
		Map<String, Entity> entities = new HashMap<>();
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
			String line = in.nextLine();
			String[] word = line.split(" ");
			if (word[0].equals("biome")) {world.biomes.put(word[1] + "," + word[2], Biome.valueOf(word[3])); continue;}
			Location location = word.length > 3 ? new Location(world, Integer.parseInt(word[2]), Integer.parseInt(word[3])) : null;
			Entity entity = entities.get(word[1]);
			Event event;
			switch (word[0]) {
			case "join": entities.put(word[1], new Player(word[1], location)); continue;
			case "spawn": entities.put(word[1], new Entity(location)); continue;
			case "move": event = new PlayerMoveEvent((Player) entity, location); break;
			case "hit": event = new EntityDamageByEntityEvent(entity, entities.get(word[2])); break;
			case "shoot": event = new EntityShootBowEvent(entity); break;
			default: continue;
			}
			pluginManager.callEvent(event);
			System.out.println(line + " -> " + (event.isCancelled() ? "cancelled" : "allowed"));
			if (location != null && !event.isCancelled()) entity.location = location;
		}
	}
}
