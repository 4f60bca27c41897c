/*
 * Settings object that Gson fills from the JSON config; the flag stays false unless the file sets
 * it.
 */
package btw.lowercase.skyboxify.config;

public class SkyboxifyConfig {
	public boolean showOverworldForUnknownDimension;
}
