// Stand-in for the Bukkit server API, not the real one: only what the Thunder plugin calls.
package org.bukkit.potion;

public class PotionEffect {
	private final PotionEffectType type;

	/** The duration is in ticks; the stand-in does not run time, so it and the amplifier are not kept. */
	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		this.type = type;
	}

	public PotionEffectType getType() {
		return type;
	}
}
