/*
 * Sets a game mode for the sender, or for a named online player, from one or two command
 * arguments. The mode token is matched case-insensitively against a number 0-3, the full mode name
 * or a short alias. Every match reads the prefix plus a per-mode message from the plugin config,
 * translates '&' colour codes, plays the level-up sound at the sender's location and applies the
 * mode. Message keys end in the mode number: 0 survival, 1 creative, 2 adventure, 3 spectator.
 */
package me.thunder.commands;

import me.thunder.core.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class GamemodeCommand implements CommandExecutor, Listener {
	/**
	 * The plugin is used only to read message text from its configuration on each call, so config
	 * changes show up on the next command.
	 */
	private Main plugin;

	public GamemodeCommand(Main main) {
		this.plugin = main;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		if (sender instanceof Player) {
			Player p = (Player) sender;

			// The permission check gates both the self form and the target form.
			if (p.hasPermission("thunder.gamemode")) {
				// With one argument the sender changes their own mode. For example, "/gm Creative"
				// fails the "0"/"survival" test and matches the next branch, because
				// equalsIgnoreCase ignores case.
				if (args.length == 1) {
					if (args[0].equalsIgnoreCase("0") || args[0].equalsIgnoreCase("survival")) {
						String message = this.plugin.getConfig().getString("prefix") + this.plugin.getConfig().getString("message-gamemode-0");
						String colormsg = ChatColor.translateAlternateColorCodes('&', message);
						p.sendMessage(colormsg);
						// Volume and pitch are both 1, and the sound is heard only by the sender.
						p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
						// The confirmation message is sent before the mode actually changes.
						p.setGameMode(GameMode.SURVIVAL);
					} else if (args[0].equalsIgnoreCase("1") || args[0].equalsIgnoreCase("creative")) {
						String message = this.plugin.getConfig().getString("prefix") + this.plugin.getConfig().getString("message-gamemode-1");
						String colormsg = ChatColor.translateAlternateColorCodes('&', message);
						p.sendMessage(colormsg);
						p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
						p.setGameMode(GameMode.CREATIVE);
					} else if (args[0].equalsIgnoreCase("2") || args[0].equalsIgnoreCase("adventure")) {
						String message = this.plugin.getConfig().getString("prefix") + this.plugin.getConfig().getString("message-gamemode-2");
						String colormsg = ChatColor.translateAlternateColorCodes('&', message);
						p.sendMessage(colormsg);
						p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
						p.setGameMode(GameMode.ADVENTURE);
					} else if (args[0].equalsIgnoreCase("3") || args[0].equalsIgnoreCase("spectator")) {
						String message = this.plugin.getConfig().getString("prefix") + this.plugin.getConfig().getString("message-gamemode-3");
						String colormsg = ChatColor.translateAlternateColorCodes('&', message);
						p.sendMessage(colormsg);
						p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
						p.setGameMode(GameMode.SPECTATOR);
					} else if (args[0].equalsIgnoreCase("s") || args[0].equalsIgnoreCase("survival")) {
						String message = this.plugin.getConfig().getString("prefix") + this.plugin.getConfig().getString("message-gamemode-0");
						String colormsg = ChatColor.translateAlternateColorCodes('&', message);
						p.sendMessage(colormsg);
						p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
						p.setGameMode(GameMode.SURVIVAL);
					} else if (args[0].equalsIgnoreCase("c") || args[0].equalsIgnoreCase("creative")) {
						String message = this.plugin.getConfig().getString("prefix") + this.plugin.getConfig().getString("message-gamemode-1");
						String colormsg = ChatColor.translateAlternateColorCodes('&', message);
						p.sendMessage(colormsg);
						p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
						p.setGameMode(GameMode.CREATIVE);
					} else if (args[0].equalsIgnoreCase("a") || args[0].equalsIgnoreCase("adventure")) {
						String message = this.plugin.getConfig().getString("prefix") + this.plugin.getConfig().getString("message-gamemode-2");
						String colormsg = ChatColor.translateAlternateColorCodes('&', message);
						p.sendMessage(colormsg);
						p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
						p.setGameMode(GameMode.ADVENTURE);
					} else if (args[0].equalsIgnoreCase("sp") || args[0].equalsIgnoreCase("spectator")) {
						String message = this.plugin.getConfig().getString("prefix") + this.plugin.getConfig().getString("message-gamemode-3");
						String colormsg = ChatColor.translateAlternateColorCodes('&', message);
						p.sendMessage(colormsg);
						p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
						p.setGameMode(GameMode.SPECTATOR);
					} else {
						// An unrecognised token gets a plain usage line with no prefix or colour
						// translation.
						p.sendMessage(": /gm 0-3 <name>");
					}

				} else if (args.length == 2) {
					// An exact lookup needs the full name and does no prefix matching. It returns
					// null when no such player is online.
					Player target = Bukkit.getPlayerExact(args[1]);
					if (target != null) {
						if (args[0].equalsIgnoreCase("0") || args[0].equalsIgnoreCase("survival")) {
							// The sender gets a plain confirmation and the sound, while the target
							// gets the configured per-mode message after the mode is set.
							p.sendMessage("have change gamemode " + target.getName());
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
							target.setGameMode(GameMode.SURVIVAL);
							String message = this.plugin.getConfig().getString("prefix") + this.plugin.getConfig().getString("message-gamemode-0");
							String colormsg = ChatColor.translateAlternateColorCodes('&', message);
							target.sendMessage(colormsg);
						} else if (args[0].equalsIgnoreCase("1") || args[0].equalsIgnoreCase("creative")) {
							p.sendMessage("have change gamemode " + target.getName());
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
							target.setGameMode(GameMode.CREATIVE);
							String message = this.plugin.getConfig().getString("prefix") + this.plugin.getConfig().getString("message-gamemode-1");
							String colormsg = ChatColor.translateAlternateColorCodes('&', message);
							target.sendMessage(colormsg);
						} else if (args[0].equalsIgnoreCase("2") || args[0].equalsIgnoreCase("adventure")) {
							p.sendMessage("have change gamemode " + target.getName());
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
							target.setGameMode(GameMode.ADVENTURE);
							String message = this.plugin.getConfig().getString("prefix") + this.plugin.getConfig().getString("message-gamemode-2");
							String colormsg = ChatColor.translateAlternateColorCodes('&', message);
							target.sendMessage(colormsg);
						} else if (args[0].equalsIgnoreCase("3") || args[0].equalsIgnoreCase("spectator")) {
							p.sendMessage("have change gamemode " + target.getName());
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
							target.setGameMode(GameMode.SPECTATOR);
							String message = this.plugin.getConfig().getString("prefix") + this.plugin.getConfig().getString("message-gamemode-3");
							String colormsg = ChatColor.translateAlternateColorCodes('&', message);
							target.sendMessage(colormsg);
						} else if (args[0].equalsIgnoreCase("s") || args[0].equalsIgnoreCase("survival")) {
							p.sendMessage("have change gamemode " + target.getName());
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
							target.setGameMode(GameMode.SURVIVAL);
							String message = this.plugin.getConfig().getString("prefix") + this.plugin.getConfig().getString("message-gamemode-0");
							String colormsg = ChatColor.translateAlternateColorCodes('&', message);
							target.sendMessage(colormsg);
						} else if (args[0].equalsIgnoreCase("c") || args[0].equalsIgnoreCase("creative")) {
							p.sendMessage("have change gamemode " + target.getName());
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
							target.setGameMode(GameMode.CREATIVE);
							String message = this.plugin.getConfig().getString("prefix") + this.plugin.getConfig().getString("message-gamemode-1");
							String colormsg = ChatColor.translateAlternateColorCodes('&', message);
							target.sendMessage(colormsg);
						} else if (args[0].equalsIgnoreCase("a") || args[0].equalsIgnoreCase("adventure")) {
							p.sendMessage("have change gamemode " + target.getName());
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
							target.setGameMode(GameMode.ADVENTURE);
							String message = this.plugin.getConfig().getString("prefix") + this.plugin.getConfig().getString("message-gamemode-2");
							String colormsg = ChatColor.translateAlternateColorCodes('&', message);
							target.sendMessage(colormsg);
						} else if (args[0].equalsIgnoreCase("sp") || args[0].equalsIgnoreCase("spectator")) {
							p.sendMessage("have change gamemode " + target.getName());
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
							target.setGameMode(GameMode.SPECTATOR);
							String message = this.plugin.getConfig().getString("prefix") + this.plugin.getConfig().getString("message-gamemode-3");
							String colormsg = ChatColor.translateAlternateColorCodes('&', message);
							target.sendMessage(colormsg);
						} else {
							// An unknown mode token here gets the same plain usage line, even
							// though the target was found.
							p.sendMessage(": /gm 0-3 <name>");
						}

					} else {
						// A missing target leaves every game mode unchanged and sends the
						// configured offline message to the sender.
						String message = this.plugin.getConfig().getString("prefix") + this.plugin.getConfig().getString("message-player-offline");
						String colormsg = ChatColor.translateAlternateColorCodes('&', message);
						p.sendMessage(colormsg);
					}
				}
			} else {
				// This text goes out without the prefix or colour translation.
				p.sendMessage(this.plugin.getConfig().getString("message-no-permission"));
			}
		}
		// Always returning true keeps Bukkit from printing the command's usage. Console senders
		// and calls with zero or more than two arguments end here without any reply.
		return true;
	}
}
