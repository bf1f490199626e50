/*
 * Lets a downed player revive themself by holding use on a medkit. On the server, use() starts the
 * hold only if the DOWNED attachment is set and MEDKIT_COOLDOWN_END has passed. Otherwise it sends
 * a cooldown message. While the item is held, onUseTick sets USING_MEDKIT and sends revive
 * progress once per second. Letting go early in releaseUsing clears that flag and reports the
 * downed time left instead. A finished hold revives the player, starts the cooldown and uses up
 * the kit.
 */
package com.garrara.lastbreath.item;

import com.garrara.lastbreath.attachment.ModAttachments;
import com.garrara.lastbreath.handler.DownedConstants;
import com.garrara.lastbreath.handler.DownedTickHandler;
import com.garrara.lastbreath.network.DownedStatusPayload;
import com.garrara.lastbreath.network.MedkitCooldownPayload;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class MedkitItem extends Item {
	private static final int REVIVE_DURATION_TICKS = 300;
	//durationh constante

	public MedkitItem (Item.Properties properties){
		// stacksTo(1) keeps one kit per stack, so shrink(1) at the end empties the slot.
		super(properties.stacksTo(1));

	}
	@Override
	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand){
		ItemStack stack = player.getItemInHand(hand);
		// The client falls through to pass; the downed and cooldown checks run only on the server.
		if (!level.isClientSide && player instanceof ServerPlayer serverPlayer) {
			if (serverPlayer.getData(ModAttachments.DOWNED)) {
				long now = serverPlayer.level().getGameTime();
				long cooldownEnd = serverPlayer.getData(ModAttachments.MEDKIT_COOLDOWN_END);

				if (now < cooldownEnd) {
					// Adding one rounds a partial second up, so a blocked player never sees 0. For
					// example, 45 ticks left gives 45/20 = 2, plus 1 = 3 seconds.
					long secondsLeft = (cooldownEnd - now) / 20L + 1L;
					PacketDistributor.sendToPlayer(
							serverPlayer,
							new MedkitCooldownPayload((int) secondsLeft)
					);
					return InteractionResultHolder.fail(stack);
				}

				// Starting use makes the game call onUseTick every tick, and finishUsingItem once
				// the getUseDuration ticks are done.
				player.startUsingItem(hand);
				return InteractionResultHolder.consume(stack);
			}
		}

		return InteractionResultHolder.pass(stack);
	}
	@Override
	public int getUseDuration(ItemStack stack, LivingEntity entity) {
		return DownedConstants.medkitDurationTicks();
	}


	@Override
	public void onUseTick(Level level, LivingEntity livingEntity, ItemStack stack, int remainingUseTicks) {

		if (level.isClientSide) return;
		if (livingEntity instanceof ServerPlayer player) {
			//guardo estado usando
			if (!player.getData(ModAttachments.USING_MEDKIT)) {
				player.setData(ModAttachments.USING_MEDKIT, true);
			}

			// remainingUseTicks counts down from the use duration, so sending only on multiples of
			// 20 gives one packet per second. For example, 100 ticks left sends 5.
			if (remainingUseTicks % 20 == 0) {
				int secondsRemaining = remainingUseTicks / 20;
				// With reviving true, the client stores this number as the revive countdown, not
				// the downed countdown.
				PacketDistributor.sendToPlayer(player, new DownedStatusPayload(true,true, secondsRemaining));
			}
		}
	}
	@Override
	public void releaseUsing(ItemStack stack, Level level, LivingEntity livingEntity, int timeCharged) {
			if (level.isClientSide) return;
			if (livingEntity instanceof ServerPlayer player) {
				player.setData(ModAttachments.USING_MEDKIT, false);
				// Reviving false sends the downed timer back to the client. Math.max keeps a
				// negative tick count from showing as negative seconds.
				int secondsLeft = player.getData(ModAttachments.DOWNED_TICKS) / 20;
				//notif cliente
				PacketDistributor.sendToPlayer(
						player,
						new DownedStatusPayload(true, false, Math.max(secondsLeft, 0))
				);
			}
		}
	@Override
	public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity livingEntity){
		if (!level.isClientSide && livingEntity instanceof ServerPlayer player){
		DownedTickHandler.revivePlayer(player);
			// The cooldown is counted from the tick the revive finishes, not from when use
			// started.
			player.setData(
					ModAttachments.MEDKIT_COOLDOWN_END,
					player.level().getGameTime() + DownedConstants.medkitCooldownTicks()
			);
		stack.shrink(1);
		}
	return stack;
	}
}
