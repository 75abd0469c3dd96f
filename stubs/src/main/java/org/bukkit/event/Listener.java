// Stand-in for the server API: an object whose @EventHandler methods handle events.
package org.bukkit.event;

public interface Listener {
}
