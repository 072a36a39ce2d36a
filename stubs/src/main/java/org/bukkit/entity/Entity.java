// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.Location;

public class Entity {
	/**
	 * This is a public field, while Bukkit's Entity is an interface.
	 */
	public Location location;
	public Entity(Location location) {this.location = location;}
	public Location getLocation() {return location;}
}
