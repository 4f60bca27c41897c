// Stand-in: the game's 3D vector.
package net.minecraft;

public class class_243 {
}
