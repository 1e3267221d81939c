// Stand-in for Minecraft's PoseStack: a translation, saved and restored by push and pop.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import net.minecraft.world.phys.Vec3;

public class PoseStack {
    private final ArrayDeque<Vec3> saved = new ArrayDeque<>();
    private Vec3 pose = Vec3.ZERO;

    public void pushPose() { saved.push(pose); }
    public void popPose() { pose = saved.pop(); }
    public void translate(double x, double y, double z) { pose = new Vec3(pose.x + x, pose.y + y, pose.z + z); }
    public void translate(float x, float y, float z) { translate((double) x, y, z); }
    /**
     * This returns the summed translation as a Vec3, where Minecraft's returns a Pose holding
     * matrices.
     */
    public Vec3 last() { return pose; }
}
