// Stand-in: the game's sky types.
package net.minecraft;

public interface class_5294 {
	enum class_5401 {
		field_25639, field_25640, field_25641
	}
}
