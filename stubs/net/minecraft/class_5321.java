// Stand-in: the game's registry key.
package net.minecraft;

public record class_5321<T>(class_2960 location) {
}
