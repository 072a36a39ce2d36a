// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.Location;

public class Player extends Entity {
	String name;
	public Player(String name, Location location) {super(location); this.name = name;}
	/**
	 * This prints to standard output instead of sending chat.
	 */
	public void sendMessage(String message) {System.out.println(name + ": " + message);}
}
