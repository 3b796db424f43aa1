// Stand-in for Minecraft's PoseStack: a stack of joml matrices; nothing is drawn.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import org.joml.Matrix4f;

public class PoseStack {
    private final ArrayDeque<Matrix4f> stack = new ArrayDeque<>();

    public PoseStack() {
        stack.push(new Matrix4f());
    }

    public Matrix4f pose() {
        return stack.peek();
    }

    // pushPose
    public void m_85836_() {
        stack.push(new Matrix4f(stack.peek()));
    }

    // popPose
    public void m_85849_() {
        stack.pop();
    }

    // translate
    public void m_252880_(float x, float y, float z) {
        stack.peek().translate(x, y, z);
    }

    // scale
    public void m_85841_(float x, float y, float z) {
        // Scales only the pose; Minecraft's PoseStack also scales its normal matrix.
        stack.peek().scale(x, y, z);
    }
}
