// Stand-in for the Bukkit server API, not the real one: only what the Thunder plugin calls.
package org.bukkit;

import org.bukkit.entity.Player;

public interface OfflinePlayer {
	/** The online player of this name, or null. */
	Player getPlayer();
}
