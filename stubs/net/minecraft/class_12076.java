// Stand-in: the game's level render state.
package net.minecraft;

import java.util.HashMap;

import net.fabricmc.fabric.api.client.rendering.v1.RenderStateDataKey;

public class class_12076 extends HashMap<Object, Object> {
	public void setData(RenderStateDataKey<?> key, Object value) {
		put(key, value);
	}

	public <T> T getDataOrDefault(RenderStateDataKey<T> key, T fallback) {
		return (T) getOrDefault(key, fallback);
	}
}
