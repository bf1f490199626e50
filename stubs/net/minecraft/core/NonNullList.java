// Stand-in for part of Minecraft.
package net.minecraft.core;

import java.util.*;

public class NonNullList<E> extends ArrayList<E> {
	public static <E> NonNullList<E> create() { return new NonNullList<>(); }
}
