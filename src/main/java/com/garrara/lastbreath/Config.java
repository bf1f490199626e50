/*
 * Declares the mod's common config values on one shared ModConfigSpec builder: four whole-second
 * durations and one distance in blocks, each with a default and an allowed range. The values are
 * defined in field order on BUILDER, and SPEC is built from them last.
 */
package com.garrara.lastbreath;

import net.neoforged.neoforge.common.ModConfigSpec;

// Durations of the downed state, read from config/last_breath-common.toml
public class Config {
    /**
     * This must stay above the values because static fields initialise top to bottom and each
     * value is defined on this builder.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.IntValue DOWNED_DURATION_SECONDS = BUILDER
            .comment("Seconds a downed player bleeds out before dying")
            .defineInRange("downedDurationSeconds", 45, 5, 600);

    public static final ModConfigSpec.IntValue MEDKIT_DURATION_SECONDS = BUILDER
            .comment("Seconds a medkit takes to revive its user")
            .defineInRange("medkitDurationSeconds", 15, 1, 120);

    public static final ModConfigSpec.IntValue TEAMMATE_REVIVE_DURATION_SECONDS = BUILDER
            .comment("Seconds a sneaking teammate takes to revive a downed player")
            .defineInRange("teammateReviveDurationSeconds", 10, 1, 120);

    public static final ModConfigSpec.DoubleValue TEAMMATE_REVIVE_MAX_DISTANCE = BUILDER
            .comment("Blocks a reviving teammate may be away from the downed player")
            .defineInRange("teammateReviveMaxDistance", 3.0, 1.0, 16.0);

    public static final ModConfigSpec.IntValue MEDKIT_COOLDOWN_SECONDS = BUILDER
            .comment("Seconds after a medkit revive before another medkit can be used")
            .defineInRange("medkitCooldownSeconds", 60, 0, 3600);

    static final ModConfigSpec SPEC = BUILDER.build();
}
