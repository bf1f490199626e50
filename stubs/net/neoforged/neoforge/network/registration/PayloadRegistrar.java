// Stand-in for part of NeoForge.
package net.neoforged.neoforge.network.registration;

import java.util.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.resources.*;
import net.neoforged.neoforge.network.handling.*;

public class PayloadRegistrar {
	public record Registration<T>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {}

	public static final Map<ResourceLocation, Registration<?>> REGISTERED = new HashMap<>();

	/**
	 * Ignores the version, which NeoForge uses to match channels between client and server.
	 */
	public PayloadRegistrar versioned(String version) { return this; }

	public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
		return register(type, codec, handler);
	}

	public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
		return register(type, codec, handler);
	}

	private <T> PayloadRegistrar register(CustomPacketPayload.Type<?> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
		REGISTERED.put(type.id(), new Registration<>(codec, handler));
		return this;
	}
}
