// Stand-in for the server API: a flat world, stone at y 63 and below, air above, plus the blocks
// players place. What happens in it prints one line each on the server's console.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.util.Vector;

public class World {
	/** How far a look walks at each step, in blocks. */
	public static final double STEP = 0.01;

	public final List<Entity> entities = new ArrayList<>();
	private final List<Entity> spawned = new ArrayList<>();
	private final Map<List<Integer>, Material> placed = new HashMap<>();

	public Block getBlockAt(int x, int y, int z) {
		return new Block(this, x, y, z, placed.getOrDefault(List.of(x, y, z), y <= 63 ? Material.STONE : Material.AIR));
	}

	public Block getBlockAt(Location at) {
		return getBlockAt((int) Math.floor(at.getX()), (int) Math.floor(at.getY()), (int) Math.floor(at.getZ()));
	}

	public Block setType(Block block, Material type) {
		Location at = block.getLocation();
		placed.put(List.of((int) at.getX(), (int) at.getY(), (int) at.getZ()), type);
		return getBlockAt(at);
	}

	/** The point that lies the given distance from the eye along its look. */
	public Location along(Location eye, double distance) {
		Vector d = eye.getDirection().multiply(distance);
		return eye.add(d.x, d.y, d.z);
	}

	/** How far along its look the eye meets the first solid block, or the range when it meets none. */
	public double reach(Location eye, int range) {
		for (double t = 0; t < range; t += STEP) {
			if (getBlockAt(along(eye, t)).getType() != Material.AIR) {
				return t;
			}
		}
		return range;
	}

	public boolean createExplosion(Location at, float power) {
		return createExplosion(at, power, false);
	}

	public boolean createExplosion(Location at, float power, boolean setFire) {
		Bukkit.getServer().print("explosion at " + at + " power " + Location.format(power) + " fire " + setFire);
		return true;
	}

	public void strikeLightning(Location at) {
		Bukkit.getServer().print("lightning at " + at);
	}

	public void playEffect(Location at, Effect effect, int data) {
		Bukkit.getServer().print("effect " + effect + " at " + at + " data " + data);
	}

	public <T extends Entity> T spawn(Location at, Class<T> type) {
		try {
			T entity = type.getDeclaredConstructor().newInstance();
			entity.teleport(at);
			entities.add(entity);
			spawned.add(entity);
			return entity;
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("cannot spawn " + type.getSimpleName(), e);
		}
	}

	/** Prints what was spawned since the last call, as the plug-in has set it up by now. */
	public void printSpawned() {
		spawned.forEach(entity -> Bukkit.getServer().print("spawned " + entity));
		spawned.clear();
	}
}
