/*
 * Static revive flag and countdown read by DownedHudLayer's reviver message.
 */
package com.garrara.lastbreath.client;

public class ReviverClientState {
    public static boolean reviving = false;
    public static int secondsRemaining = 0;
}
