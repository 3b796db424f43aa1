// Stand-in for Minecraft's LookControl: turns the mob to face what it was asked to look at, after its navigation.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class LookControl {
    private final Mob mob;
    private Vec3 wanted;

    public LookControl(Mob mob) {
        this.mob = mob;
    }

    // setLookAt an entity's eyes
    public void m_24960_(Entity entity, float maxYRot, float maxXRot) {
        // Limits ignored: this snaps, Minecraft turns that far per tick.
        setLookAt(entity.m_20185_(), entity.m_20188_(), entity.m_20189_());
    }

    public void setLookAt(double x, double y, double z) {
        wanted = new Vec3(x, y, z);
    }

    // host entry: faces the wanted point, once per request
    public void tick() {
        if (wanted != null) {
            double dx = wanted.f_82479_ - mob.m_20185_(), dy = wanted.f_82480_ - mob.m_20188_(), dz = wanted.f_82481_ - mob.m_20189_();
            mob.setYRot((float) Math.toDegrees(Math.atan2(-dx, dz)));
            mob.setXRot((float) Math.toDegrees(-Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
            wanted = null;
        }
    }
}
