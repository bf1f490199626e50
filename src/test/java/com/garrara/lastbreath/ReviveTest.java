/*
 * Tests teammate revives in one booted game where bob, the client's player, does the reviving. A
 * sneaking interaction starts a 10 s revive. Standing up, distance, death and a second reviver are
 * checked through payloads and HUD lines.
 */
package com.garrara.lastbreath;

import static com.garrara.lastbreath.Game.*;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// bob, the client's player, revives
class ReviveTest {
    @BeforeAll
    static void start() throws Exception {
        boot("bob", null);
        play("join bob");
    }

    @Test
    void sneakingTeammateRevives() throws Exception {
        // 199 ticks leave 1 s. The 200th, 10 × 20, revives alice with 10 health and clears bob's
        // HUD.
        String out = play("join alice\nhurt alice 30 mob\nsneak bob on\ninteract bob alice\nframe\ntick 199");
        expect(out, "[net -> alice] DownedStatusPayload[downed=true, reviving=true, secondsRemaining=10]",
            "[net -> bob] ReviverStatusPayload[reviving=true, secondsRemaining=10]", "\"Reviving player... 10s\"", "reviving=true, secondsRemaining=1]");
        // The bleed-out countdown waits
        assertFalse(out.contains("secondsRemaining=44]"), out);
        out = play("tick\nstatus alice\nframe");
        expect(out, "[net -> bob] ReviverStatusPayload[reviving=false, secondsRemaining=0]",
            "[net -> alice] DownedStatusPayload[downed=false", "alice: health 10.0, pose STANDING");
        assertFalse(out.contains("[hud]"), out);
    }

    @Test
    void reviveStartsOnlyWhenAllowedAndStopsWhenBroken() throws Exception {
        // No revive starts without sneaking, on oneself, or on dave, who is not down.
        String out = play("join carol\njoin dave\nhurt carol 30 mob\ntick 20\nsneak bob off\ninteract bob carol\nsneak bob on\ninteract bob bob\ninteract bob dave");
        assertFalse(out.contains("reviving=true"), out);

        // While bob revives carol, dave's attempt gets no payload. After 30 ticks bob stops
        // sneaking, and carol's countdown goes back to 44 s.
        out = play("interact bob carol\nsneak dave on\ninteract dave carol\ntick 30\nsneak bob off\ntick\nframe");
        expect(out, "[net -> bob] ReviverStatusPayload[reviving=true, secondsRemaining=10]", "[net -> bob] ReviverStatusPayload[reviving=false",
            "[net -> carol] DownedStatusPayload[downed=true, reviving=false, secondsRemaining=44]");
        assertFalse(out.contains("[net -> dave]") || out.contains("[hud]"), out);

        String cancelled = "[net -> carol] DownedStatusPayload[downed=true, reviving=false, secondsRemaining=44]";
        // Moving bob ten blocks away, beyond the 3.0 reach, cancels the revive.
        expect(play("sneak bob on\ninteract bob carol\ntp bob 10 64 0\ntick"), cancelled);
        // bob's death cancels it too.
        expect(play("tp bob 0.5 64 0.5\ninteract bob carol\nhurt bob 30 void\ntick"), "bob died", cancelled);
        // Brings bob back for later tests.
        play("respawn bob");
    }
}
