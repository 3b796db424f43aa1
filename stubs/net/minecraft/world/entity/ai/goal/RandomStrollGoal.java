// Stand-in for Minecraft's RandomStrollGoal: now and then walks to a random point within 10 blocks that can be stood on.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class RandomStrollGoal extends Goal {
    protected final PathfinderMob mob;
    private final double speed;
    private Vec3 wanted;

    public RandomStrollGoal(PathfinderMob mob, double speed) {
        this.mob = mob;
        this.speed = speed;
        m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        if (mob.m_217043_().nextInt(120) != 0) {
            return false;
        }
        wanted = getPosition();
        return wanted != null;
    }

    protected Vec3 getPosition() {
        // The point stays at the mob's own height; Minecraft also varies it up to 7 blocks
        // vertically.
        BlockPos pos = mob.m_20183_().offset(mob.m_217043_().nextInt(21) - 10, 0, mob.m_217043_().nextInt(21) - 10);
        return mob.m_21573_().m_6342_(pos) ? new Vec3(pos.x() + 0.5, pos.y(), pos.z() + 0.5) : null;
    }

    @Override
    public boolean m_8045_() {
        return mob.m_21573_().m_26572_();
    }

    @Override
    public void m_8056_() {
        mob.m_21573_().m_26519_(wanted.f_82479_, wanted.f_82480_, wanted.f_82481_, speed);
    }

    @Override
    public void m_8041_() {
        mob.m_21573_().m_26573_();
    }
}
