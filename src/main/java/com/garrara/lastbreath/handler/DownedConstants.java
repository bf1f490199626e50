/*
 * Converts configured seconds and distance into ticks and squared distance for the downed
 * handlers, reading Config on every call.
 */
package com.garrara.lastbreath.handler;

import com.garrara.lastbreath.Config;

public class DownedConstants {
    public static int downedDurationTicks() {
        // At 20 ticks per second, 30 configured seconds become 600 ticks.
        return Config.DOWNED_DURATION_SECONDS.get() * 20; // segundos a ticks
    }

    public static int medkitDurationTicks() {
        return Config.MEDKIT_DURATION_SECONDS.get() * 20;
    }

    public static int teammateReviveDurationTicks() {
        return Config.TEAMMATE_REVIVE_DURATION_SECONDS.get() * 20;
    }

    public static double teammateReviveMaxDistanceSqr() {
        double dist = Config.TEAMMATE_REVIVE_MAX_DISTANCE.get();
        // Squared so callers can compare against distanceToSqr directly; 3 blocks gives 9.0.
        return dist * dist;
    }

    public static int medkitCooldownTicks() {
        return Config.MEDKIT_COOLDOWN_SECONDS.get() * 20;
    }
}
