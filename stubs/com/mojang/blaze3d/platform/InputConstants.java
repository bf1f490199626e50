// Stand-in for part of Minecraft.
package com.mojang.blaze3d.platform;

public class InputConstants {
	public enum Type { KEYSYM }
}
