// Stand-in for the server API: a thrown or shot entity has hit a block.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.HandlerList;

public class ProjectileHitEvent {
	private static final HandlerList HANDLERS = new HandlerList();
	private final Entity entity;

	public ProjectileHitEvent(Entity entity) {
		this.entity = entity;
	}

	public Entity getEntity() {
		return entity;
	}

	public static HandlerList getHandlerList() {
		return HANDLERS;
	}
}
