/*
 * Changes how the belt renderer draws item stacks. A hook on each renderer's construction fills a
 * static table of random x/z pairs, and the log2 redirect raises the number of copies drawn. The
 * translate redirect then places each copy by its index, using a height step and that table's
 * jitter.
 */
package com.Sytemex.create_actual_stack_size.mixin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.simibubi.create.content.kinetics.belt.BeltRenderer;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.util.RandomSource;

import org.apache.commons.lang3.tuple.Pair;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(BeltRenderer.class)
public class BeltRendererMixin {
    /**
     * Static, so one generator is created when the mixin class loads and all belt renderers share
     * it.
     */
    private static RandomSource source = RandomSource.create();
    private static ArrayList<Pair<Float, Float>> randomNums = new ArrayList<>();
    @Inject(method = "<init>", at = @At("RETURN"))
    public void init(BlockEntityRendererProvider.Context context, CallbackInfo ci)  {
        for(int i = 0; i < 64; i ++) {
            float x = source.nextFloat();
            float z = source.nextFloat();
            randomNums.add(Pair.of(x, z));
        }

    }
    // render one copy per item instead of a logarithmic amount
    @Redirect(method = "renderItem", at = @At(value = "INVOKE", target = "Lnet/minecraft/util/Mth;log2(I)I"))
    private int redirectLog2(int i)
    {
        // Grows linearly instead of logarithmically: an argument of 4 gives 7 here where log2
        // gives 2, and 0 gives -1.
        return i * 2 - 1;
    }
    // stack the copies vertically with a small precomputed horizontal jitter
    @Redirect(method = "renderItem", at = @At(value = "INVOKE", target = "Lcom/mojang/blaze3d/vertex/PoseStack;translate(FFF)V",ordinal = 4), remap = false)
    private void fixBItemsRender(PoseStack instance, float x, float y, float z)
    {
        // Treats x as a multiple of 1/16 and turns it back into a copy index, truncating; x =
        // 0.1875 gives i = 3.
        int i = (int)(x / 0.0625f);
        float xShift = 0;
        float zShift = 0;

        // Indices of 64 and above get no jitter, which keeps the lookup inside the 64 pairs filled
        // first.
        if(i < 64) {
            xShift = randomNums.get(i).getLeft();
            zShift = randomNums.get(i).getRight();
        }

        // The incoming y and z are ignored: copy i rises 0.2 per index, so i = 3 sits at 0.6, and
        // shifts by under 1/16 on x and z.
        instance.translate(0.0625f * xShift, 0.2f * i, 0.0625f * zShift);
    }

    @Redirect(method = "renderItem", at = @At(value = "INVOKE", target = "Ljava/util/Random;nextFloat()F"), remap = false)
    private float fixBItemsRender(Random instance)
    {
        // Every Random.nextFloat call in renderItem yields 1, so the values it drew there become
        // fixed.
        return 1;
    }
}
