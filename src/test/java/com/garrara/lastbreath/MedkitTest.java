/*
 * Uses the medkit while down to revive after its duration, cancels that revive on release and
 * blocks another use during the cooldown. It also gives up through the finish-down key. Everything
 * is checked through printed payloads, status lines and HUD text.
 */
package com.garrara.lastbreath;

import static com.garrara.lastbreath.Game.*;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// Medkit and finish-down key; alice is the client's player, each test starts her anew
class MedkitTest {
    @BeforeAll
    static void start() throws Exception {
        boot("alice", null);
        play("join alice");
    }

    @Test
    void medkitRevivesItsUser() throws Exception {
        // Using the medkit while down starts a 15 s revive. 299 ticks leave 1 s, and the 300th, 15
        // × 20, stands bob up with 10 health and the medkit consumed.
        String out = play("join bob\ngive bob last_breath:medkit\nhurt bob 30 mob\nuse bob\ntick 299");
        expect(out, "bob uses 1 last_breath:medkit: CONSUME", "[net -> bob] DownedStatusPayload[downed=true, reviving=true, secondsRemaining=15]",
            "reviving=true, secondsRemaining=1]");
        // The bleed-out countdown does not advance while the medkit works.
        assertFalse(out.contains("secondsRemaining=44]"), out);
        expect(play("tick\nstatus bob"), "[net -> bob] DownedStatusPayload[downed=false", "bob: health 10.0, pose STANDING", "inventory []");
    }

    @Test
    void releaseCooldownAndNotDown() throws Exception {
        // Used while not down, the medkit passes and stays in the inventory.
        expect(play("hurt alice 99 void\nrespawn alice\ngive alice last_breath:medkit\nuse alice\ntick\nstatus alice"),
            "alice uses 1 last_breath:medkit: PASS", "inventory [1 last_breath:medkit]");
        // Releasing the use after 20 ticks cancels the revive, and the bleed-out countdown
        // resumes.
        expect(play("hurt alice 30 mob\nuse alice\ntick 20\nrelease alice\nframe\ntick 20"), "\"Player down - 45s\"", "reviving=false, secondsRemaining=44]");

        // A completed medkit revive starts the cooldown. The next use fails, and the cooldown is
        // sent and drawn as 61 s.
        String out = play("use alice\ntick 300\ngive alice last_breath:medkit\nhurt alice 30 mob\nuse alice\nframe");
        expect(out, "[net -> alice] MedkitCooldownPayload[secondsLeft=61]", "alice uses 1 last_breath:medkit: FAIL", "\"Medkit Cooldown: 61s\"");
        // Forty ticks later, the frame no longer draws the cooldown text.
        assertFalse(play("tick 40\nframe").contains("Medkit Cooldown"));
    }

    @Test
    void finishDownKeyGivesUpOnlyWhenDown() throws Exception {
        // When she is not down, the key still sends its payload, but alice stays alive.
        expect(play("hurt alice 99 void\nrespawn alice\ntp alice 9 64 9\ngive alice minecraft:dirt\nkey M\ntick\nstatus alice"), "[net -> server] FinishDownPayload[]", "alive true");

        String out = play("hurt alice 30 mob\nkey M\ntick\nframe\nstatus alice");
        // When she is down, the key kills her at once, and her dirt goes to a grave at [9, 64, 9].
        expect(out, "[net -> server] FinishDownPayload[]", "[net -> alice] DownedStatusPayload[downed=false", "alice died",
            "Grave placed for alice at [9, 64, 9]", "alive false, inventory []");
        // After death, no HUD is drawn and she is not downed again.
        assertFalse(out.contains("[hud]") || out.substring(out.indexOf("alice died")).contains("is down"), out);
    }
}
