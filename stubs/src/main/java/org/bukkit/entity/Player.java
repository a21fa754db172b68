// Stand-in for the Bukkit server API, not the real one: only what the Thunder plugin calls.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/** A player of the stand-in server: each message and each change to it is printed as "[name] ...". */
public class Player implements CommandSender {
	private final String name;
	private final boolean op;
	private Location location = new Location(0, 64, 0);
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();

	public Player(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	private void print(String what, Object value) {
		sendMessage(what + ": " + value);
	}

	public String getName() {
		return name;
	}

	/** Operators hold every permission, as they do for the permissions a plugin does not declare. */
	public boolean hasPermission(String permission) {
		return op;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		print("sound", sound);
	}

	public Location getLocation() {
		return location;
	}

	public void teleport(Location to) {
		location = to;
		print("at", to);
	}

	public void setAllowFlight(boolean flight) {
		print("allow flight", flight);
	}

	public void setGameMode(GameMode mode) {
		print("game mode", mode);
	}

	public void setHealth(double health) {
		print("health", health);
	}

	public void setFoodLevel(int value) {
		print("food", value);
	}

	public void hidePlayer(Player player) {
		print("hides", player.getName());
	}

	public void showPlayer(Player player) {
		print("shows", player.getName());
	}

	public boolean addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
		print("effect added", effect.getType());
		return true;
	}

	/** A copy, so the caller may remove effects while it walks over them. */
	public Collection<PotionEffect> getActivePotionEffects() {
		return new ArrayList<>(effects.values());
	}

	public void removePotionEffect(PotionEffectType type) {
		if (effects.remove(type) != null) {
			print("effect removed", type);
		}
	}
}
