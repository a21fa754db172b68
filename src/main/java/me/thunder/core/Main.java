/*
 * Writes the default config.yml if needed, listens for move events and gives five commands their
 * executors, each built with this plugin so it can reach frozenPlayers and the config; frozen
 * players are then held in place.
 */
package me.thunder.core;

import java.util.HashMap;

import me.thunder.commands.FlyCommand;
import me.thunder.commands.GamemodeCommand;
import me.thunder.commands.HealCommand;
import me.thunder.commands.ThunderFreeze;
import me.thunder.commands.VanishCommand;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	/** Each frozen player, with the location where it was frozen. */
	public HashMap<Player, Location> frozenPlayers = new HashMap<>();

	@Override
	public void onEnable() {
		// Runs before the executors are attached, so config.yml exists before any of them reads
		// its messages; an existing file is left as it is.
		saveDefaultConfig();
		Bukkit.getPluginManager().registerEvents(this, this);
		// Each name must be declared in plugin.yml, or getCommand returns null and this line
		// throws.
		getCommand("fly").setExecutor(new FlyCommand(this));
		getCommand("gamemode").setExecutor(new GamemodeCommand(this));
		getCommand("heal").setExecutor(new HealCommand(this));
		getCommand("freeze").setExecutor(new ThunderFreeze(this));
		getCommand("vanish").setExecutor(new VanishCommand(this));
	}

	/** A frozen player is held at the spot where it was frozen. */
	@EventHandler
	public void onPlayerMove(PlayerMoveEvent event) {
		if (frozenPlayers.containsKey(event.getPlayer())) {
			// Replacing the destination holds the player: frozen at 5,64,5, a move to 9,64,9 ends
			// at 5,64,5.
			event.setTo(frozenPlayers.get(event.getPlayer()));
		}
	}
}
