/*
 * Static fields shared by the client-side handlers and HUD, holding the downed, revive and
 * medkit-cooldown timers they read.
 */
package com.garrara.lastbreath.client;

import net.minecraft.world.phys.Vec3;

public class DownedClientState {

    public static boolean downed = false;

    public static boolean reviving = false;
    public static int downedSecondsRemaining = 0;

    public static int reviveSecondsRemaining = 0;

    public static final int TOTAL_SECONDS = 45;

    public static Vec3 lockedPosition = Vec3.ZERO;

    public static boolean previousBobView = true;

    public static int cooldownMessageSecondsLeft = 0;

    /**
     * Compared against level game time; -1 keeps the cooldown message hidden.
     */
    public static long cooldownMessageShowUntilTick = -1L;

}
