/*
 * Registers the four last_breath payloads when NeoForge fires the payload registration event.
 * Three go server-to-client with their own handle methods; one goes client-to-server to
 * FinishDownHandler.
 */
package com.garrara.lastbreath.network;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@EventBusSubscriber(modid = "last_breath")
public class ModPayloads {
	@SubscribeEvent
	public static void register(RegisterPayloadHandlersEvent event) {
		// The version string is compared between client and server when they negotiate, so
		// changing it breaks connections with older builds.
		PayloadRegistrar registrar = event.registrar("last_breath")
				.versioned("1.0.0");
		registrar.playToClient(
				MedkitCooldownPayload.TYPE,
				MedkitCooldownPayload.STREAM_CODEC,
				MedkitCooldownPayload::handle
		);
		// This is the only payload the server accepts from clients.
		registrar.playToServer(FinishDownPayload.TYPE, FinishDownPayload.STREAM_CODEC, FinishDownHandler::handle);
		registrar.playToClient(
				DownedStatusPayload.TYPE,
				DownedStatusPayload.STREAM_CODEC,
				DownedStatusPayload::handle
		);
		registrar.playToClient(
				ReviverStatusPayload.TYPE,
				ReviverStatusPayload.STREAM_CODEC,
				ReviverStatusPayload::handle
		);
	}
}
