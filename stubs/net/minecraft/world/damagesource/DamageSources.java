// Stand-in for Minecraft's DamageSources: the level's factory of damage sources.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSources {
    // drown
    public DamageSource m_269063_() {
        return new DamageSource(DamageTypes.DROWN, null);
    }

    public DamageSource mobAttack(Entity attacker) {
        return new DamageSource(DamageTypes.MOB_ATTACK, attacker);
    }
}
