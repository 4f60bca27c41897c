// Stand-in: the codec library's field codec.
package com.mojang.serialization;

import com.google.gson.JsonObject;

import java.util.function.Function;

public interface MapCodec<A> {
	A decode(JsonObject object);

	default <O> MapCodec<A> forGetter(Function<O, A> getter) {
		return this;
	}
}
