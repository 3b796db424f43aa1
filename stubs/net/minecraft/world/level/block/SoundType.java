// Stand-in for Minecraft's SoundType: a block's sound set, named only.
package net.minecraft.world.level.block;

public record SoundType(String name) {
    // STONE
    public static final SoundType f_56742_ = new SoundType("stone");
}
