// Stand-in for the server API: a velocity or direction.
package org.bukkit.util;

import org.bukkit.Location;

public class Vector {
	public final double x, y, z;

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vector multiply(double m) {
		return new Vector(x * m, y * m, z * m);
	}

	@Override
	public String toString() {
		return Location.format(x) + " " + Location.format(y) + " " + Location.format(z);
	}
}
