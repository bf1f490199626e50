/*
 * Server-to-client packet that carries the downed flag, the reviving flag and a seconds count. The
 * codec writes two booleans, then a varint, in record order. On the client, handle copies both
 * flags into DownedClientState. It routes the seconds to either the revive or the downed
 * countdown, depending on the reviving flag.
 */
package com.garrara.lastbreath.network;

import com.garrara.lastbreath.client.DownedClientState;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record DownedStatusPayload(boolean downed, boolean reviving, int secondsRemaining) implements CustomPacketPayload {
    public static final Type<DownedStatusPayload> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("last_breath",
                    "downed_status"));

    /**
     * Encode and decode follow the order of these pairs, so both sides must agree on it.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, DownedStatusPayload> STREAM_CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.BOOL,
                    DownedStatusPayload::downed,
                    ByteBufCodecs.BOOL,
                    DownedStatusPayload::reviving,
                    ByteBufCodecs.VAR_INT,
                    DownedStatusPayload::secondsRemaining,
                    DownedStatusPayload::new
            );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(DownedStatusPayload payload, IPayloadContext context) {
        // enqueueWork moves the state change off the network thread and onto the client main
        // thread.
        context.enqueueWork(() -> {
            DownedClientState.downed = payload.downed();
            DownedClientState.reviving = payload.reviving();

            // Only one counter is written per packet; the other keeps its last value.
            if (payload.reviving()) {
                DownedClientState.reviveSecondsRemaining = payload.secondsRemaining();

            } else {
                DownedClientState.downedSecondsRemaining = payload.secondsRemaining();
            }
        });
    }
}
