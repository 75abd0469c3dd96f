// Stand-in for the server API: lit TNT, with its fuse.
package org.bukkit.entity;

public class TNTPrimed extends Entity {
	private int fuseTicks;
	private boolean incendiary;

	public void setFuseTicks(int ticks) {
		fuseTicks = ticks;
	}

	public void setIsIncendiary(boolean incendiary) {
		this.incendiary = incendiary;
	}

	@Override
	public String toString() {
		return super.toString() + " fuse ticks " + fuseTicks + " incendiary " + incendiary;
	}
}
