// Stand-in for Minecraft's DamageSource: a damage type and the entity that dealt it.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

public record DamageSource(ResourceKey<DamageType> type, @Nullable Entity direct) {
    // is
    public boolean m_276093_(ResourceKey<DamageType> key) {
        return type.equals(key);
    }

    // getDirectEntity
    public Entity m_7640_() {
        return direct;
    }
}
