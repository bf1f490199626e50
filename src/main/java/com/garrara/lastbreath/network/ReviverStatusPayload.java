/*
 * Server-to-client status for a player who is reviving someone else. It carries a reviving flag
 * and a seconds count, encoded as a boolean then a varint. On the client main thread, handle
 * copies both values into the static fields of ReviverClientState.
 */
package com.garrara.lastbreath.network;

import com.garrara.lastbreath.client.ReviverClientState;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record ReviverStatusPayload(boolean reviving, int secondsRemaining) implements CustomPacketPayload {
	public static final Type<ReviverStatusPayload> TYPE =
			new Type<>(ResourceLocation.fromNamespaceAndPath("last_breath", "reviver_status"));

	public static final StreamCodec<RegistryFriendlyByteBuf, ReviverStatusPayload> STREAM_CODEC =
			StreamCodec.composite(
					ByteBufCodecs.BOOL, ReviverStatusPayload::reviving,
					ByteBufCodecs.VAR_INT, ReviverStatusPayload::secondsRemaining,
					ReviverStatusPayload::new
			);

	@Override
	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}

	public static void handle(ReviverStatusPayload payload, IPayloadContext context) {
		context.enqueueWork(() -> {
			// Unlike DownedStatusPayload, the seconds are stored even when reviving is false, so
			// the last value is overwritten every time.
			ReviverClientState.reviving = payload.reviving();
			ReviverClientState.secondsRemaining = payload.secondsRemaining();
		});
	}
}
