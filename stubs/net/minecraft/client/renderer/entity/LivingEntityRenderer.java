// Stand-in for Minecraft's LivingEntityRenderer: poses the model, asks for the texture's render type, renders it, then the layers.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected final M model;
    protected final List<RenderLayer<T, M>> layers = new ArrayList<>();

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        this.model = model;
    }

    // addLayer
    public final boolean m_115326_(RenderLayer<T, M> layer) {
        return layers.add(layer);
    }

    @Override
    public M getModel() {
        return model;
    }

    @Override
    public void m_7392_(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int light) {
        poseStack.m_85836_();
        poseStack.pose().rotateY((float) Math.toRadians(180 - entityYaw)).scale(-1, -1, 1).translate(0, -1.5F, 0);
        float ageInTicks = entity.f_19797_ + partialTicks;
        // Limb swing, head yaw and pitch are always 0 here, while Minecraft's renderer takes them
        // from the entity.
        model.m_6973_(entity, 0, 0, ageInTicks, 0, 0);
        // The render type and the overlay are fixed here, while Minecraft's depend on the entity's
        // visibility and hurt time.
        model.m_7695_(poseStack, buffer.getBuffer(RenderType.entityCutoutNoCull(m_5478_(entity))), light, OverlayTexture.f_118083_, 1, 1, 1, 1);
        for (RenderLayer<T, M> layer : layers) layer.m_6494_(poseStack, buffer, light, entity, 0, 0, partialTicks, ageInTicks, 0, 0);
        poseStack.m_85849_();
    }
}
