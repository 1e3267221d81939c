package com.Sytemex.create_actual_stack_size.mixin;

import com.simibubi.create.content.processing.basin.BasinRenderer;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(BasinRenderer.class)
public class BasinRendererMixin {
    @Unique
    private static int cass1_21_1$current = 0;
    @Unique
    private static int cass1_21_1$max = 0;
    // remember the real stack size and inflate the count so more copies get rendered
    @Redirect(method = "renderSafe*", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/item/ItemStack;getCount()I"))
    private static int redirectGetCount(ItemStack stack)
    {
        // Stored for redirectRandomOffset, which wraps its counter at this real size.
        cass1_21_1$max = stack.getCount();
        // A stack of 3 reports 24 to the renderer.
        return stack.getCount() * 8;
    }
    // replace the random offset with a stepped offset along z, cycling up to the stack size
    @Redirect(method = "renderSafe*", at = @At(value = "INVOKE", target = "Lnet/createmod/catnip/math/VecHelper;offsetRandomly(Lnet/minecraft/world/phys/Vec3;Lnet/minecraft/util/RandomSource;F)Lnet/minecraft/world/phys/Vec3;"))
    private static Vec3 redirectRandomOffset(Vec3 vec, RandomSource r, float radius)
    {
        cass1_21_1$current++;
        // With max 0 or 1 the counter stays at 0 and every copy gets no offset.
        if(cass1_21_1$current >= cass1_21_1$max)
            cass1_21_1$current = 0;
        // Each copy steps back along z by radius, e.g. current 2 gives z - 2 * radius.
        return new Vec3(vec.x, vec.y, vec.z - radius * cass1_21_1$current);
    }
}
