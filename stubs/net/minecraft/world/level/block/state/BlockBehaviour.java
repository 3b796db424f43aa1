// Stand-in for Minecraft's BlockBehaviour: the block hooks the mod overrides, with plain defaults, and block properties.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    public final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    // getShape
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83040_();
    }

    // getVisualShape
    public VoxelShape m_5909_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // This follows getShape here; Minecraft's default follows the collision shape.
        return m_5940_(state, level, pos, context);
    }

    // getLightBlock: how much light the block stops
    public int m_7753_(BlockState state, BlockGetter level, BlockPos pos) {
        // The result is never above 1 here; Minecraft gives solid-render blocks the maximum light
        // level.
        return m_7420_(state, level, pos) ? 0 : 1;
    }

    // propagatesSkylightDown
    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) {
        // This is always false here; Minecraft returns true for shapes that are not full blocks
        // and hold no fluid.
        return false;
    }

    // rotate
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state;
    }

    // mirror
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state;
    }

    // onPlace
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
    }

    // neighborChanged
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
    }

    // the shape-update hook a neighbour's change calls before neighborChanged
    public BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, Level level, BlockPos pos, BlockPos neighborPos) {
        return state;
    }

    // tick: a scheduled block tick
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    public interface StatePredicate {
        boolean test(BlockState state, BlockGetter level, BlockPos pos);
    }

    // the block settings; the stand-in has no note blocks, sounds, mining, explosions, light or redstone
    // conduction, so it keeps only whether the block has collision
    public static class Properties {
        public boolean hasCollision = true;

        // of
        public static Properties m_284310_() {
            return new Properties();
        }

        public Properties noCollission() {
            hasCollision = false;
            return this;
        }

        // instrument
        public Properties m_280658_(NoteBlockInstrument instrument) {
            return this;
        }

        // sound
        public Properties m_60918_(SoundType sound) {
            return this;
        }

        // strength
        public Properties m_60913_(float destroyTime, float explosionResistance) {
            return this;
        }

        // requiresCorrectToolForDrops
        public Properties m_60999_() {
            return this;
        }

        // noOcclusion
        public Properties m_60955_() {
            return this;
        }

        // isRedstoneConductor
        public Properties m_60924_(StatePredicate predicate) {
            return this;
        }
    }
}
