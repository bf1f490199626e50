/*
 * Registers an operator-only /lastbreath locategrave <player> command. It looks up the target's
 * grave through GraveSavedData for the level the target is in now, then reports the grave's block
 * position and dimension to the command source, or a failure when none is recorded.
 */
package com.garrara.lastbreath.command;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.garrara.lastbreath.data.GraveSavedData;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.core.GlobalPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber(modid = "last_breath")
public class GraveCommand {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        // The permission check on the root literal covers the whole subtree, and locateGrave is
        // attached only under the player argument.
        event.getDispatcher().register(
            Commands.literal("lastbreath")
                .requires(source -> source.hasPermission(Commands.LEVEL_GAMEMASTERS)) // Nivel 2: OPs
                .then(Commands.literal("locategrave")
                    .then(Commands.argument("player", EntityArgument.player())
                        .executes(GraveCommand::locateGrave)
                    )
                )
        );
    }

    /**
     * Returns 1 when a grave is found and 0 otherwise; Brigadier uses this as the command's
     * result.
     */
    private static int locateGrave(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        ServerPlayer target = EntityArgument.getPlayer(context, "player");
        CommandSourceStack source = context.getSource();

        GlobalPos gravePos = GraveSavedData.get(target.serverLevel()).getGrave(target.getUUID());

        if (gravePos == null) {
            source.sendFailure(Component.literal(target.getName().getString() + " doesn't have an active grave."));
            return 0;
        }

        // The false flag keeps the success message from being broadcast to other operators; output
        // looks like "...'s grave is at [12, 64, -30] in minecraft:overworld".
        source.sendSuccess(() -> Component.literal(String.format(
            "%s's grave is at [%d, %d, %d] in %s",
            target.getName().getString(),
            gravePos.pos().getX(),
            gravePos.pos().getY(),
            gravePos.pos().getZ(),
            gravePos.dimension().location()
        )), false);

        return 1;
    }
}
