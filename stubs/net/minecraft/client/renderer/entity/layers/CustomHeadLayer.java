// Stand-in for Minecraft's CustomHeadLayer: the transform that places a worn item on the head.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

public class CustomHeadLayer {
    // translateToHead
    public static void m_174483_(PoseStack poseStack, boolean villager) {
        poseStack.m_252880_(0, -0.25F, 0);
        // No 180° turn or villager offset, unlike Minecraft.
        poseStack.m_85841_(0.625F, -0.625F, -0.625F);
    }
}
