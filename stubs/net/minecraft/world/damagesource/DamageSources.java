// Stand-in for part of Minecraft.
package net.minecraft.world.damagesource;

public class DamageSources {
	public DamageSource starve() { return new DamageSource(DamageTypes.STARVE, null); }
	public DamageSource genericKill() { return new DamageSource(DamageTypes.GENERIC_KILL, null); }
}
