/*
 * When one server player sneaks and uses their main hand on another downed player who is not
 * already being revived, stores the revive timer and the reviver's UUID on the downed player's
 * attachments. It then sends both clients their starting countdown. DownedTickHandler advances or
 * cancels the revive on later ticks.
 */
package com.garrara.lastbreath.handler;

import com.garrara.lastbreath.attachment.ModAttachments;
import com.garrara.lastbreath.network.DownedStatusPayload;
import com.garrara.lastbreath.network.ReviverStatusPayload;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.network.PacketDistributor;

//Starts teammate revives on sneak + interact
@EventBusSubscriber(modid = "last_breath")
public class ReviveEventHandler {

    //Player interact with another player's entity
    @SubscribeEvent
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        // The interact event fires once per hand, so this filter keeps a revive from being started
        // twice.
        if (event.getHand() != InteractionHand.MAIN_HAND) return; //Only main hand

        //Only process on server
        if (!(event.getEntity() instanceof ServerPlayer reviver)) return;
        if (!(event.getTarget() instanceof ServerPlayer downed)) return;
        if (reviver == downed) return; //Can't revive yourself

        if (!reviver.isShiftKeyDown()) return;

        if (!downed.getData(ModAttachments.DOWNED)) return;
        // A second reviver cannot take over or restart an ongoing revive.
        if (downed.getData(ModAttachments.REVIVING)) return;

        //Start revive
        downed.setData(ModAttachments.REVIVING, true);
        downed.setData(ModAttachments.REVIVING_TICKS, DownedConstants.teammateReviveDurationTicks());
        // The UUID is stored as a string, with empty meaning no reviver; DownedTickHandler parses
        // it back with UUID.fromString.
        downed.setData(ModAttachments.REVIVER_UUID, reviver.getUUID().toString());

        //Notify both clients
        PacketDistributor.sendToPlayer(downed,
            new DownedStatusPayload(true, true, DownedConstants.teammateReviveDurationTicks() / 20));
        // A 100-tick duration shows as 5 seconds.
        PacketDistributor.sendToPlayer(reviver,
            new ReviverStatusPayload(true, DownedConstants.teammateReviveDurationTicks() / 20));

        //Consume the interaction event
        event.setCanceled(true);
    }
}
