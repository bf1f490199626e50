/*
 * Server-to-client notice that MedkitItem.use sends when a medkit is blocked by its cooldown. It
 * carries the whole seconds left as a varint. On the client main thread, handle stores the seconds
 * and sets a display deadline in game ticks.
 */
package com.garrara.lastbreath.network;

import com.garrara.lastbreath.client.DownedClientState;

import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record MedkitCooldownPayload(int secondsLeft) implements CustomPacketPayload {
	public static final Type<MedkitCooldownPayload> TYPE =
			new Type<>(ResourceLocation.fromNamespaceAndPath("last_breath", "medkit_cooldown"));

	public static final StreamCodec<RegistryFriendlyByteBuf, MedkitCooldownPayload> STREAM_CODEC =
			StreamCodec.composite(
					ByteBufCodecs.VAR_INT,
					MedkitCooldownPayload::secondsLeft,
					MedkitCooldownPayload::new
			);

	@Override
	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}

	public static void handle(MedkitCooldownPayload payload, IPayloadContext context) {
		context.enqueueWork(() -> {
			Minecraft mc = Minecraft.getInstance();
			DownedClientState.cooldownMessageSecondsLeft = payload.secondsLeft();
			// 40 ticks is two seconds at 20 ticks per second. With no level loaded, the deadline
			// becomes tick 40.
			DownedClientState.cooldownMessageShowUntilTick =
					(mc.level != null ? mc.level.getGameTime() : 0L) + 40L;
		});
	}
}
