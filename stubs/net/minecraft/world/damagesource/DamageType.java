// Stand-in for part of Minecraft.
package net.minecraft.world.damagesource;

public class DamageType {}
