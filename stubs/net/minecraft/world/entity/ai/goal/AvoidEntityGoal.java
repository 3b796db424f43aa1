// Stand-in for Minecraft's AvoidEntityGoal: runs to a point away from the nearest entity of a class within range.
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;
import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
    private final PathfinderMob mob;
    private final Class<T> avoidClass;
    private final float maxDist;
    private final double walkSpeed, sprintSpeed;
    private T toAvoid;
    private Vec3 away;

    public AvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, float maxDist, double walkSpeed, double sprintSpeed) {
        this.mob = mob;
        this.avoidClass = avoidClass;
        this.maxDist = maxDist;
        this.walkSpeed = walkSpeed;
        this.sprintSpeed = sprintSpeed;
        m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        toAvoid = mob.m_9236_().m_6443_(avoidClass, mob.m_20191_().inflate(maxDist, 3, maxDist), e -> e != mob && e.m_6084_())
                .stream().min(Comparator.comparingDouble(mob::m_20280_)).orElse(null);
        if (toAvoid == null) {
            return false;
        }
        Vec3 dir = mob.m_20182_().m_82520_(-toAvoid.m_20185_(), -mob.m_20186_(), -toAvoid.m_20189_()).m_82541_();
        // The escape point is always 7 blocks straight away from the entity at the mob's height;
        // Minecraft instead picks a random reachable point away from it and fails when none is
        // found.
        away = mob.m_20182_().m_82520_(dir.f_82479_ * 7, 0, dir.f_82481_ * 7);
        return away.m_82557_(toAvoid.m_20182_()) > mob.m_20280_(toAvoid);
    }

    @Override
    public boolean m_8045_() {
        return mob.m_21573_().m_26572_();
    }

    @Override
    public void m_8056_() {
        mob.m_21573_().m_26519_(away.f_82479_, away.f_82480_, away.f_82481_, walkSpeed);
    }

    @Override
    public void m_8041_() {
        toAvoid = null;
        mob.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        if (toAvoid != null) {
            mob.m_21573_().m_26519_(away.f_82479_, away.f_82480_, away.f_82481_, mob.m_20280_(toAvoid) < 49 ? sprintSpeed : walkSpeed);
        }
    }
}
