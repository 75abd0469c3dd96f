// Stand-in for the server API: the handlers registered for one event type.
package org.bukkit.event;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class HandlerList {
	private static final List<HandlerList> ALL = new ArrayList<>();

	private record Handler(Listener listener, Method method) {
	}

	private final List<Handler> handlers = new ArrayList<>();

	public HandlerList() {
		ALL.add(this);
	}

	public void register(Listener listener, Method method) {
		handlers.add(new Handler(listener, method));
	}

	/** Removes every handler of that listener from this event. */
	public void unregister(Listener listener) {
		handlers.removeIf(handler -> handler.listener() == listener);
	}

	/** Removes every handler of that listener from every event. */
	public static void unregisterAll(Listener listener) {
		ALL.forEach(list -> list.unregister(listener));
	}

	public static void unregisterAll() {
		ALL.forEach(list -> list.handlers.clear());
	}

	/** Hands the event to every handler registered, in the order they were registered. */
	public void call(Object event) throws ReflectiveOperationException {
		for (Handler handler : List.copyOf(handlers)) {
			handler.method().invoke(handler.listener(), event);
		}
	}
}
