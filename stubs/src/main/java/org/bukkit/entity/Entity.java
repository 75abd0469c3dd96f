// Stand-in for the server API: anything that stands or flies in a world.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
	private Location location;
	private Vector velocity = new Vector(0, 0, 0);
	private int fireTicks;

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public void teleport(Location to) {
		location = to;
	}

	/** The world's other entities within the given distance along each axis. */
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		Location at = getLocation();
		return getWorld().entities.stream()
				.filter(other -> other != this && Math.abs(other.getLocation().getX() - at.getX()) <= x
						&& Math.abs(other.getLocation().getY() - at.getY()) <= y
						&& Math.abs(other.getLocation().getZ() - at.getZ()) <= z)
				.toList();
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}

	public void setFireTicks(int ticks) {
		fireTicks = ticks;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + " at " + location + " velocity " + velocity + " fire ticks " + fireTicks;
	}
}
