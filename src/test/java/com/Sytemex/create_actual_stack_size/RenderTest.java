/*
 * Draws a stack on each block Launcher.draw accepts and compares one coordinate of every recorded
 * copy, in drawing order, with fixed values. Untransformed, the belt stub draws log2(count)/2 + 1
 * copies, which is two for five items, so these values are not what it draws alone.
 */
package com.Sytemex.create_actual_stack_size;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.util.function.ToDoubleFunction;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.loading.Launcher;
import org.junit.jupiter.api.Test;

class RenderTest {
    static double[] draw(String block, Item item, int count, ToDoubleFunction<Vec3> axis) { return Launcher.draw(block, new ItemStack(item, count)).stream().mapToDouble(axis).toArray(); }

    /**
     * The first copy sits at .9, which comes from BeltRenderer's .8 and .1 lifts.
     */
    @Test void beltStacksOneCopyPerItem() { assertArrayEquals(new double[] {.9, 1.1, 1.3, 1.5, 1.7}, draw("belt", new Item(), 5, v -> v.y), 1e-6); }
    @Test void depotStacksOneCopyPerItem() { assertArrayEquals(new double[] {0, .2, .4}, draw("depot", new Item(), 3, v -> v.y), 1e-6); }
    @Test void basinStepsCopiesBackAlongZ() { assertArrayEquals(new double[] {-.0625, 0, -.0625}, draw("basin", new Item(), 2, v -> v.z), 0); }
    @Test void ejectorDrawsHalfForwardHalfBackward() { assertArrayEquals(new double[] {0, .1, -.1}, draw("ejector", new BlockItem(), 3, v -> v.x), 1e-6); }
}
