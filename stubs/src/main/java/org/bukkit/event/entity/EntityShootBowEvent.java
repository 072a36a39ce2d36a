// Bukkit API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityShootBowEvent extends Event {
	Entity entity;
	/**
	 * This carries no bow, projectile or force, unlike Bukkit's event.
	 */
	public EntityShootBowEvent(Entity entity) {this.entity = entity;}
	public Entity getEntity() {return entity;}
}
