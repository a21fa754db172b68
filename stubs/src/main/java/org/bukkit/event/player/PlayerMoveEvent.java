// Stand-in for the Bukkit server API, not the real one: only what the Thunder plugin calls.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/** A player tries to walk to a location; the player ends where getTo says once every handler has run. */
public class PlayerMoveEvent {
	private final Player player;
	private Location to;

	public PlayerMoveEvent(Player player, Location to) {
		this.player = player;
		this.to = to;
	}

	public Player getPlayer() {
		return player;
	}

	public Location getTo() {
		return to;
	}

	public void setTo(Location to) {
		this.to = to;
	}
}
