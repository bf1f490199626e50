// Stand-in for part of NeoForge.
package net.neoforged.neoforge.event.entity.living;

import java.util.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;

public class LivingDropsEvent extends LivingEvent implements ICancellableEvent {
	/**
	 * Holds item stacks; NeoForge's event holds item entities.
	 */
	public final List<ItemStack> drops;

	public LivingDropsEvent(LivingEntity entity, DamageSource source, List<ItemStack> drops) { super(entity); this.drops = drops; }
}
