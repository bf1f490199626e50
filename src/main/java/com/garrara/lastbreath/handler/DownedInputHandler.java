/*
 * On server login, resets the jumping input flag of a player whose DOWNED attachment is still set,
 * so a downed player does not come back in mid-jump.
 */
package com.garrara.lastbreath.handler;

import com.garrara.lastbreath.attachment.ModAttachments;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

@EventBusSubscriber(modid = "last_breath")
public class DownedInputHandler {

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (player.getData(ModAttachments.DOWNED)) {
            player.setJumping(false);
        }
    }
}
