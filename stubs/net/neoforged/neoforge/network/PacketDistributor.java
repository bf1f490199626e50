// Stand-in for part of NeoForge: sends a payload through its codec; the client's own player handles it in this process.
package net.neoforged.neoforge.network;

import net.minecraft.client.*;
import net.minecraft.network.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.neoforge.network.registration.*;

public class PacketDistributor {
	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
		// A handler runs only when the target is the client's own player; for any other player the
		// payload is just printed, whereas NeoForge sends it over that player's connection.
		send(player.getName().getString(), payload, Minecraft.getInstance().player == player ? player : null);
	}

	public static void sendToServer(CustomPacketPayload payload) { send("server", payload, Minecraft.getInstance().player); }

	@SuppressWarnings("unchecked")
	private static void send(String to, CustomPacketPayload payload, Player receiver) {
		PayloadRegistrar.Registration<CustomPacketPayload> registration = (PayloadRegistrar.Registration<CustomPacketPayload>) PayloadRegistrar.REGISTERED.get(payload.type().id());
		if (registration == null) throw new IllegalStateException("Unregistered payload " + payload.type().id());
		RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
		registration.codec().encode(buf, payload);
		CustomPacketPayload received = registration.codec().decode(buf);
		System.out.println("[net -> " + to + "] " + received);
		if (receiver != null) registration.handler().handle(received, () -> receiver);
	}
}
