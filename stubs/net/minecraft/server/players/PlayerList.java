// Stand-in for part of Minecraft.
package net.minecraft.server.players;

import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;

public class PlayerList {
	public final List<ServerPlayer> players = new ArrayList<>();

	public ServerPlayer getPlayer(UUID id) { return players.stream().filter(p -> p.getUUID().equals(id)).findFirst().orElse(null); }
	public ServerPlayer getPlayerByName(String name) { return players.stream().filter(p -> p.getName().getString().equals(name)).findFirst().orElse(null); }
	/**
	 * This prints the message once and ignores overlay, which Minecraft uses to show the text
	 * above the hotbar.
	 */
	public void broadcastSystemMessage(Component message, boolean overlay) { System.out.println("[chat] " + message.getString()); }
}
