// Stand-in for Create's DepotRenderer.
package com.simibubi.create.content.logistics.depot;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.Random;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider.Context;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.util.Mth;
import net.minecraft.world.item.*;

public class DepotRenderer {
    public DepotRenderer(Context context) {}

    public static void renderItem(ItemRenderer itemRenderer, ItemStack stack, PoseStack ms) {
        Random r = new Random();
        for (int i = 0; i <= Mth.log2(stack.getCount()) / 2; i++) {
            ms.pushPose();
            ms.translate(r.nextFloat() * .0625f * i, 0, r.nextFloat() * .0625f * i);
            itemRenderer.renderStatic(stack, null, 15, 0, ms, null, null, 0);
            ms.popPose();
        }
    }
}
