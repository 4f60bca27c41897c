/*
 * Contract for a sky: tick receives the client level for per-tick updates, and extractRenderState
 * queues the sky's draws into a SkyExtractor at a given alpha.
 */
package btw.lowercase.skyboxify.skybox;

import btw.lowercase.skyboxify.skybox.renderer.SkyExtractor;

import net.minecraft.class_638;

public abstract class AbstractSkybox {
	public abstract void extractRenderState(SkyExtractor extractor, class_638 clientLevel, float alpha);

	public abstract void tick(class_638 clientLevel);
}
