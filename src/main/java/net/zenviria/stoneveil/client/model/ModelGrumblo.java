/*
 * Defines the grumblo's model: a root part "grumbo" with a head and two legs beneath it, built on
 * a 48x48 texture. The renderer bakes it from LAYER_LOCATION. Each frame m_6973_ resets every part
 * and applies one animation chosen from the entity's animation state string before m_7695_ draws
 * the tree from the root. The armor layer reads the public head field to line helmets up with the
 * head.
 */
package net.zenviria.stoneveil.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.zenviria.stoneveil.client.animation.GrumbloAnimation;
import net.zenviria.stoneveil.entity.GrumbloEntity;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

public class ModelGrumblo extends HierarchicalModel<GrumbloEntity> {
	/**
	 * Layer key that the renderer passes to context.m_174023_ to bake this model; createBodyLayer
	 * supplies its geometry.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("stoneveil", "modelgrumblo"), "main");
	public final ModelPart grumbo;
	public final ModelPart head;
	public final ModelPart right_leg;
	public final ModelPart left_leg;

	/**
	 * Child names must match those created in createBodyLayer, or the lookups fail.
	 */
	public ModelGrumblo(ModelPart root) {
		this.grumbo = root.m_171324_("grumbo");
		this.head = grumbo.m_171324_("head");
		this.right_leg = grumbo.m_171324_("right_leg");
		this.left_leg = grumbo.m_171324_("left_leg");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The root sits 13 units down, and all three children are placed relative to it.
		PartDefinition grumbo = partdefinition.m_171599_("grumbo", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 13.0F, 0.0F));

		// The head is a 16x16x8 block plus two 2x4x2 pieces standing on top, centred at x -5 and x
		// 5.
		grumbo.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-8.0F, -10.3333F, -4.6667F, 16.0F, 16.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(-6.0F, -14.3333F, -0.6667F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(4.0F, -14.3333F, -0.6667F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.3333F, -0.3333F));

		// The two legs have the same 4x5x4 shape and texture offset, 4 units to either side, and
		// the right one adds m_171480_.
		grumbo.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(1, 24).m_171480_().m_171488_(-2.0F, 0.5F, -2.0F, 4.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(4.0F, 5.5F, 0.0F));

		grumbo.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(1, 24).m_171488_(-2.0F, 0.5F, -2.0F, 4.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-4.0F, 5.5F, 0.0F));

		return LayerDefinition.m_171565_(meshdefinition, 48, 48);
	}

	@Override
	public void m_6973_(GrumbloEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Every part under the root is reset with m_233569_ first, so the animation applied below
		// starts from the base pose each frame.
		this.grumbo.m_171331_().forEach(ModelPart::m_233569_);
		String animationState = entity.getAnimationState();

		// Exactly one branch runs. "sit" plays a fixed animation. "sprint" scales the walk-cycle
		// animation by limb swing with factors 1.7/1.4. Any other state blends idle, driven by
		// entity.idleAnimationState and age, with walk at 1.5/1.2.
		if(animationState.equals("sit")){
			this.m_288214_(GrumbloAnimation.sit);
		} else if(animationState.equals("sprint")){
			this.m_267799_(GrumbloAnimation.sprint, limbSwing, limbSwingAmount, 1.7F, 1.4F);
		} else{
			this.m_233385_(entity.idleAnimationState, GrumbloAnimation.idle, ageInTicks, 1.0f);
			this.m_267799_(GrumbloAnimation.walk, limbSwing, limbSwingAmount, 1.5F, 1.2F);

		}
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		this.grumbo.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public ModelPart m_142109_() {
		return grumbo;
	}

}
