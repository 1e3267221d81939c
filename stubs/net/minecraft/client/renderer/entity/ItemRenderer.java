// Stand-in for Minecraft's ItemRenderer: it records where each copy is drawn.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ItemRenderer {
    public final List<Vec3> drawn = new ArrayList<>();

    /**
     * Only records the pose's position, where Minecraft's renderStatic would render the item
     * model.
     */
    public void renderStatic(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack poseStack, MultiBufferSource buffer, Level level, int seed) { drawn.add(poseStack.last()); }
}
