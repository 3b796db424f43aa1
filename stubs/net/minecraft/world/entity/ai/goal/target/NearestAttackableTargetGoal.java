// Stand-in for Minecraft's NearestAttackableTargetGoal: one tick in ten, targets the nearest living entity of a class within follow range.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    private final Class<T> targetType;
    private final boolean mustSee;
    private T found;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        super(mob);
        this.targetType = targetType;
        this.mustSee = mustSee;
    }

    @Override
    public boolean m_8036_() {
        if (mob.m_217043_().nextInt(10) != 0) {
            return false;
        }
        double range = followDistance();
        // Unlike Minecraft, creative or spectator players and entities the mob cannot attack are
        // not excluded here.
        found = mob.m_9236_().m_6443_(targetType, mob.m_20191_().inflate(range, 4, range),
                        e -> e != mob && e.m_6084_() && (!mustSee || mob.m_21574_().m_148306_(e)))
                .stream().min(Comparator.comparingDouble(mob::m_20280_)).orElse(null);
        return found != null;
    }

    @Override
    public void m_8056_() {
        mob.setTarget(found);
    }
}
