// Stand-in for Minecraft's WaterAvoidingRandomStrollGoal: a random stroll that never ends in water.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

public class WaterAvoidingRandomStrollGoal extends RandomStrollGoal {
    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speed) {
        super(mob, speed);
    }

    @Override
    protected Vec3 getPosition() {
        Vec3 pos = super.getPosition();
        // A water point cancels the stroll; Minecraft searches for land instead.
        return pos == null || mob.m_9236_().m_8055_(BlockPos.m_274561_(pos.f_82479_, pos.f_82480_, pos.f_82481_)).m_60734_() == Blocks.WATER ? null : pos;
    }
}
