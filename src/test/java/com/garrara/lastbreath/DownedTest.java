/*
 * Drives the booted game with Game's text actions and checks the printed chat, network payloads,
 * status lines and client HUD, camera and sound output for the downed state. The class boots once
 * and every test shares that game, so players joined or hurt in one test remain for the next. Each
 * test that uses alice ends by respawning her.
 */
package com.garrara.lastbreath;

import static com.garrara.lastbreath.Game.*;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// alice is the client's player; the tests that use her leave her alive and standing
class DownedTest {
    @BeforeAll
    static void start() throws Exception {
        boot("alice", null);
        play("join alice");
    }

    @Test
    void lethalMobDamageDownsThePlayer() throws Exception {
        // The second 30-point hit lands while bob is down. He stays at 20 health and does not die.
        String out = play("join bob\nhurt bob 30 mob\nhurt bob 30 mob\nstatus bob");
        expect(out, "[chat] bob is down, revive him!", "[net -> bob] DownedStatusPayload[downed=true, reviving=false, secondsRemaining=45]",
            "bob: health 20.0, pose STANDING");
        assertFalse(out.contains("bob died"), out);
    }

    @Test
    void downedPlayerBleedsOut() throws Exception {
        // Twenty ticks are one second, so the countdown goes from 45 to 44 and health falls to
        // 19.6. carl's jump leaves no motion, and in water he rises to y 64.10.
        String out = play("join carl\njump carl\nhurt carl 30 mob\ntick 20\nstatus carl\nsetblock 5 64 5 water\ntp carl 5 64 5\ntick 2\nstatus carl");
        expect(out, "secondsRemaining=44]", "health 19.6, pose SWIMMING, at (0.50, 64.00, 0.50), motion (0.00, 0.00, 0.00)", "at (5.00, 64.10, 5.00)");
        assertFalse(out.contains("carl died"), out);
        // 20 + 2 + 878 = 900 ticks, which is exactly 45 seconds, so the countdown ends in death.
        expect(play("tick 878"), "secondsRemaining=1]", "[net -> carl] DownedStatusPayload[downed=false", "carl died");
    }

    @Test
    void deathRules() throws Exception {
        // Mob damage downs dave, and erin's hit then kills him. Void damage, a hit below the world
        // at y -70 and a hit in creative mode all kill outright.
        String out = play("join dave\njoin erin\njoin finn\njoin gus\nhurt dave 30 mob\nhurt dave 30 player:erin\nhurt finn 30 void\n"
            + "tp gus 0 -70 0\nhurt gus 30 mob\ngamemode erin creative\nhurt erin 30 mob");
        expect(out, "dave is down", "dave died", "finn died", "gus died", "erin died");
        assertFalse(out.contains("finn is") || out.contains("gus is") || out.contains("erin is"), out);
    }

    @Test
    void respawnClearsTheStateAndDownedPlayersCantJump() throws Exception {
        // A jump while down leaves motion at zero.
        expect(play("hurt alice 30 mob\njump alice\nstatus alice"), "motion (0.00, 0.00, 0.00)");
        // Respawned, the HUD is gone and a lethal hit downs her again instead of killing her
        String out = play("hurt alice 30 void\nrespawn alice\nframe\nstatus alice\nhurt alice 30 mob");
        expect(out, "alice: health 20.0, pose STANDING, at (0.50, 64.00, 0.50)", "alice is down");
        assertFalse(out.contains("[hud]"), out);
        // Returns alice to an alive, standing state for the next test.
        play("hurt alice 30 void\nrespawn alice");
    }

    @Test
    void clientShowsTheDownedState() throws Exception {
        // A non-lethal hit rolls the camera by 14.0.
        expect(play("hurt alice 5 mob\nframe"), "[camera] roll 14.0");
        // Once she is down, the roll is 0.0, the full-screen overlay starts with leading byte 00
        // and a heartbeat plays at pitch 0.80.
        expect(play("hurt alice 30 mob\nframe\ntick"), "[camera] roll 0.0", "[hud] fill 0,0 to 427,240 #00990000", "\"Player down - 45s\"",
            "[sound] minecraft:entity.warden.heartbeat pitch 0.80 volume 1.00");
        // After 400 more ticks, 25 s remain. The heartbeat pitch rises to 1.05 and the overlay's
        // leading byte rises to 23.
        expect(play("tick 400\nframe"), "pitch 1.05", "[hud] fill 0,0 to 427,240 #23990000", "\"Player down - 25s\"");
        // Once she is dead, no heartbeat sounds over the next 40 ticks.
        assertFalse(play("hurt alice 30 void\ntick 40").contains("[sound]"));
        play("respawn alice");
    }
}
