// Stand-in for part of Minecraft.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.living.*;

public class ServerPlayer extends Player {
	public final MinecraftServer server;
	public int permissionLevel;

	public ServerPlayer(MinecraftServer server, String name) { super(server.overworld(), name); this.server = server; }

	public ServerLevel serverLevel() { return (ServerLevel) level; }

	@Override
	protected void die(DamageSource source) {
		stopUsingItem();
		setPose(Pose.DYING);
		// Every death reads "NAME died" here, while Minecraft words the message from the damage
		// that killed the player.
		server.getPlayerList().broadcastSystemMessage(Component.literal(getName().getString() + " died"), false);
		List<ItemStack> drops = new ArrayList<>();
		for (int i = 0; i < getInventory().getContainerSize(); i++) {
			if (!getInventory().getItem(i).isEmpty()) drops.add(getInventory().getItem(i));
		}
		if (!NeoForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops)).isCanceled()) {
			drops.forEach(stack -> drop(stack, true));
			getInventory().clearContent();
		}
	}
}
