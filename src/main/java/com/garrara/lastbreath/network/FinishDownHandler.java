package com.garrara.lastbreath.network;

import com.garrara.lastbreath.attachment.ModAttachments;
import com.garrara.lastbreath.handler.DownedTickHandler;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class FinishDownHandler {
	public static void handle(FinishDownPayload payload, IPayloadContext context) {
		context.enqueueWork(() -> {
			Player contextPlayer = context.player();
			if (!(contextPlayer instanceof ServerPlayer player)) return;

			boolean isDowned = player.getData(ModAttachments.DOWNED);
			if (!isDowned) return;


			player.setData(ModAttachments.FORCE_DEATH, true);
			DownedTickHandler.clearDownedState(player);
			player.kill();
		});
	}
}
