// Stand-in for part of Mojang's DataFixerUpper: the stand-in game saves no player data, so its codecs only name the type.
package com.mojang.serialization;

public interface Codec<A> {
	Codec<Boolean> BOOL = new Codec<>() {};
	Codec<Integer> INT = new Codec<>() {};
	Codec<Long> LONG = new Codec<>() {};
}
