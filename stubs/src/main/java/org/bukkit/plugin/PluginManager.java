// Stand-in for the server API: registers listeners and hands events to them.
package org.bukkit.plugin;

import java.lang.reflect.Method;

import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	/** Adds each @EventHandler method of the listener to the handler list of the event it takes. */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlerList(method.getParameterTypes()[0]).register(listener, method);
			}
		}
	}

	public void callEvent(Object event) throws ReflectiveOperationException {
		handlerList(event.getClass()).call(event);
	}

	private static HandlerList handlerList(Class<?> eventType) {
		try {
			return (HandlerList) eventType.getMethod("getHandlerList").invoke(null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(eventType.getSimpleName() + " has no handler list", e);
		}
	}
}
