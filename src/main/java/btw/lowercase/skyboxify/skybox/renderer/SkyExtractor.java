/*
 * Queues sky draws as closures during extraction and runs them against the render target only when
 * render is called, so the two steps can happen at different points in a frame. The queue lasts
 * until clear, and render can replay it any number of times.
 */
package btw.lowercase.skyboxify.skybox.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_276;
import net.minecraft.class_2960;

public class SkyExtractor {
	private final class_276 renderTarget;
	private final List<Runnable> draws = new ArrayList<>();

	public SkyExtractor(class_276 renderTarget) {
		this.renderTarget = renderTarget;
	}

	public void add(class_2960 texture, float alpha, float rotation) {
		// Texture, alpha and rotation are captured now, but the target's draw only receives them
		// when render runs.
		this.draws.add(() -> this.renderTarget.draw(texture, alpha, rotation));
	}

	public void clear() {
		this.draws.clear();
	}

	public void render() {
		this.draws.forEach(Runnable::run);
	}
}
