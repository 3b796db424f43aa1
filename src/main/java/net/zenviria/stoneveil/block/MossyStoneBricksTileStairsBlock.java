package net.zenviria.stoneveil.block;

import net.zenviria.stoneveil.init.StoneveilModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Stairs copying the matching tiles block, looked up only when the state is needed, after
 * registration.
 */
public class MossyStoneBricksTileStairsBlock extends StairBlock {

    public MossyStoneBricksTileStairsBlock() {
        super(() -> StoneveilModBlocks.MOSSY_STONE_BRICKS_TILES.get().m_49966_(), StoneBricksTilesBlock.tileProperties());
    }

    /**
     * The same constant 15 as the other eight tile classes; keep them in step.
     */
    @Override
    public int m_7753_(BlockState state, BlockGetter world, BlockPos pos) {
        return 15;
    }
}
