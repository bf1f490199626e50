/*
 * When a downed server player jumps, zeroes only the vertical velocity and keeps the horizontal
 * parts, so the jump gives no lift.
 */
package com.garrara.lastbreath.handler;

import com.garrara.lastbreath.attachment.ModAttachments;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingEvent;

@EventBusSubscriber(modid = "last_breath")
public class DownedMovementHandler {

    @SubscribeEvent
    public static void onJump(LivingEvent.LivingJumpEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (player.getData(ModAttachments.DOWNED)) {
            player.setDeltaMovement(player.getDeltaMovement().x, 0, player.getDeltaMovement().z);
        }
    }
}
