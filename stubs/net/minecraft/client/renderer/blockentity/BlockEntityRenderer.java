// Stand-in for part of Minecraft.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.world.level.block.entity.*;

public interface BlockEntityRenderer<T extends BlockEntity> {
	void render(T blockEntity, float partialTicks, PoseStack pose, MultiBufferSource buffer, int packedLight, int packedOverlay);
}
