// Stand-in: the loader API's event factory.
package net.fabricmc.fabric.api.event;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public interface EventFactory {
	/**
	 * Builds a fresh invoker each call; the loader API caches one.
	 */
	static <T> Event<T> createArrayBacked(Class<T> type, Function<T[], T> invokerFactory) {
		List<T> listeners = new ArrayList<>();
		return new Event<>() {
			public T invoker() {
				return invokerFactory.apply(listeners.toArray((T[]) Array.newInstance(type, 0)));
			}

			public void register(T listener) {
				listeners.add(listener);
			}
		};
	}
}
