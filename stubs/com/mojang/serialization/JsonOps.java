// Stand-in: the codec library's JSON format.
package com.mojang.serialization;

public enum JsonOps {
	INSTANCE
}
