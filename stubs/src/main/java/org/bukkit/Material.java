// Stand-in for the server API: the items and blocks the plug-ins compare, with their ids.
package org.bukkit;

public enum Material {
	AIR(0), STONE(1), SPONGE(19), FENCE(85), NETHER_FENCE(113), BOW(261), STICK(280), FEATHER(288),
	SNOW_BALL(332), EGG(344), BLAZE_ROD(369), EMERALD(388);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
