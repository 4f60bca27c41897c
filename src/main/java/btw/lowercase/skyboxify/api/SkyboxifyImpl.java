/*
 * Client entrypoint that first swaps in config/skyboxify.json when that file exists, then hooks
 * the one shared SkyboxManager into the tick and sky events and loads skyboxes from the
 * resourcepacks folder. Both paths are resolved against the working directory, and the static
 * accessors hand out that manager and whichever config object is current.
 */
package btw.lowercase.skyboxify.api;

import btw.lowercase.skyboxify.config.SkyboxifyConfig;
import btw.lowercase.skyboxify.skybox.SkyboxManager;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.ClientModInitializer;

public class SkyboxifyImpl implements ClientModInitializer {
	private static final SkyboxManager SKYBOX_MANAGER = new SkyboxManager();
	/**
	 * Not final because initialization replaces it with the Gson-read object; without the file the
	 * flag keeps its false default.
	 */
	private static SkyboxifyConfig config = new SkyboxifyConfig();

	public static SkyboxManager skyboxManager() {
		return SKYBOX_MANAGER;
	}

	public static SkyboxifyConfig config() {
		return config;
	}

	@Override
	public void onInitializeClient() {
		final Path configFile = Path.of("config", "skyboxify.json");
		try {
			if (Files.exists(configFile)) {
				config = new Gson().fromJson(Files.readString(configFile), SkyboxifyConfig.class);
			}

			SKYBOX_MANAGER.register();
			SKYBOX_MANAGER.load(Path.of("resourcepacks"));
		} catch (IOException e) {
			// Only reading the config or walking the pack folder ends up here, since load catches
			// errors for each skybox file itself.
			throw new UncheckedIOException(e);
		}
	}
}
