/*
 * One textured sky layer, decoded from JSON with a texture id and a start and end time pair. tick
 * copies the owning skybox's active flag, and isActive combines that flag with an inclusive time
 * window. extractRenderState queues one draw whose alpha drops with rain and whose rotation
 * follows the sky angle.
 */
package btw.lowercase.skyboxify.skybox.impl;

import btw.lowercase.skyboxify.skybox.renderer.SkyExtractor;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.class_2960;
import net.minecraft.class_638;

public class SkyLayer {
	public static final Codec<SkyLayer> CODEC = RecordCodecBuilder.create(instance -> instance
		.group(
			class_2960.field_25139.fieldOf("texture").forGetter(SkyLayer::texture),
			Codec.INT.listOf().fieldOf("time").forGetter(SkyLayer::time)
		)
		.apply(instance, SkyLayer::new)
	);

	private final class_2960 texture;
	private final List<Integer> time;
	/**
	 * Starts true so that a layer can draw before its first tick.
	 */
	private boolean active = true;

	public SkyLayer(class_2960 texture, List<Integer> time) {
		this.texture = texture;
		this.time = time;
	}

	public class_2960 texture() {
		return this.texture;
	}

	public List<Integer> time() {
		return this.time;
	}

	/**
	 * Both bounds are inclusive and the window does not wrap: with [12000, 14000], 13000 and 14000
	 * pass and 14001 fails, and a pair whose start is above its end never passes.
	 */
	public boolean isActive(long dayTime, int clampedTimeOfDay) {
		return this.active && this.time.get(0) <= clampedTimeOfDay && clampedTimeOfDay <= this.time.get(1);
	}

	public void extractRenderState(SkyExtractor extractor, class_638 clientLevel, int clampedTimeOfDay, float skyAngle, float rainLevel, float thunderLevel) {
		// With rain 0.5 and sky angle 13000/24000 ≈ 0.5417, the draw gets alpha 0.5 and rotation
		// 195.0; full rain gives alpha 0.
		extractor.add(this.texture, 1.0F - rainLevel, skyAngle * 360.0F);
	}

	public void tick(Skybox skybox, class_638 clientLevel) {
		this.active = skybox.isActive();
	}
}
