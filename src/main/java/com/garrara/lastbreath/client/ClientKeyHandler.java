/*
 * Each client tick, turns every press of the finish-down key into one FinishDownPayload sent to
 * the server.
 */
package com.garrara.lastbreath.client;

import com.garrara.lastbreath.LastBreathMod;
import com.garrara.lastbreath.network.FinishDownPayload;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = LastBreathMod.MODID, value = Dist.CLIENT)
public class ClientKeyHandler {

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {

        // Looping on consumeClick drains all presses queued since the last tick, so two quick
        // presses send two payloads.
        while (ModKeyMappings.FINISH_DOWN.consumeClick()) {
            PacketDistributor.sendToServer(new FinishDownPayload());
        }
    }
}
