// Stand-in for Catnip's VecHelper.
package net.createmod.catnip.math;

import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.Vec3;

public class VecHelper {
    public static Vec3 offsetRandomly(Vec3 vec, RandomSource r, float radius) {
        return new Vec3(vec.x + (r.nextFloat() - .5f) * 2 * radius, vec.y + (r.nextFloat() - .5f) * 2 * radius, vec.z + (r.nextFloat() - .5f) * 2 * radius);
    }
}
