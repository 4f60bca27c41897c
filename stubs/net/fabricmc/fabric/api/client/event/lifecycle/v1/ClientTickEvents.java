// Stand-in: the loader API's tick events.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.Arrays;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_638;

public interface ClientTickEvents {
	Event<EndWorldTick> END_WORLD_TICK = EventFactory.createArrayBacked(EndWorldTick.class, listeners -> world ->
		Arrays.stream(listeners).forEach(listener -> listener.onEndTick(world)));

	interface EndWorldTick {
		void onEndTick(class_638 world);
	}
}
