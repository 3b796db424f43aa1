// Stand-in for Minecraft's TargetGoal: keeps the mob's target while it lives within follow range.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public abstract class TargetGoal extends Goal {
    protected final Mob mob;

    protected TargetGoal(Mob mob) {
        this.mob = mob;
        m_7021_(EnumSet.of(Flag.TARGET));
    }

    protected double followDistance() {
        return mob.getAttributeValue(Attributes.f_22277_);
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = mob.m_5448_();
        // Minecraft also drops teammates, targets it cannot attack and, for mustSee goals,
        // long-unseen ones.
        return target != null && target.m_6084_() && mob.m_20280_(target) <= followDistance() * followDistance();
    }

    @Override
    public void m_8041_() {
        mob.setTarget(null);
    }
}
