// Stand-in for part of Mojang's DataFixerUpper.
package com.mojang.serialization;

public abstract class MapCodec<A> {}
