// Stand-in for Create's EjectorRenderer.
package com.simibubi.create.content.logistics.depot;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.item.*;

public class EjectorRenderer {
    public void renderSafe(ItemRenderer itemRenderer, ItemStack stack, PoseStack ms) {
        itemRenderer.renderStatic(stack, null, 15, 0, ms, null, null, 0);
    }
}
