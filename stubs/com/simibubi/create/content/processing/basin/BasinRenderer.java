// Stand-in for Create's BasinRenderer.
package com.simibubi.create.content.processing.basin;

import com.mojang.blaze3d.vertex.PoseStack;
import net.createmod.catnip.math.VecHelper;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.Vec3;

public class BasinRenderer {
    public void renderSafe(ItemRenderer itemRenderer, ItemStack stack, PoseStack ms) {
        RandomSource r = RandomSource.create();
        for (int i = 0; i <= stack.getCount() / 8; i++) {
            ms.pushPose();
            Vec3 offset = VecHelper.offsetRandomly(Vec3.ZERO, r, 1 / 16f);
            ms.translate(offset.x, offset.y, offset.z);
            itemRenderer.renderStatic(stack, null, 15, 0, ms, null, null, 0);
            ms.popPose();
        }
    }
}
