// Stand-in for the Bukkit server API, not the real one: only what the Thunder plugin calls.
package org.bukkit;

public class Location implements Cloneable {
	private final double x, y, z;

	public Location(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public Location clone() {
		return new Location(x, y, z);
	}

	@Override
	public String toString() {
		return x + " " + y + " " + z;
	}
}
