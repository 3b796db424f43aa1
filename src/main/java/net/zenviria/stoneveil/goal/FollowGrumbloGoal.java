/*
 * Makes a Grumblo walk after another Grumblo. m_8036_ declines while this one sits or m_5448_
 * returns a value, then picks a random alive, non-sitting Grumblo other than itself from a box of
 * maxDistance around it. m_8056_ and each m_8037_ call path toward it while m_8037_ also turns to
 * look at it. The goal holds only while the squared distance is above minDistance squared and
 * within maxDistance squared, and m_8041_ clears the target and stops navigation.
 */
package net.zenviria.stoneveil.goal;

import java.util.EnumSet;
import java.util.List;

import net.zenviria.stoneveil.entity.GrumbloEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;

public class FollowGrumbloGoal extends Goal {
    private final GrumbloEntity grumblo;
    private final double speed;
    private final float maxDistance;
    private final float minDistance;
    private GrumbloEntity targetGrumblo;
    private final Level level;

    public FollowGrumbloGoal(GrumbloEntity grumblo, double speed, float maxDistance, float minDistance) {
        this.grumblo = grumblo;
        this.speed = speed;
        this.maxDistance = maxDistance;
        this.minDistance = minDistance;
        // Read once here, so every search uses the level the Grumblo had at construction.
        this.level = grumblo.m_9236_();
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (grumblo.isSitting() || grumblo.m_5448_() != null) {
            return false;
        }
        List<GrumbloEntity> nearbyGrumblos = this.level.m_6443_(
                GrumbloEntity.class,
                this.grumblo.m_20191_().m_82400_(this.maxDistance),
                entity -> entity != this.grumblo && entity.m_6084_() && !entity.isSitting()
        );
        if (!nearbyGrumblos.isEmpty()) {
            // The index comes from m_188503_ bounded by the list size, so any candidate can be
            // chosen, not only the nearest.
            this.targetGrumblo = nearbyGrumblos.get(this.grumblo.m_217043_().m_188503_(nearbyGrumblos.size()));
            return true;
        }
        return false;
    }

    @Override
    public boolean m_8045_() {
        // Both bounds are squared: with minDistance 2 and maxDistance 8 the goal holds for squared
        // distances above 4 and up to 64, so getting close ends it.
        return targetGrumblo != null && targetGrumblo.m_6084_() && !targetGrumblo.isSitting() &&
                grumblo.m_20280_(targetGrumblo) > minDistance * minDistance &&
                grumblo.m_20280_(targetGrumblo) <= maxDistance * maxDistance;
    }

    @Override
    public void m_8056_() {
        if (targetGrumblo != null) {
            grumblo.m_21573_().m_5624_(targetGrumblo, speed);
        }
    }

    @Override
    public void m_8037_() {
        if (targetGrumblo != null && targetGrumblo.m_6084_()) {
            grumblo.m_21563_().m_24960_(targetGrumblo, 30.0F, 30.0F);
            if (grumblo.m_20280_(targetGrumblo) > minDistance * minDistance) {
                grumblo.m_21573_().m_5624_(targetGrumblo, speed);
            } else {
                grumblo.m_21573_().m_26573_();
            }
        }
    }

    @Override
    public void m_8041_() {
        targetGrumblo = null;
        grumblo.m_21573_().m_26573_();
    }
}
