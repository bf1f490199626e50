/*
 * Boots once with a config file and checks the boot log, a few basic actions and that the
 * configured durations take effect.
 */
package com.garrara.lastbreath;

import static com.garrara.lastbreath.Game.*;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LoadingTest {
    /**
     * Kept in a field because only boot returns the startup output.
     */
    static String booted;

    @BeforeAll
    static void start() throws Exception {
        booted = boot("Dev", "downedDurationSeconds = 5\nmedkitDurationSeconds = 9999\n");
    }

    @Test
    void loadsAndRegisters() throws Exception {
        expect(booted, "Last Breath common setup", "DIRT BLOCK >> minecraft:dirt",
            "HELLO FROM CLIENT SETUP", "MINECRAFT NAME >> Dev", "LAST BREATH HUD REGISTERED", "Last Breath server starting");
        // An unknown action is reported, and the medkit appears in the combat tab.
        expect(play("join Dev\nnonsense\ntab combat\nstatus Dev\n/lastbreath locategrave Dev"),
            "Can't do 'nonsense'", "combat tab: [last_breath:medkit]", "Dev: health 20.0", "Dev doesn't have an active grave.");
    }

    // The configured 5 s downed time; 9999 is out of range, so the default
    @Test
    void configSetsTheDurations() throws Exception {
        // 5 s is 100 ticks. 99 ticks leave alice down, and the 100th, 5 × 20, kills her.
        String out = play("join alice\nhurt alice 30 mob\ntick 99\nconfig");
        expect(out, "secondsRemaining=5]", "downedDurationSeconds = 5", "medkitDurationSeconds = 15", "teammateReviveDurationSeconds = 10",
            "teammateReviveMaxDistance = 3.0", "medkitCooldownSeconds = 60");
        assertFalse(out.contains("alice died"), out);
        expect(play("tick"), "alice died");
    }
}
