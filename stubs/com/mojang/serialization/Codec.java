// Stand-in: the codec library's codec, on Gson trees.
package com.mojang.serialization;

import com.google.gson.JsonElement;

import java.util.List;
import java.util.Optional;

public interface Codec<A> {
	Codec<Integer> INT = JsonElement::getAsInt;

	A decode(JsonElement json);

	default DataResult<A> parse(JsonOps ops, JsonElement json) {
		// Errors reach getOrThrow as raw decode exceptions, not library error results.
		return () -> decode(json);
	}

	default Codec<List<A>> listOf() {
		return json -> json.getAsJsonArray().asList().stream().map(this::decode).toList();
	}

	default MapCodec<A> fieldOf(String name) {
		return object -> decode(Optional.ofNullable(object.get(name)).orElseThrow(() -> new IllegalArgumentException("No key " + name)));
	}
}
