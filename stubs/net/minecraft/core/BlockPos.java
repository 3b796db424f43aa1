// Stand-in for Minecraft's BlockPos: an immutable integer block position.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
    // containing
    public static BlockPos m_274561_(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public int m_123341_() {
        return x;
    }

    public int m_123342_() {
        return y;
    }

    public int m_123343_() {
        return z;
    }

    public BlockPos offset(int dx, int dy, int dz) {
        return new BlockPos(x + dx, y + dy, z + dz);
    }

    // relative
    public BlockPos m_121945_(Direction d) {
        return offset(d.stepX, d.stepY, d.stepZ);
    }

    // below
    public BlockPos m_7495_() {
        return offset(0, -1, 0);
    }

    public BlockPos above() {
        return offset(0, 1, 0);
    }
}
