// Stand-in for part of Minecraft.
package net.minecraft.world.item;

import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class Item {
	public final int maxStackSize;

	public Item(Properties properties) { maxStackSize = properties.maxStackSize; }

	/**
	 * Always passes here, even for food, which Minecraft starts eating.
	 */
	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) { return InteractionResultHolder.pass(player.getItemInHand(hand)); }
	/**
	 * Always 0 here; Minecraft gives food its eating time.
	 */
	public int getUseDuration(ItemStack stack, LivingEntity entity) { return 0; }
	public void onUseTick(Level level, LivingEntity entity, ItemStack stack, int remainingUseTicks) {}
	public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {}
	public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) { return stack; }

	public static class Properties {
		private int maxStackSize = 64;

		public Properties stacksTo(int max) { maxStackSize = max; return this; }
	}
}
