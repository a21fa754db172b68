/*
 * Toggles whether the sender is hidden from the other players who are online. The toggle state is
 * a static list of vanished players, so it is shared by every instance of this class. Turning
 * vanish on hides the sender from each online player, and turning it off shows them again. Both
 * directions send a configured, colour-translated message.
 */
package me.thunder.commands;

import java.util.ArrayList;

import me.thunder.core.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class VanishCommand implements CommandExecutor { 
	private Main plugin;

	public VanishCommand(Main main) {
		this.plugin = main;
	}
	
	/**
	 * Static and package-visible, so it is shared across instances and reachable from other
	 * classes in this package.
	 */
	static ArrayList<Player> vanish = new ArrayList<>();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;

			// The body runs only when the registered command name is "vanish", whatever alias was
			// typed.
			if (cmd.getName().equalsIgnoreCase("vanish")) {
				if (p.hasPermission("thunder.vanish")) {
					if (vanish.contains(p)) {
						vanish.remove(p);
						String message = this.plugin.getConfig().getString("prefix") + this.plugin.getConfig().getString("message-vanish-off");
						String colormsg = ChatColor.translateAlternateColorCodes('&', message);
						p.sendMessage(colormsg);
						// The loop includes the sender.
						for(Player all : Bukkit.getOnlinePlayers()) {
							all.showPlayer(p);
						}
					} else {
						vanish.add(p);
						String message = this.plugin.getConfig().getString("prefix") + this.plugin.getConfig().getString("message-vanish-on");
						String colormsg = ChatColor.translateAlternateColorCodes('&', message);
						p.sendMessage(colormsg);
						// Only players online at this moment are covered by this call.
						for(Player all : Bukkit.getOnlinePlayers()) {
							all.hidePlayer(p);
						}
					}
				} else {
					// The no-permission text is sent raw, without the prefix or colour
					// translation.
					p.sendMessage(this.plugin.getConfig().getString("message-no-permission"));
				}
			}
		}
		return true;
	}

}
