// Stand-in: the codec library's result.
package com.mojang.serialization;

public interface DataResult<A> {
	A getOrThrow();
}
