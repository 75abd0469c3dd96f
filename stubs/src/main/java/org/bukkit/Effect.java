// Stand-in for the server API: the visual effects a plug-in plays.
package org.bukkit;

public enum Effect {
	BLAZE_SHOOT
}
