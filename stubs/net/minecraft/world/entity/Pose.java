// Stand-in for part of Minecraft.
package net.minecraft.world.entity;

public enum Pose { STANDING, SWIMMING, DYING }
