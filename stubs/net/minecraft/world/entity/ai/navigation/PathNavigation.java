// Stand-in for Minecraft's PathNavigation: walks a mob in a straight line toward a point or an entity, facing where it goes.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    private final Mob mob;
    private Vec3 targetPos;
    private Entity targetEntity;
    private double speed;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    // moveTo a point
    public boolean m_26519_(double x, double y, double z, double speed) {
        targetEntity = null;
        targetPos = new Vec3(x, y, z);
        this.speed = speed;
        // Always true; Minecraft gives false without a path.
        return true;
    }

    // moveTo an entity, following it
    public boolean m_5624_(Entity entity, double speed) {
        targetEntity = entity;
        targetPos = entity.m_20182_();
        this.speed = speed;
        return true;
    }

    // stop
    public void m_26573_() {
        targetPos = null;
        targetEntity = null;
    }

    // isInProgress
    public boolean m_26572_() {
        return targetPos != null;
    }

    // isStableDestination: a block below that can be stood on
    public boolean m_6342_(BlockPos pos) {
        return !mob.m_9236_().m_8055_(pos.m_7495_()).m_60812_(mob.m_9236_(), pos.m_7495_()).m_83281_();
    }

    // host entry: the walk toward the target this tick, as the mob's travel input; done within half a block
    public Vec3 tick() {
        if (targetEntity != null) {
            targetPos = targetEntity.m_20182_();
        }
        if (targetPos == null) {
            return Vec3.ZERO;
        }
        double dx = targetPos.f_82479_ - mob.m_20185_(), dz = targetPos.f_82481_ - mob.m_20189_();
        double distance = Math.sqrt(dx * dx + dz * dz);
        if (distance < 0.5) {
            m_26573_();
            return Vec3.ZERO;
        }
        // Straight line through blocks; Minecraft finds a path around them.
        double step = Math.min(distance, speed * mob.getAttributeValue(Attributes.f_22279_));
        mob.setYRot((float) Math.toDegrees(Math.atan2(-dx, dz)));
        return new Vec3(dx / distance * step, 0, dz / distance * step);
    }
}
