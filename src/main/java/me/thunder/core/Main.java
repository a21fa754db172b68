package me.thunder.core;

import java.util.HashMap;

import me.thunder.commands.FlyCommand;
import me.thunder.commands.GamemodeCommand;
import me.thunder.commands.HealCommand;
import me.thunder.commands.ThunderFreeze;
import me.thunder.commands.VanishCommand;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	/** Each frozen player, with the location where it was frozen. */
	public HashMap<Player, Location> frozenPlayers = new HashMap<>();

	@Override
	public void onEnable() {
		saveDefaultConfig();
		getCommand("fly").setExecutor(new FlyCommand(this));
		getCommand("gamemode").setExecutor(new GamemodeCommand(this));
		getCommand("heal").setExecutor(new HealCommand(this));
		getCommand("freeze").setExecutor(new ThunderFreeze(this));
		getCommand("vanish").setExecutor(new VanishCommand(this));
	}
}
