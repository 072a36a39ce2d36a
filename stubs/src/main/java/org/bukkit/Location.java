// Bukkit API stand-in.
package org.bukkit;

public class Location {
	World world;
	/**
	 * Coordinates are whole-block ints with no y, unlike Bukkit's double coordinates.
	 */
	int x, z;
	public Location(World world, int x, int z) {this.world = world; this.x = x; this.z = z;}
	public World getWorld() {return world;}
	public int getBlockX() {return x;}
	public int getBlockZ() {return z;}
}
