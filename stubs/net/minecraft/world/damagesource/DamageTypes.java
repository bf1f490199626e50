// Stand-in for part of Minecraft.
package net.minecraft.world.damagesource;

import net.minecraft.resources.*;

public interface DamageTypes {
	ResourceKey<DamageType> FELL_OUT_OF_WORLD = key("out_of_world");
	ResourceKey<DamageType> STARVE = key("starve");
	ResourceKey<DamageType> GENERIC_KILL = key("generic_kill");
	ResourceKey<DamageType> MOB_ATTACK = key("mob");
	ResourceKey<DamageType> PLAYER_ATTACK = key("player");

	private static ResourceKey<DamageType> key(String name) { return new ResourceKey<>(ResourceLocation.withDefaultNamespace(name)); }
}
