// Stand-in for Minecraft's Blocks: air, stone, water and a redstone block, the host blocks the mod and tests need.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class Blocks {
    public static final Block AIR = new Block(Properties.m_284310_().noCollission()) {
        @Override
        public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
            return Shapes.empty();
        }
    };
    // STONE
    public static final Block f_50069_ = new Block(Properties.m_284310_());
    public static final Block WATER = new Block(Properties.m_284310_().noCollission());
    // a signal source: a neighbouring redstone block powers a block
    public static final Block REDSTONE_BLOCK = new Block(Properties.m_284310_());
}
