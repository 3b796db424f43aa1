// Stand-in for Minecraft's MobType: a mob's kind for enchantment bonuses, unused by the stand-in's combat.
package net.minecraft.world.entity;

public final class MobType {
    // UNDEFINED
    public static final MobType f_21640_ = new MobType();
}
