// Stand-in for part of Minecraft.
package net.minecraft.sounds;

import net.minecraft.resources.*;

public class SoundEvents {
	public static final SoundEvent WARDEN_HEARTBEAT = new SoundEvent(ResourceLocation.withDefaultNamespace("entity.warden.heartbeat"));
}
