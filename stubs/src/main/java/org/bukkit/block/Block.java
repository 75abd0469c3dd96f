// Stand-in for the server API: one block of a world.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
	private final Location location;
	private final Material type;

	public Block(World world, int x, int y, int z, Material type) {
		this.location = new Location(world, x, y, z, 0, 0);
		this.type = type;
	}

	public Location getLocation() {
		return location;
	}

	public Material getType() {
		return type;
	}
}
