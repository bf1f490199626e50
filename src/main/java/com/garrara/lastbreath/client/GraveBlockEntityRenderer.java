/*
 * Draws three centred lines on a grave block, RIP, the owner's name and REST IN PEACE, turned by
 * the block's horizontal facing. It moves the pose to the block, rotates and offsets it, scales it
 * to text size, draws, then restores the pose.
 */
package com.garrara.lastbreath.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.garrara.lastbreath.block.GraveBlock;
import com.garrara.lastbreath.block.GraveBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;

public class GraveBlockEntityRenderer implements BlockEntityRenderer<GraveBlockEntity> {

    public GraveBlockEntityRenderer(BlockEntityRendererProvider.Context ctx) {}

    @Override
    public void render(GraveBlockEntity be, float partialTicks, PoseStack pose,
                       MultiBufferSource buffer, int packedLight, int packedOverlay) {

        String owner = be.getOwnerName();
        // Graves without an owner name render no text.
        if (owner == null || owner.isEmpty()) return;

        BlockState state = be.getBlockState();
        // Guards the FACING lookup below, since getValue throws for a state without that property.
        if (!(state.getBlock() instanceof GraveBlock)) return;

        Direction facing = state.getValue(HorizontalDirectionalBlock.FACING);

        // Every transform below is undone by popPose, so renderers drawn after this one see an
        // unchanged stack.
        pose.pushPose();

        // Move to block center
        pose.translate(0.5, 0.0, 0.5);

        float yRot = facing.toYRot();
        // The 0.24 offset that follows runs along Z in this rotated frame; together with the later
        // 180 degree turn the text ends up rotated by -yRot.
        pose.mulPose(Axis.YP.rotationDegrees(-yRot - 180f));

        pose.translate(0.0, 0.0, 0.24);

        // Face player
        pose.mulPose(Axis.YP.rotationDegrees(180));

        // Height
        pose.translate(0.0, 0.75, 0.0);

        // Text scale
        float scale = 0.008333334f;

        // Flip vertically
        pose.scale(scale, -scale, scale);

        Font font = Minecraft.getInstance().font;

        String line1 = "RIP";
        String line2 = owner;
        String line3 = "REST IN PEACE";

        // Widths are halved and used as negative x so each line is centred on the block's axis.
        float textWidth1 = font.width(line1);
        float textWidth2 = font.width(line2);
        float textWidth3 = font.width(line3);

        int color = 0xFFFFFF;

        // Spread lines apart
        font.drawInBatch(
                line1,
                -textWidth1 / 2f,
                -10,
                color,
                false,
                pose.last().pose(),
                buffer,
                Font.DisplayMode.NORMAL,
                0,
                packedLight
        );

        // Lines sit 20 font units apart, at y -10, 10 and 30; at 1/120 block per unit that is one
        // sixth of a block, running downward after the vertical flip.
        font.drawInBatch(
                line2,
                -textWidth2 / 2f,
                10,
                color,
                false,
                pose.last().pose(),
                buffer,
                Font.DisplayMode.NORMAL,
                0,
                packedLight
        );

        font.drawInBatch(
                line3,
                -textWidth3 / 2f,
                30,
                color,
                false,
                pose.last().pose(),
                buffer,
                Font.DisplayMode.NORMAL,
                0,
                packedLight
        );

        pose.popPose();
    }
}
