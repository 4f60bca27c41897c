/*
 * Holds one skybox decoded through CODEC: a target dimension and an ordered list of SkyLayer
 * objects. tick decides from the client level whether the skybox is active in the current
 * dimension, then ticks every layer. extractRenderState computes the time, sky angle, rain and
 * thunder values once and hands them to each layer that reports itself active for that time.
 */
package btw.lowercase.skyboxify.skybox.impl;

import btw.lowercase.skyboxify.api.SkyboxifyImpl;
import btw.lowercase.skyboxify.skybox.AbstractSkybox;
import btw.lowercase.skyboxify.skybox.renderer.SkyExtractor;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_5321;
import net.minecraft.class_638;

public class Skybox extends AbstractSkybox {
	public static final Codec<Skybox> CODEC = RecordCodecBuilder.create(instance -> instance
		.group(
			class_1937.field_25178.fieldOf("dimension").forGetter(Skybox::dimension),
			SkyLayer.CODEC.listOf().fieldOf("layers").forGetter(Skybox::layers)
		)
		.apply(instance, Skybox::new)
	);

	/**
	 * Not part of CODEC, so a decoded skybox keeps this placeholder until setPackName is called.
	 */
	private String packName = "<unknown>";
	private final List<SkyLayer> layers;
	private final class_5321<class_1937> dimension;

	/**
	 * Starts true, so the skybox counts as active until its first tick.
	 */
	private boolean active = true;

	public Skybox(class_5321<class_1937> dimension, List<SkyLayer> layers) {
		this.dimension = dimension;
		this.layers = layers;
	}

	public String packName() {
		return this.packName;
	}

	public void setPackName(String name) {
		this.packName = name;
	}

	public List<SkyLayer> layers() {
		return this.layers;
	}

	public class_5321<class_1937> dimension() {
		return this.dimension;
	}

	public boolean isActive() {
		return this.active;
	}

	@Override
	public void extractRenderState(SkyExtractor extractor, class_638 clientLevel, float alpha) {
		final long dayTime = clientLevel.method_8532();

		// For example, a dayTime of 30000 gives 6000, and a negative dayTime wraps into the day too.
		final int clampedTimeOfDay = Math.floorMod(dayTime, 24000);

		final float skyAngle = clientLevel.method_30274(alpha);

		float thunderLevel = clientLevel.method_8478(alpha);
		final float rainLevel = clientLevel.method_8430(alpha);
		// Thunder is expressed relative to rain; for example, thunder 0.3 with rain 0.6 gives 0.5.
		// With no rain the division is skipped, which avoids dividing by zero and leaves thunder
		// as read.
		if (rainLevel > 0.0F) {
			thunderLevel /= rainLevel;
		}

		for (SkyLayer layer : this.layers) {
			if (layer.isActive(dayTime, clampedTimeOfDay)) {
				layer.extractRenderState(extractor, clientLevel, clampedTimeOfDay, skyAngle, rainLevel, thunderLevel);
			}
		}
	}

	@Override
	public void tick(class_638 clientLevel) {
		final class_5321<class_1937> dimension = clientLevel.method_27983();

		// For example, with the option on, a skybox for field_25179 stays active in any dimension
		// except field_25180 and field_25181.
		final boolean allowOtherDimensions = SkyboxifyImpl.config().showOverworldForUnknownDimension && this.dimension.equals(class_1937.field_25179) &&
			(!dimension.equals(class_1937.field_25180) && !dimension.equals(class_1937.field_25181));
		
		this.active = this.dimension.equals(dimension) || allowOtherDimensions;

		// Layers are ticked even when this skybox is inactive.
		for (SkyLayer layer : this.layers) {
			layer.tick(this, clientLevel);
		}
	}
}
