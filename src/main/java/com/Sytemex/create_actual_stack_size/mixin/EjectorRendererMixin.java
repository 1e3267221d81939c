/*
 * Swaps the ejector renderer's single item draw for a row of copies, one per item in the stack.
 * Block items are spaced 0.1 along x and other items 0.4 along y. The first loop draws forward
 * from the starting pose, the pose is moved back to the start, and the second loop steps backward
 * before each draw.
 */
package com.Sytemex.create_actual_stack_size.mixin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.simibubi.create.content.logistics.depot.EjectorRenderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(EjectorRenderer.class)
public class EjectorRendererMixin {
    // render one copy per item, half going forward from the origin and half going backward
    @Redirect(method = "renderSafe", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/renderer/entity/ItemRenderer;renderStatic(Lnet/minecraft/world/item/ItemStack;Lnet/minecraft/world/item/ItemDisplayContext;IILcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;Lnet/minecraft/world/level/Level;I)V"))
    private void redirectedRenderStatic(ItemRenderer instance, ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack poseStack, MultiBufferSource buffer, @Nullable Level level, int seed) {
        boolean isBlockItem = stack.getItem() instanceof BlockItem;
        Vec3 move = new Vec3( 0, 0.4f , 0);
        if(isBlockItem)
            move = new Vec3(0.1f , 0 , 0);
        // Adding one before halving rounds the forward half up: a stack of 5 gives 3 forward and 2
        // backward, a stack of 4 gives 2 and 2, and an empty stack draws nothing.
        int count = stack.getCount() + 1;
        for(int i = 0; i < count / 2; i ++)
        {
            // Draw before stepping so the first copy sits exactly at the incoming pose.
            instance.renderStatic(stack, context, light, overlay, poseStack, buffer, level, seed);
            poseStack.translate(move.x, move.y, move.z);
        }
        // Integer division makes -1 * count / 2 equal minus the forward loop's step count (count 6
        // gives -3, count 5 gives -2), so this returns to the start.
        poseStack.translate(move.scale(-1 * count / 2).x, move.scale(-1 * count / 2).y, move.scale(-1 * count / 2).z);
        for(int i = 0; i < stack.getCount() / 2; i ++)
        {
            // Stepping before drawing puts the first backward copy one step behind the start
            // instead of on top of the first forward copy.
            poseStack.translate(move.scale(-1).x, move.scale(-1).y, move.scale(-1).z);
            instance.renderStatic(stack, context, light, overlay, poseStack, buffer, level, seed);
        }
    }
}
