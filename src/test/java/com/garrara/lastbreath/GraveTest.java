/*
 * Checks graves made when a player carrying items dies. It covers the items moving into a grave
 * instead of dropping, where the grave is placed, that only the owner can use or break it, which
 * way its headstone text faces, and that locating one needs operator rights. All tests share one
 * boot with Dev as the client player, and each test uses players of its own.
 */
package com.garrara.lastbreath;

import static com.garrara.lastbreath.Game.*;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class GraveTest {
    @BeforeAll
    static void start() throws Exception {
        boot("Dev", null);
    }

    @Test
    void graveHoldsTheInventory() throws Exception {
        // ivy is downed by a mob, then finished by ike. Her three dirt end up in the grave at her
        // position and none drop.
        String out = play("join ivy\njoin ike\ntp ivy 10 64 0\ngive ivy minecraft:dirt 3\nhurt ivy 30 mob\nhurt ivy 30 player:ike\nstatus ivy");
        expect(out, "Grave placed for ivy at [10, 64, 0]", "inventory []");
        assertFalse(out.contains("ivy dropped"), out);
    }

    @Test
    void graveGoesToAFreeSpotOrTheGround() throws Exception {
        // jack stands inside stone, so his grave goes one block up to y 65. kate dies at y -100
        // and hers lands at [-16, 64, -16]. liam carries nothing and gets no grave.
        String out = play("join jack\njoin kate\njoin liam\nsetblock 20 64 0 stone\ntp jack 20 64 0\ngive jack minecraft:dirt\nhurt jack 30 void\n"
            + "tp kate 0 -100 0\ngive kate minecraft:dirt\nhurt kate 30 void\nhurt liam 30 void");
        expect(out, "for jack at [20, 65, 0]", "for kate at [-16, 64, -16]", "liam died");
        assertFalse(out.contains("for liam"), out);
    }

    @Test
    void onlyTheOwnerTakesItBack() throws Exception {
        // hank's use passes and takes nothing. gina gets her 70 dirt back as stacks of 64 and 6,
        // plus the medkit, after which her grave record is gone and the spot is air.
        String out = play("join gina\njoin hank\ntp gina 40 64 0\ngive gina minecraft:dirt 70\ngive gina last_breath:medkit\nhurt gina 30 void\nrespawn gina\n"
            + "useblock hank 40 64 0\nstatus hank\nuseblock gina 40 64 0\nstatus gina\n/lastbreath locategrave gina\nuseblock gina 40 64 0");
        expect(out, "hank uses last_breath:grave_block: PASS", "alive true, inventory []", "gina uses last_breath:grave_block: SUCCESS",
            "inventory [64 minecraft:dirt, 6 minecraft:dirt, 1 last_breath:medkit]", "gina doesn't have an active grave.", "gina uses minecraft:air");
    }

    @Test
    void othersCantBreakIt() throws Exception {
        // noah can't break it in survival or in creative, and mia can still take her items back.
        String out = play("join mia\njoin noah\ntp mia 30 64 0\ngive mia minecraft:dirt\nhurt mia 30 void\n"
            + "break noah 30 64 0\ngamemode noah creative\nbreak noah 30 64 0\nuseblock mia 30 64 0");
        expect(out, "noah can't break last_breath:grave_block", "[noah action bar] You can't break someone else's grave!", "grave_block: SUCCESS");
    }

    // Looking south, the grave faces north; looking west, it faces east
    @Test
    void headstoneFacesWhereThePlayerCameFrom() throws Exception {
        // The first grave's three text lines step down from y 64.83 to 64.50 at z 0.74. The second
        // grave's RIP sits at x 60.26, z 0.58.
        String out = play("join olive\ntp olive 50 64 0 0\ngive olive minecraft:dirt\nhurt olive 30 void\nlook 50 64 0\n"
            + "respawn olive\ntp olive 60 64 0 90\ngive olive minecraft:dirt\nhurt olive 30 void\nlook 60 64 0");
        expect(out, "\"RIP\" at (50.58, 64.83, 0.74)", "\"olive\" at (50.63, 64.67, 0.74)", "\"REST IN PEACE\" at (50.83, 64.50, 0.74)",
            "\"RIP\" at (60.26, 64.83, 0.58)");
    }

    @Test
    void locateGraveIsForOps() throws Exception {
        // The server console can locate any grave. quin, not an op, gets an unknown command until
        // opped, then an error because quin has no grave. An unknown name fails in the player
        // argument.
        String out = play("join pete\njoin quin\ntp pete 70 64 0\ngive pete minecraft:dirt\nhurt pete 30 void\n/lastbreath locategrave pete\n"
            + "as quin /lastbreath locategrave pete\nop quin\nas quin /lastbreath locategrave quin\n/lastbreath locategrave nobody");
        expect(out, "[Server] pete's grave is at [70, 64, 0] in minecraft:overworld", "[quin] error: Unknown or incomplete command",
            "[quin] error: quin doesn't have an active grave.", "[Server] error: No player was found");
    }
}
