package net.zenviria.stoneveil.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

/**
 * Full stone tile block. Its properties are shared by the cracked and mossy tiles and by every
 * tile stairs and slab.
 */
public class StoneBricksTilesBlock extends Block {

    public StoneBricksTilesBlock() {
        super(tileProperties());
    }

    /**
     * All nine tile, stairs and slab classes call this, so any change here applies to every one of
     * them.
     */
    static BlockBehaviour.Properties tileProperties() {
        return BlockBehaviour.Properties.m_284310_()
                .m_280658_(NoteBlockInstrument.BASEDRUM)
                .m_60918_(SoundType.f_56742_)
                .m_60913_(1.5F, 6.0F)
                .m_60999_();
    }

    /**
     * Must stay 15 to match the other tile classes, which return the same constant.
     */
    @Override
    public int m_7753_(BlockState state, BlockGetter world, BlockPos pos) {
        return 15;
    }
}
