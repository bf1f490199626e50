/*
 * Empty client-to-server packet asking the server to end the player's downed state.
 * StreamCodec.unit writes no bytes and decodes to the one shared instance. ModPayloads routes it
 * to FinishDownHandler.
 */
package com.garrara.lastbreath.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record FinishDownPayload() implements CustomPacketPayload {
	public static final Type<FinishDownPayload> TYPE =
			new Type<>(ResourceLocation.fromNamespaceAndPath("last_breath", "finish_down"));

	public static final StreamCodec<RegistryFriendlyByteBuf, FinishDownPayload> STREAM_CODEC =
			StreamCodec.unit(new FinishDownPayload());

	@Override
	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}
}
