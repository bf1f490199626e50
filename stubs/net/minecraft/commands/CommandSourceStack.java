// Stand-in for part of Minecraft.
package net.minecraft.commands;

import java.util.function.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.*;

public class CommandSourceStack {
	private final String name;
	private final int permission;
	private final MinecraftServer server;

	public CommandSourceStack(String name, int permission, MinecraftServer server) { this.name = name; this.permission = permission; this.server = server; }

	public boolean hasPermission(int level) { return permission >= level; }
	public MinecraftServer getServer() { return server; }
	/**
	 * This ignores the flag, which in Minecraft also sends the message to operators.
	 */
	public void sendSuccess(Supplier<Component> message, boolean broadcast) { System.out.println("[" + name + "] " + message.get().getString()); }
	public void sendFailure(Component message) { System.out.println("[" + name + "] error: " + message.getString()); }
}
