// Stand-in: the codec library's record codec.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.function.BiFunction;
import java.util.function.Function;

public interface RecordCodecBuilder {
	static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
		return builder.apply(new Instance<>());
	}

	record Instance<O>() {
		/**
		 * Takes two fields only; the library's group accepts up to sixteen.
		 */
		public <F1, F2> Fields<O, F1, F2> group(MapCodec<F1> first, MapCodec<F2> second) {
			return new Fields<>(first, second);
		}
	}

	record Fields<O, F1, F2>(MapCodec<F1> first, MapCodec<F2> second) {
		public Codec<O> apply(Instance<O> instance, BiFunction<F1, F2, O> constructor) {
			return json -> constructor.apply(first.decode(json.getAsJsonObject()), second.decode(json.getAsJsonObject()));
		}
	}
}
