// Stand-in for Minecraft's FallingBlock: placed or left over air, it falls as a FallingBlockEntity and lands.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class FallingBlock extends Block {
    public FallingBlock(Properties properties) {
        super(properties);
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        level.m_186460_(pos, this, 2);
    }

    @Override
    public BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, Level level, BlockPos pos, BlockPos neighborPos) {
        level.m_186460_(pos, this, 2);
        return state;
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Only air below lets the block fall here, whereas Minecraft also treats fire, liquids and
        // replaceable blocks as free.
        if (level.m_8055_(pos.m_7495_()).m_60795_() && pos.m_123342_() > Level.MIN_Y) {
            level.m_7731_(pos, Blocks.AIR.m_49966_(), 3);
            FallingBlockEntity entity = new FallingBlockEntity(level, pos, state);
            level.m_7967_(entity);
        }
    }

    // onLand
    public void m_48792_(Level level, BlockPos pos, BlockState fallingState, BlockState replacedState, FallingBlockEntity entity) {
    }
}
