/*
 * Toggles flight for the player who runs the command. Each toggle flips membership in a
 * per-instance list, sends the configured prefix plus an on/off message with '&' colour codes
 * translated, and then sets whether the player may fly.
 */
package me.thunder.commands;

import java.util.ArrayList;

import me.thunder.core.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FlyCommand implements CommandExecutor {
	/**
	 * The toggle direction comes from membership in this list, not from the player's current
	 * allow-flight flag. It belongs to this executor instance only.
	 */
	private ArrayList<Player> list_of_flying_people = new ArrayList<>();
	Main plugin;

	public FlyCommand(Main main) {
		this.plugin = main;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {
			Player player = (Player) sender;
			
			// Without the permission, the player gets this fixed reply instead of the configured
			// no-permission text.
			if (!player.hasPermission("thunder.fly")) {
				player.sendMessage("Unknown command. Type '/help' for help.");
				return true;
			} else {
				if (list_of_flying_people.contains(player)) {
					list_of_flying_people.remove(player);
					String message = this.plugin.getConfig().getString("prefix") + this.plugin.getConfig().getString("message-fly-off");
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
					player.setAllowFlight(false);
				} else if (!list_of_flying_people.contains(player)) {
					list_of_flying_people.add(player);
					String message = this.plugin.getConfig().getString("prefix") + this.plugin.getConfig().getString("message-fly-on");
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
					player.setAllowFlight(true);
				}
			}
		} else {
			// Non-player senders get only a line on standard output, not a chat reply.
			System.out.println("You must be a player to fly.");
		}
		return true;
	}

}
