// Stand-in for Minecraft's Projectile: a thrown or shot entity, as the direct entity of damage (an arrow by default).
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Projectile extends Entity {
    /**
     * Minecraft's Projectile is abstract; this stub can be built directly, as an arrow.
     */
    public Projectile(Level level) {
        this(EntityType.ARROW, level);
    }

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }
}
