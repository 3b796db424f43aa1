// Stand-in for Minecraft's ThrownPotion.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Unlike Minecraft's ThrownPotion, this stub has no flight, splash or effects; it only carries the
 * POTION entity type.
 */
public class ThrownPotion extends Projectile {
    public ThrownPotion(Level level) {
        super(EntityType.POTION, level);
    }
}
