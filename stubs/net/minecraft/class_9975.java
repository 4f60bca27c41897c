// Stand-in: the game's sky renderer.
package net.minecraft;

public class class_9975 {
}
