/*
 * Renders grumblos with ModelGrumblo, a fixed texture and GrumbloArmorLayer for head items. The
 * helmet layer uses a HumanoidModel baked from a vanilla layer. Sitting grumblos are drawn
 * slightly lower, and that offset also moves the armor layer, because layers are drawn inside the
 * super call.
 */
package net.zenviria.stoneveil.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.zenviria.stoneveil.client.model.GrumbloArmorLayer;
import net.zenviria.stoneveil.client.model.ModelGrumblo;
import net.zenviria.stoneveil.entity.GrumbloEntity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class GrumbloRenderer extends MobRenderer<GrumbloEntity, ModelGrumblo> {

    public GrumbloRenderer(EntityRendererProvider.Context context) {
        // The 0.5f is the shadow radius passed to MobRenderer.
        super(context, new ModelGrumblo(context.m_174023_(ModelGrumblo.LAYER_LOCATION)), 0.5f);

        // The humanoid model baked here is the one model the layer reuses for every helmet.
        this.m_115326_(new GrumbloArmorLayer<>(this,
                new HumanoidModel<>(context.m_174023_(ModelLayers.f_171165_)),
                context.m_174027_()));
    }

    /**
     * Returns the texture location for the entity.
     */
    @Override
    public ResourceLocation m_5478_(GrumbloEntity entity) {
        // Builds a new ResourceLocation on every call; all grumblos share this one texture.
        return new ResourceLocation("stoneveil:textures/entities/grumblo.png");
    }

    /**
     * Handles rendering transformations.
     */
    @Override
    public void m_7392_(GrumbloEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // Pairs with m_85849_ after the super call, so the sit offset does not carry over to later
        // entities.
        poseStack.m_85836_();
        
        if ("sit".equals(entity.getAnimationState())) {
            // Lowers the whole entity, layers included, by 0.25 while sitting.
            poseStack.m_252880_(0.0F, -0.25F, 0.0F);
        }
        
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
        
        poseStack.m_85849_();
    }
}
