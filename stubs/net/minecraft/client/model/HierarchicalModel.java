// Stand-in for Minecraft's HierarchicalModel: a part tree under one root, posed by keyframe animations.
package net.minecraft.client.model;

import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;

public abstract class HierarchicalModel<E extends Entity> extends EntityModel<E> {
    // root
    public abstract ModelPart m_142109_();

    // animate
    protected void m_233385_(AnimationState state, AnimationDefinition definition, float ageInTicks, float speed) {
        if (state.isStarted()) apply(definition, state.elapsedTicks(ageInTicks) / 20 * speed, 1);
    }

    // animateWalk
    protected void m_267799_(AnimationDefinition definition, float limbSwing, float limbSwingAmount, float maxSpeed, float scale) {
        apply(definition, limbSwing * maxSpeed / 20, Math.min(limbSwingAmount * scale, 1));
    }

    // applyStatic
    protected void m_288214_(AnimationDefinition definition) {
        apply(definition, 0, 1);
    }

    private void apply(AnimationDefinition definition, float seconds, float scale) {
        // The length > 0 guard is extra in this stub; Minecraft applies the modulo to any looping
        // definition without checking its length.
        float time = definition.looping() && definition.length() > 0 ? seconds % definition.length() : seconds;
        definition.boneAnimations().forEach((name, channels) -> m_142109_().descendant(name)
                .ifPresent(part -> channels.forEach(c -> c.target().apply(part, c.sample(time, scale)))));
    }
}
