// Stand-in for part of Minecraft.
package net.minecraft.server;

import com.mojang.brigadier.*;
import net.minecraft.commands.*;
import net.minecraft.server.level.*;
import net.minecraft.server.players.*;

public class MinecraftServer {
	private final ServerLevel overworld = new ServerLevel(this);
	private final PlayerList playerList = new PlayerList();
	public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

	public ServerLevel overworld() { return overworld; }
	public PlayerList getPlayerList() { return playerList; }
}
