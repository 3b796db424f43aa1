// Stand-in for Minecraft's Heightmap: only the type named by the spawn placement.
package net.minecraft.world.level.levelgen;

public final class Heightmap {
    public enum Types {
        MOTION_BLOCKING_NO_LEAVES
    }
}
