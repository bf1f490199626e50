// Stand-in for part of Minecraft: the horizontal directions, in the order of their yaw (0, 90, 180, 270).
package net.minecraft.core;

public enum Direction {
	SOUTH, WEST, NORTH, EAST;

	public static Direction fromYRot(double yRot) { return values()[Math.floorMod((int) Math.floor(yRot / 90 + 0.5), 4)]; }
	public Direction getOpposite() { return values()[(ordinal() + 2) % 4]; }
	public float toYRot() { return ordinal() * 90; }
}
