/*
 * Slab built from the shared tile properties in StoneBricksTilesBlock, so its hardness, sound and
 * tool rule match the full tiles; its m_7753_ returns 15 for every state and position.
 */
package net.zenviria.stoneveil.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.BlockState;

public class CrackedStoneBricksTileSlabBlock extends SlabBlock {

    public CrackedStoneBricksTileSlabBlock() {
        super(StoneBricksTilesBlock.tileProperties());
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter world, BlockPos pos) {
        return 15;
    }
}
