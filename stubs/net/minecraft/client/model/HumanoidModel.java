// Stand-in for Minecraft's HumanoidModel: head, hat, body, arms and legs under one root; only visibility is posed here.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    public final ModelPart f_102808_, f_102809_; // head, hat
    private final ModelPart root;

    public HumanoidModel(ModelPart root) {
        this.root = root;
        f_102808_ = root.m_171324_("head");
        f_102809_ = root.m_171324_("hat");
    }

    // setAllVisible
    public void m_8009_(boolean visible) {
        root.m_171331_().skip(1).forEach(p -> p.f_104207_ = visible);
    }

    /**
     * setupAnim is empty here, while Minecraft's HumanoidModel swings the arms and legs and turns
     * the head.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) {
        root.m_104306_(poseStack, consumer, light, overlay, red, green, blue, alpha);
    }
}
