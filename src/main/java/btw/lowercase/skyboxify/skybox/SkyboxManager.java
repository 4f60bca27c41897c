/*
 * Owns the loaded skyboxes: load decodes them from pack folders, and register wires them to the
 * client tick and three sky events. In each frame, extraction clears the extractor and queues
 * draws from the active skyboxes, and the sun-moon-stars or end-sky hook later replays that queue.
 * Nothing is drawn until register has run, and load only appends to the list.
 */
package btw.lowercase.skyboxify.skybox;

import btw.lowercase.skyboxify.skybox.impl.Skybox;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class SkyboxManager {
	private final List<Skybox> skyboxes = new ArrayList<>();

	public boolean isEnabled() {
		return !this.skyboxes.isEmpty();
	}

	public void register() {
		ClientTickEvents.END_WORLD_TICK.register(clientLevel -> this.skyboxes.forEach(skybox -> skybox.tick(clientLevel)));
		SkyEvents.EXTRACTION.register((extractor, clientLevel, alpha) -> {
			// The extractor keeps its queue between frames, so without this clear each frame would
			// replay earlier frames' draws as well.
			extractor.clear();
			this.skyboxes.stream().filter(Skybox::isActive).forEach(skybox -> skybox.extractRenderState(extractor, clientLevel, alpha));
		});
		SkyEvents.SUN_MOON_STARS.register((extractor, isInNether) -> {
			// Replays the queued layers where vanilla draws sun, moon and stars; returning false
			// in the Nether vetoes those vanilla bodies there.
			extractor.render();
			return !isInNether;
		});
		// The End takes its own sky path, so the same queue is replayed after the end sky instead.
		SkyEvents.END_SKY_AFTER.register(extractor -> extractor.render());
	}

	public void load(Path resourcePacks) throws IOException {
		// With no folder nothing is loaded and isEnabled stays false.
		if (!Files.isDirectory(resourcePacks)) {
			return;
		}

		// Paths are matched relative to the folder and each glob star spans one name, so only
		// pack/assets/namespace/skyboxify/name.json matches, e.g.
		// mypack/assets/minecraft/skyboxify/night.json; zip files are not opened.
		for (Path file : Files.walk(resourcePacks).map(resourcePacks::relativize).filter(FileSystems.getDefault().getPathMatcher("glob:*/assets/*/skyboxify/*.json")::matches).toList()) {
			try {
				final Skybox skybox = Skybox.CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString(Files.readString(resourcePacks.resolve(file)))).getOrThrow();
				// The first relative segment is the pack folder, mypack in the example above.
				skybox.setPackName(file.getName(0).toString());
				this.skyboxes.add(skybox);
			} catch (IOException | RuntimeException e) {
				System.err.println("Skipped skybox " + file + ": " + e.getMessage());
			}
		}
	}
}
