// Stand-in: the game's client level.
package net.minecraft;

public record class_638(class_5321<class_1937> method_27983, long method_8532, float skyAngle, float rainLevel, float thunderLevel) {
	public float method_30274(float partialTick) {
		return skyAngle;
	}

	/**
	 * Ignores partialTick; the game interpolates rain between ticks.
	 */
	public float method_8430(float partialTick) {
		return rainLevel;
	}

	public float method_8478(float partialTick) {
		return thunderLevel;
	}
}
