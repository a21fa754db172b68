/*
 * Toggles a freeze on one named online player. State lives in the plugin's frozenPlayers map,
 * keyed by Player, with the location where the freeze began. Freezing applies heavy blindness,
 * notifies both sides and records the entry. Unfreezing notifies both sides, strips potion effects
 * and deletes the entry.
 */
package me.thunder.commands;

import me.thunder.core.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class ThunderFreeze implements CommandExecutor {
	Main plugin;

	public ThunderFreeze(Main main) {
		this.plugin = main;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Non-player senders are ignored silently.
		if (!(sender instanceof Player)) {
			return true;
		}
		Player p = (Player) sender;

		// Only exactly one argument is handled. Any other count gets no reply, and permission is
		// not checked.
		if (args.length == 1) {

			if (p.hasPermission("thunder.freeze")) {

				String targetName = args[0];
				// A non-null getPlayer() on the offline-player handle means the player is online.
				// Unknown or offline names fall through with no reply.
				if (Bukkit.getOfflinePlayer(targetName).getPlayer() != null) {
					Player target = Bukkit.getPlayer(targetName);

					// Presence in the map decides whether this call freezes or unfreezes.
					if (plugin.frozenPlayers.containsKey(target)) {
						String message1 = this.plugin.getConfig().getString("prefix")
								+ this.plugin.getConfig().getString("message-unfreeze-p").replaceAll("%player%", target.getName());
						String sendmesage = ChatColor.translateAlternateColorCodes('&', message1);
						p.sendMessage(sendmesage);
						// Each entry of the "message-unfrozen" config list goes to the target as a
						// separate colour-translated line.
						for (int i = 0; i < this.plugin.getConfig().getList("message-unfrozen").size(); i++) {
							target.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getList("message-unfrozen").get(i).toString()));
						}
						
						if (this.plugin.getConfig().getBoolean("give-item-ss") == true) {
							Bukkit.shutdown();
						} else if (this.plugin.getConfig().getString("give-item-ss") == "thunderbridge") {

						} else if (this.plugin.getConfig().getString("give-item-ss") == "") {

						}
						// This removes every active potion effect, not only the blindness added by
						// the freeze.
						for (PotionEffect effect : target.getActivePotionEffects()) {
							target.removePotionEffect(effect.getType());
						}

						plugin.frozenPlayers.remove(target);
					} else {
						// 999999 ticks is about 13.9 hours at 20 ticks per second, with amplifier
						// 9999.
						target.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 999999, 9999));
						String message1 = this.plugin.getConfig().getString("prefix")
								+ this.plugin.getConfig().getString("message-freeze-p").replaceAll("%player%", target.getName());
						String sendmesage = ChatColor.translateAlternateColorCodes('&', message1);
						p.sendMessage(sendmesage);
						for (int i = 0; i < this.plugin.getConfig().getList("message-frozen").size(); i++) {
							target.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getList("message-frozen").get(i).toString()));
						}

						// Cloning stores a separate copy of the position at freeze time.
						plugin.frozenPlayers.put(target, target.getLocation().clone());
					}
				}
			} else {
				// The no-permission reply is a fixed string, not config text.
				p.sendMessage("Unknown Command. Type '/help' for help.");
			}

		}

		return true;
	}
}
