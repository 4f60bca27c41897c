/*
 * Drives the mod through the stubbed client. The static block initializes it once, from the config
 * and resourcepacks folders under the working directory, and frame returns the lines that one
 * tick, extraction and sky pass draw. Listeners and the config object are static, so a flag set or
 * a listener added in one test carries over to later tests in the same run.
 */
package btw.lowercase.skyboxify;

import static btw.lowercase.skyboxify.skybox.SkyEvents.*;
import static net.minecraft.class_310.*;
import static net.minecraft.class_5294.class_5401.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import btw.lowercase.skyboxify.api.SkyboxifyImpl;
import btw.lowercase.skyboxify.mixins.MixinSkyRenderer_CelestialEvents;

import java.util.List;

import org.junit.jupiter.api.*;

class SkyboxifyTest {
	static {
		new SkyboxifyImpl().onInitializeClient();
	}

	@Test
	void loadsGoodFilesAndDrawsInTheirTimeWindow() throws Exception {
		// At 13000 with rain 0.5, one night layer draws with alpha 1 − 0.5 and rotation
		// 13000/24000 × 360 = 195, followed by the vanilla flag line.
		assertEquals(List.of("night:sky/stars alpha 0.5 rotation 195.0", "vanilla sun, moon and stars: true"), frame("overworld", 13000, 0.5F));
		// Outside the End every frame ends with the vanilla flag line, so a size of 1 means no
		// layer drew and a size of 2 means one did.
		assertEquals(List.of(1, 1, 2), List.of(frame("overworld", 6000, 0).size(), frame("overworld", 23500, 0).size(), frame("overworld", -1000, 0).size()));
	}

	@Test
	void drawsInItsDimension() throws Exception {
		// In the Nether no layer line appears, and the sun-moon-stars listener returns false.
		assertEquals(List.of("vanilla sun, moon and stars: false"), frame("the_nether", 13000, 0));
		// The End frame takes the end-sky path, so it has no vanilla flag line, only the End
		// layer.
		assertEquals(List.of("night:end alpha 1.0 rotation 195.0"), frame("the_end", 13000, 0));
		assertEquals(1, frame("other", 13000, 0).size());
		// This setting stays on the shared config object for any later test.
		SkyboxifyImpl.config().showOverworldForUnknownDimension = true;
		assertEquals(2, frame("other", 13000, 0).size());
	}

	@Test
	void overridesSkyTypeAndVetoes() throws Exception {
		// Vetoes only the bottom disc, which is why the bottom-disc handler is expected to return
		// false.
		SKY_DISC.register(type -> type != DiscType.BOTTOM);
		CELESTIAL.register(type -> type != CelestialType.MOON);
		// Allows every type, yet the moon stays vetoed, because one false from any listener is
		// enough.
		CELESTIAL.register(type -> true);
		// In order, the expected list holds the sky-type override results for field_25639 and
		// field_25641, the bottom-disc result, and the sun and moon toggles.
		assertEquals(List.of(field_25640, field_25641, false, true, false), List.of(handle(LEVEL_RENDERER, "skyTypeOverride", field_25639),
			handle(LEVEL_RENDERER, "skyTypeOverride", field_25641), handle(LEVEL_RENDERER, "skyDiscEvent$bottom", (Object) null),
			handle(new MixinSkyRenderer_CelestialEvents() {}, "toggleSun", null, 0F, null), handle(new MixinSkyRenderer_CelestialEvents() {}, "toggleMoon", null, 0, 0F, null)));
	}
}
