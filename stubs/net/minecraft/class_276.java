// Stand-in: the game's render target, a line per draw.
package net.minecraft;

import java.util.ArrayList;

public class class_276 extends ArrayList<String> {
	public void draw(class_2960 texture, float alpha, float rotation) {
		add(texture + " alpha " + alpha + " rotation " + rotation);
	}
}
