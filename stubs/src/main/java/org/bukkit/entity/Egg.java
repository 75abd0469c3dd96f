// Stand-in for the server API: a thrown egg.
package org.bukkit.entity;

public class Egg extends Entity {
}
