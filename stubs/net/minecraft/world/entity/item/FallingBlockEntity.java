// Stand-in for Minecraft's FallingBlockEntity: drops a block a tick; on a non-air block below it sets its state and calls onLand.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.FallingBlock;
import net.minecraft.world.level.block.state.BlockState;

public class FallingBlockEntity extends Entity {
    private final BlockState blockState;

    public FallingBlockEntity(Level level, BlockPos pos, BlockState blockState) {
        super(EntityType.FALLING_BLOCK, level);
        this.blockState = blockState;
        m_6034_(pos.x() + 0.5, pos.y(), pos.z() + 0.5);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        Level level = m_9236_();
        BlockPos pos = m_20183_();
        if (level.m_8055_(pos.m_7495_()).m_60795_()) {
            if (pos.y() <= Level.MIN_Y) {
                m_146870_();
            } else {
                m_6034_(m_20185_(), m_20186_() - 1, m_20189_());
            }
            return;
        }
        BlockState replaced = level.m_8055_(pos);
        // Places the block over anything; Minecraft drops it as an item where the spot is not
        // replaceable or it cannot survive.
        level.m_7731_(pos, blockState, 3);
        m_146870_();
        if (blockState.m_60734_() instanceof FallingBlock block) {
            block.m_48792_(level, pos, blockState, replaced, this);
        }
    }
}
