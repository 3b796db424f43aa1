// Stand-in for Minecraft's ItemRenderer: only the armor buffer lookup, with a glint pass for foiled items.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;

public class ItemRenderer {
    // getArmorFoilBuffer
    public static VertexConsumer m_115184_(MultiBufferSource buffer, RenderType type, boolean noEntity, boolean foil) {
        // The glint buffer is discarded; Minecraft merges it with the main one.
        if (foil) buffer.getBuffer(RenderType.ARMOR_GLINT);
        return buffer.getBuffer(type);
    }
}
