/*
 * Handles a client's request to stop being downed and die. On the server thread, it ignores
 * anything that is not a ServerPlayer or a player not marked DOWNED. It then sets FORCE_DEATH,
 * clears the downed state and kills the player.
 */
package com.garrara.lastbreath.network;

import com.garrara.lastbreath.attachment.ModAttachments;
import com.garrara.lastbreath.handler.DownedTickHandler;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class FinishDownHandler {
	public static void handle(FinishDownPayload payload, IPayloadContext context) {
		context.enqueueWork(() -> {
			if (!(context.player() instanceof ServerPlayer player)) return;

			if (!player.getData(ModAttachments.DOWNED)) return;


			// The flag is set before kill(), so it is already present while the death is handled.
			player.setData(ModAttachments.FORCE_DEATH, true);
			DownedTickHandler.clearDownedState(player);
			player.kill();
		});
	}
}
