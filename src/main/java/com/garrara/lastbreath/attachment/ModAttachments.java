/*
 * Declares the per-player attachment types through one deferred register. Each constant is a
 * supplier that resolves to its type once ATTACHMENT_TYPES has been registered. DOWNED,
 * DOWNED_TICKS and MEDKIT_COOLDOWN_END go through the codec overload and are serialized, while the
 * other five have no codec.
 */
package com.garrara.lastbreath.attachment;

import com.garrara.lastbreath.LastBreathMod;
import com.mojang.serialization.Codec;

import java.util.function.Supplier;

import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

// Downed, revive and medkit state kept on each player
public class ModAttachments {
    /**
     * Every name registered below becomes a key in the mod id's namespace.
     */
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES =
            DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, LastBreathMod.MODID);

    public static final Supplier<AttachmentType<Boolean>> DOWNED = register("downed", () -> false, Codec.BOOL);
    /**
     * This and the other two-argument registrations have no codec, so they are not written out and
     * read as their defaults after the player is reloaded.
     */
    public static final Supplier<AttachmentType<Boolean>> FORCE_DEATH = register("force_death", () -> false);
    public static final Supplier<AttachmentType<Boolean>> USING_MEDKIT = register("using_medkit", () -> false);
    public static final Supplier<AttachmentType<Boolean>> REVIVING = register("reviving", () -> false);
    public static final Supplier<AttachmentType<Integer>> DOWNED_TICKS = register("downed_ticks", () -> 0, Codec.INT);
    public static final Supplier<AttachmentType<Integer>> REVIVING_TICKS = register("reviving_ticks", () -> 0);
    public static final Supplier<AttachmentType<String>> REVIVER_UUID = register("reviver_uuid", () -> "");
    // Game time at which the medkit can be used again
    public static final Supplier<AttachmentType<Long>> MEDKIT_COOLDOWN_END = register("medkit_cooldown_end", () -> 0L, Codec.LONG);

    /**
     * The default is passed as a supplier, so each holder gets its own starting value when the
     * attachment is first read.
     */
    private static <T> Supplier<AttachmentType<T>> register(String name, Supplier<T> defaultValue) {
        // The builder runs inside the registration lambda, so no type is built before the register
        // fires.
        return ATTACHMENT_TYPES.register(name, () -> AttachmentType.builder(defaultValue).build());
    }

    // Saved with the player, so logging out keeps the downed state and the cooldown
    private static <T> Supplier<AttachmentType<T>> register(String name, Supplier<T> defaultValue, Codec<T> codec) {
        return ATTACHMENT_TYPES.register(name, () -> AttachmentType.builder(defaultValue).serialize(codec).build());
    }
}
