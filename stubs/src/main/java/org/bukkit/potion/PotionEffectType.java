// Stand-in for the server API: the potion effects a plug-in gives.
package org.bukkit.potion;

public enum PotionEffectType {
	BLINDNESS, CONFUSION
}
