// Stand-in for the Minecraft 1.8 server, not the real one: it loads one plugin and lets a person type as players.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Started with the plugin jar's path. Reads lines until "stop": "join <name> [op]", "<name> /<label> [args]"
 * for a player's command, "/<label> [args]" for the console's and "move <name> <x> <y> <z>" for a player's step.
 */
public class StandInServer {
	public static void main(String[] args) throws Exception {
		run(new File(args[0]), new File("plugins"), new BufferedReader(new InputStreamReader(System.in)));
	}

	/** Loads the plugin (a jar or a folder of classes) by its plugin.yml, with its data folder in pluginsFolder. */
	@SuppressWarnings("unchecked")
	public static void run(File plugin, File pluginsFolder, BufferedReader in) throws Exception {
		Bukkit.players.clear();
		Bukkit.pluginManager = new PluginManager();
		Bukkit.running = true;
		ClassLoader loader = new URLClassLoader(new URL[] { plugin.toURI().toURL() }, StandInServer.class.getClassLoader());
		Map<String, Object> description;
		try (InputStream yml = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(yml);
		}
		Map<String, PluginCommand> labels = new HashMap<>();
		for (Map.Entry<String, Map<String, Object>> declared : ((Map<String, Map<String, Object>>) description.get("commands")).entrySet()) {
			PluginCommand command = new PluginCommand(declared.getKey());
			labels.put(declared.getKey(), command);
			Object aliases = declared.getValue().get("aliases");
			for (Object alias : aliases instanceof List ? (List<Object>) aliases : Collections.singletonList(aliases)) {
				if (alias != null) {
					labels.put(alias.toString(), command);
				}
			}
		}
		JavaPlugin main = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		main.init(new File(pluginsFolder, (String) description.get("name")), labels);
		main.onEnable();

		CommandSender console = message -> System.out.println("[console] " + message);
		String line;
		while (Bukkit.running && (line = in.readLine()) != null && !line.trim().equals("stop")) {
			String[] words = line.trim().split("\\s+");
			try {
				if (words[0].equals("join")) {
					Bukkit.players.put(words[1].toLowerCase(), new Player(words[1], words.length > 2 && words[2].equals("op")));
				} else if (words[0].equals("move")) {
					Player player = Bukkit.getPlayerExact(words[1]);
					PlayerMoveEvent move = new PlayerMoveEvent(player, new Location(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
					Bukkit.pluginManager.callEvent(move);
					player.teleport(move.getTo());
				} else if (words[0].startsWith("/")) {
					dispatch(labels, console, words, 0);
				} else if (words.length > 1) {
					dispatch(labels, Bukkit.getPlayerExact(words[0]), words, 1);
				}
			} catch (RuntimeException | ReflectiveOperationException e) {
				// As a real server does, the error is printed and the server goes on.
				e.printStackTrace();
			}
		}
	}

	private static void dispatch(Map<String, PluginCommand> labels, CommandSender sender, String[] words, int at) {
		String label = words[at].substring(1).toLowerCase();
		PluginCommand command = labels.get(label);
		if (sender == null) {
			throw new IllegalArgumentException("No player online is named " + words[0]);
		} else if (command == null) {
			sender.sendMessage("Unknown command. Type '/help' for help.");
		} else {
			command.execute(sender, label, Arrays.copyOfRange(words, at + 1, words.length));
		}
	}
}
