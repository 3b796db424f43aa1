// Stand-in for Minecraft's Sensing: line of sight from eye to eye, blocked by blocks with collision.
package net.minecraft.world.entity.ai.sensing;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class Sensing {
    private final Mob mob;

    public Sensing(Mob mob) {
        this.mob = mob;
    }

    // hasLineOfSight
    public boolean m_148306_(Entity target) {
        Vec3 from = new Vec3(mob.m_20185_(), mob.m_20188_(), mob.m_20189_());
        Vec3 to = new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_());
        // Tests points an eighth of a block apart; Minecraft traces one ray and caches the answer
        // each tick.
        int steps = (int) Math.ceil(Math.sqrt(from.m_82557_(to)) * 8);
        for (int i = 1; i < steps; i++) {
            double t = (double) i / steps;
            BlockPos pos = BlockPos.m_274561_(from.f_82479_ + (to.f_82479_ - from.f_82479_) * t, from.f_82480_ + (to.f_82480_ - from.f_82480_) * t,
                    from.f_82481_ + (to.f_82481_ - from.f_82481_) * t);
            if (!mob.m_9236_().m_8055_(pos).m_60812_(mob.m_9236_(), pos).m_83281_()) {
                return false;
            }
        }
        return true;
    }
}
