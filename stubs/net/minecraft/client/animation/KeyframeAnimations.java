// Stand-in for Minecraft's KeyframeAnimations: builds keyframe vectors in model space (radians, y down).
package net.minecraft.client.animation;

import org.joml.Vector3f;

public class KeyframeAnimations {
    // degreeVec
    public static Vector3f m_253186_(float x, float y, float z) {
        return new Vector3f(x, y, z).mul((float) (Math.PI / 180));
    }

    // posVec
    public static Vector3f m_253126_(float x, float y, float z) {
        return new Vector3f(x, -y, z);
    }
}
