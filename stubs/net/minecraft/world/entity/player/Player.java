// Stand-in for Minecraft's Player: a living entity with abilities and items in hand, placed by a test or the host.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();

    public Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    // getAbilities
    public Abilities m_150110_() {
        return abilities;
    }

    @Override
    public float m_20236_(Pose pose) {
        // Every pose gives 1.62 here, unlike Minecraft, which lowers the eye height for crouching,
        // swimming and sleeping.
        return 1.62F;
    }
}
