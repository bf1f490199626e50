package com.garrara.lastbreath.data;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.GlobalPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

// Each player's active grave, one per player, kept by the server
public class GraveSavedData extends SavedData {
    private final Map<UUID, GlobalPos> graves = new HashMap<>();

    // Stored on the overworld, so every dimension finds the same graves
    public static GraveSavedData get(ServerLevel level) {
        return level.getServer().overworld().getDataStorage()
            .computeIfAbsent(new Factory<>(GraveSavedData::new), "last_breath_graves");
    }

    /**
     * This replaces any earlier entry, so an older grave's position is forgotten.
     */
    public void putGrave(UUID playerUUID, GlobalPos pos) {
        graves.put(playerUUID, pos);
        setDirty();
    }

    public GlobalPos getGrave(UUID playerUUID) {
        // Gives null when the player has no grave.
        return graves.get(playerUUID);
    }

    public void removeGrave(UUID playerUUID) {
        graves.remove(playerUUID);
        setDirty();
    }
}
