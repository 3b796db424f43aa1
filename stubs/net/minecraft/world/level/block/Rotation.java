// Stand-in for Minecraft's Rotation: quarter turns about the vertical axis, ordered clockwise.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Rotation {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

    // rotate
    public Direction m_55954_(Direction direction) {
        // UP and DOWN still pass through getClockWise here, unlike Minecraft, which returns them
        // unchanged.
        for (int i = 0; i < ordinal(); i++) {
            direction = direction.getClockWise();
        }
        return direction;
    }
}
