// Stand-in for the server API: an arrow in flight.
package org.bukkit.entity;

public class Arrow extends Entity {
}
