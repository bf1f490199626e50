// Stand-in for part of Minecraft.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import net.minecraft.commands.*;
import net.minecraft.server.level.*;

public class EntityArgument implements ArgumentType<String> {
	public static EntityArgument player() { return new EntityArgument(); }

	public String parse(String word) { return word; }

	public static ServerPlayer getPlayer(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		ServerPlayer player = context.getSource().getServer().getPlayerList().getPlayerByName(context.getArgument(name, String.class));
		if (player == null) throw new CommandSyntaxException("No player was found");
		return player;
	}
}
