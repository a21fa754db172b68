/*
 * Restores full health and food, either for the sender or for a named online player, depending on
 * the argument count. Replies use the configured prefix and message templates with '&' colour
 * codes translated. When healing another player, the sender and the target each get their own
 * message.
 */
package me.thunder.commands;

import me.thunder.core.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class HealCommand implements CommandExecutor, Listener {
	private Main plugin;

	public HealCommand(Main main) {
		this.plugin = main;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		if (sender instanceof Player) {
			Player p = (Player) sender;

			if (p.hasPermission("thunder.heal")) {
				// With no arguments the sender heals themselves.
				if (args.length == 0) {
					String message = this.plugin.getConfig().getString("prefix") + this.plugin.getConfig().getString("message-heal");
					String colormsg = ChatColor.translateAlternateColorCodes('&', message);
					p.sendMessage(colormsg);
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
					// Health is set to 20.0 and food level to 20, a full bar of each.
					p.setHealth(20.0);
					p.setFoodLevel(20);
				} else if (args.length == 1) {
					// Only an exact full-name match among online players is accepted.
					Player target = Bukkit.getPlayerExact(args[0]);
					if (target != null) {
						// The %player% token in the template becomes the target's name. replaceAll
						// treats the token as a regex, but it contains no special characters, so
						// it matches literally.
						String message = this.plugin.getConfig().getString("prefix") + this.plugin.getConfig().getString("message-heal-player").replaceAll("%player%", target.getName());
						String colormsg = ChatColor.translateAlternateColorCodes('&', message);
						p.sendMessage(colormsg);
						p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
						target.setHealth(20.0);
						target.setFoodLevel(20);
						// The target's message substitutes %getName% with the healer's name.
						String messageheal2 = this.plugin.getConfig().getString("prefix") + this.plugin.getConfig().getString("message-heal-player-told").replaceAll("%getName%", p.getName());
						String colormsg2 = ChatColor.translateAlternateColorCodes('&', messageheal2);
						target.sendMessage(colormsg2);
					} else {
						String message = this.plugin.getConfig().getString("prefix") + this.plugin.getConfig().getString("message-player-offline");
						String colormsg = ChatColor.translateAlternateColorCodes('&', message);
						p.sendMessage(colormsg);
					}

				} else {
					// Two or more arguments produce this fixed usage text after the prefix.
					String message = this.plugin.getConfig().getString("prefix") + " &eThunder <player>";
					String colormsg = ChatColor.translateAlternateColorCodes('&', message);
					p.sendMessage(colormsg);
				}

			} else {
				// The no-permission text is sent raw, without the prefix or colour translation.
				p.sendMessage(this.plugin.getConfig().getString("message-no-permission"));
			}
		}
		return true;
	}

}
