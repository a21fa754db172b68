// Stand-in for the Bukkit server API, not the real one: only what the Thunder plugin calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	/** The players online, by their name in lower case. */
	static final Map<String, Player> players = new LinkedHashMap<>();
	static PluginManager pluginManager;
	static boolean running;

	public static Player getPlayerExact(String name) {
		return players.get(name.toLowerCase());
	}

	public static Player getPlayer(String name) {
		return getPlayerExact(name);
	}

	public static OfflinePlayer getOfflinePlayer(String name) {
		return () -> getPlayerExact(name);
	}

	public static Collection<Player> getOnlinePlayers() {
		return new ArrayList<>(players.values());
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static void shutdown() {
		running = false;
	}
}
