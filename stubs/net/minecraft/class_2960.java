// Stand-in: the game's resource location.
package net.minecraft;

import com.mojang.serialization.Codec;

public record class_2960(String location) {
	public static final Codec<class_2960> field_25139 = json -> method_60654(json.getAsString());

	public static class_2960 method_60654(String location) {
		// Accepts any characters; the game rejects invalid resource locations.
		return new class_2960(location.contains(":") ? location : "minecraft:" + location);
	}

	@Override
	public String toString() {
		return location;
	}
}
