// Stand-in for Minecraft's SoundEvents: the sounds the mod plays.
package net.minecraft.sounds;

public final class SoundEvents {
    public static final SoundEvent f_11675_ = new SoundEvent("item.armor.equip_generic");
    public static final SoundEvent f_12344_ = new SoundEvent("entity.sheep.shear");
    public static final SoundEvent f_12442_ = new SoundEvent("block.stone.break");
    public static final SoundEvent f_12446_ = new SoundEvent("block.stone.hit");
    public static final SoundEvent f_12447_ = new SoundEvent("block.stone.place");
    public static final SoundEvent f_12450_ = new SoundEvent("block.stone.step");
}
