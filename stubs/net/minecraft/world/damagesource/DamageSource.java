// Stand-in for part of Minecraft.
package net.minecraft.world.damagesource;

import net.minecraft.resources.*;
import net.minecraft.world.entity.*;

public class DamageSource {
	private final ResourceKey<DamageType> type;
	private final Entity entity;

	public DamageSource(ResourceKey<DamageType> type, Entity entity) { this.type = type; this.entity = entity; }

	public boolean is(ResourceKey<DamageType> key) { return type == key; }
	public Entity getEntity() { return entity; }
}
