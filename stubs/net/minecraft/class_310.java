// Stand-in: the game's client; main draws a sky through the mixins.
package net.minecraft;

import btw.lowercase.skyboxify.api.SkyboxifyImpl;
import btw.lowercase.skyboxify.mixins.MixinLevelRenderer_SkyEvents;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
	private static final class_310 CLIENT = new class_310();
	public static final MixinLevelRenderer_SkyEvents LEVEL_RENDERER = new MixinLevelRenderer_SkyEvents() {};
	private final class_276 renderTarget = new class_276();

	public class_276 method_1522() {
		return renderTarget;
	}

	/**
	 * Unlike the game's client, main initializes the mod and prints one frame for the dimension,
	 * day time and rain arguments.
	 */
	public static void main(String[] args) throws Exception {
		new SkyboxifyImpl().onInitializeClient();
		frame(args[0], Long.parseLong(args[1]), Float.parseFloat(args[2])).forEach(System.out::println);
	}

	public static class_276 frame(String dimension, long dayTime, float rainLevel) throws Exception {
		// Sky angle here is linear in day time, e.g. 13000 gives 0.5417; the game's curve is not.
		class_638 level = new class_638(new class_5321<>(class_2960.method_60654(dimension)), dayTime, Math.floorMod(dayTime, 24000L) / 24000F, rainLevel, 0F);
		ClientTickEvents.END_WORLD_TICK.invoker().onEndTick(level);
		Field field = MixinLevelRenderer_SkyEvents.class.getDeclaredField("field_4088");
		field.setAccessible(true);
		field.set(LEVEL_RENDERER, CLIENT);
		class_276 lines = CLIENT.renderTarget;
		lines.clear();
		class_12076 state = new class_12076();
		handle(LEVEL_RENDERER, "extractState", new class_9975(), level, 1F, new class_243(), state, (Operation<Void>) arguments -> null);
		if (level.method_27983().equals(class_1937.field_25181)) {
			handle(LEVEL_RENDERER, "renderEndSkybox", (Object) null);
		} else {
			lines.add("vanilla sun, moon and stars: " + handle(LEVEL_RENDERER, "renderSkyboxes", new class_9975(), new class_4587(), 0F, 0, 0F, 0F, state));
		}
		return lines;
	}

	public static Object handle(Object mixin, String name, Object... args) throws Exception {
		for (Method method : mixin.getClass().getSuperclass().getDeclaredMethods()) {
			if (method.getName().equals("skyboxify$" + name)) {
				method.setAccessible(true);
				return method.invoke(mixin, args);
			}
		}
		throw new NoSuchMethodException(name);
	}
}
