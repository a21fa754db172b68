// Stand-in for the Bukkit server API, not the real one: only what the Thunder plugin calls.
package org.bukkit.potion;

public enum PotionEffectType {
	BLINDNESS
}
