// Stand-in: the game's level, its dimension keys.
package net.minecraft;

import com.mojang.serialization.Codec;

public interface class_1937 {
	Codec<class_5321<class_1937>> field_25178 = json -> new class_5321<>(class_2960.field_25139.decode(json));
	/**
	 * Unlike the game's keys, these omit the registry.
	 */
	class_5321<class_1937> field_25179 = new class_5321<>(class_2960.method_60654("overworld"));
	class_5321<class_1937> field_25180 = new class_5321<>(class_2960.method_60654("the_nether"));
	class_5321<class_1937> field_25181 = new class_5321<>(class_2960.method_60654("the_end"));
}
