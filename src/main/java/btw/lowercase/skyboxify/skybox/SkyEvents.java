/*
 * Declares the sky hook events. Two are notify events whose invokers call every listener in turn.
 * The other three are veto events whose invokers return true only when no listener returned false,
 * so with no listeners they return true and vanilla drawing stays on. The listener interfaces and
 * the two enums give each event its callback shape and the part of the sky it asks about.
 */
package btw.lowercase.skyboxify.skybox;

import static net.fabricmc.fabric.api.event.EventFactory.createArrayBacked;

import btw.lowercase.skyboxify.skybox.renderer.SkyExtractor;

import java.util.Arrays;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_638;

public interface SkyEvents {
	Event<Extraction> EXTRACTION = createArrayBacked(Extraction.class, listeners -> (extractor, clientLevel, alpha) ->
		Arrays.stream(listeners).forEach(listener -> listener.accept(extractor, clientLevel, alpha)));

	Event<EndSkyAfter> END_SKY_AFTER = createArrayBacked(EndSkyAfter.class, listeners -> extractor ->
		Arrays.stream(listeners).forEach(listener -> listener.accept(extractor)));

	Event<SunMoonStars> SUN_MOON_STARS = createArrayBacked(SunMoonStars.class, listeners -> (extractor, isInNether) ->
		Arrays.stream(listeners).filter(listener -> !listener.accept(extractor, isInNether)).count() == 0);

	Event<SkyDisc> SKY_DISC = createArrayBacked(SkyDisc.class, listeners -> type ->
		Arrays.stream(listeners).filter(listener -> !listener.accept(type)).count() == 0);

	Event<Celestial> CELESTIAL = createArrayBacked(Celestial.class, listeners -> type ->
		Arrays.stream(listeners).filter(listener -> !listener.accept(type)).count() == 0);

	interface Extraction {
		void accept(SkyExtractor extractor, class_638 clientLevel, float alpha);
	}

	interface EndSkyAfter {
		void accept(SkyExtractor extractor);
	}

	interface SunMoonStars {
		boolean accept(SkyExtractor extractor, boolean isInNether);
	}

	interface SkyDisc {
		boolean accept(DiscType type);
	}

	interface Celestial {
		boolean accept(CelestialType type);
	}

	enum DiscType {
		TOP, BOTTOM
	}

	enum CelestialType {
		SUN, MOON, STARS
	}
}
