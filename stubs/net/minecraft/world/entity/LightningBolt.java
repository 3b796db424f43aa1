// Stand-in for Minecraft's LightningBolt: a strike that lasts three ticks; it sets no fire here.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
    private int life = 2;

    public LightningBolt(Level level) {
        super(EntityType.LIGHTNING_BOLT, level);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (--life < 0) {
            m_146870_();
        }
    }
}
