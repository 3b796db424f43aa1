/*
 * A stone pillar block whose state records the axis it lies along, the direction it points when
 * lying down, and where it sits in a run of matching pillars. Placement and every neighbour change
 * go through updatePilarType, which looks at the two cells along the axis and picks SINGLE,
 * BOTTOM, MIDDLE or TOP. A neighbour change writes the new state only when the type actually
 * changed. Quarter-turn rotations swap the X and Z axes and turn the facing.
 */
package net.zenviria.stoneveil.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class StonePilarBlock extends Block {

    /**
     * Axis the pillar runs along, taken from the clicked face at placement.
     */
    public static final EnumProperty<Direction.Axis> AXIS = BlockStateProperties.f_61365_;
    /**
     * Horizontal direction, read only for pillars lying on X or Z; upright pillars keep NORTH.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    /**
     * Position within a run of pillars, derived only by updatePilarType.
     */
    public static final EnumProperty<PilarType> PILAR_TYPE = EnumProperty.m_61587_("pilar_type", PilarType.class);


    public StonePilarBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_280658_(NoteBlockInstrument.BASEDRUM)
                .m_60918_(SoundType.f_56742_)
                .m_60913_(1.6f, 6f)
        );
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(AXIS, Direction.Axis.Y)
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(PILAR_TYPE, PilarType.SINGLE)
        );
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter world, BlockPos pos) {
        // Returning 15 makes the block stop all light passing through it.
        return 15;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(AXIS, FACING, PILAR_TYPE);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockPos pos = context.m_8083_();
        Level level = context.m_43725_();
        Direction clickedFace = context.m_43719_();
        Direction.Axis axis = clickedFace.m_122434_();

        Direction facing;
        // An upright pillar gets NORTH as a fixed facing, since updatePilarType reads FACING only
        // for lying pillars.
        if (axis == Direction.Axis.Y) {
            facing = Direction.NORTH;
        } else {
            // A lying pillar faces away from the clicked face; for example, clicking the east side
            // of a block gives facing WEST.
            facing = clickedFace.m_122424_();
        }

        BlockState state = this.m_49966_()
                .m_61124_(AXIS, axis)
                .m_61124_(FACING, facing);

        return updatePilarType(state, level, pos);
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
        super.m_6861_(state, level, pos, block, fromPos, isMoving);
        // The type is recomputed from the current neighbours; with flag 3 the block is written
        // back only when it differs, which avoids needless updates when nothing changed.
        BlockState newState = updatePilarType(state, level, pos);
        if (!state.equals(newState)) {
            level.m_7731_(pos, newState, 3);
            level.m_186460_(pos, this, 1);
        }
    }


    private BlockState updatePilarType(BlockState state, Level level, BlockPos pos) {
        Direction.Axis axis = state.m_61143_(AXIS);
        boolean hasPositive = false;
        boolean hasNegative = false;

        Direction positiveDir, negativeDir;

        // Upright pillars treat UP as the positive side; lying pillars treat their FACING as
        // positive and its opposite as negative.
        if (axis == Direction.Axis.Y) {
            positiveDir = Direction.UP;
            negativeDir = Direction.DOWN;
        } else {
            positiveDir = state.m_61143_(FACING);
            negativeDir = positiveDir.m_122424_();
        }

        BlockPos posPositive = pos.m_121945_(positiveDir);
        BlockPos posNegative = pos.m_121945_(negativeDir);
        BlockState statePositive = level.m_8055_(posPositive);
        BlockState stateNegative = level.m_8055_(posNegative);

        // A neighbour joins the run only if it is this same block and lies along the same axis;
        // its facing is not compared.
        hasPositive = statePositive.m_60734_() == this && statePositive.m_61143_(AXIS) == axis;
        hasNegative = stateNegative.m_60734_() == this && stateNegative.m_61143_(AXIS) == axis;

        PilarType pilarType;
        // For example, in a stack of three upright pillars the lowest has only a pillar above and
        // becomes BOTTOM, the middle one MIDDLE, and the highest TOP.
        if (hasPositive && hasNegative) {
            pilarType = PilarType.MIDDLE;
        } else if (hasPositive) {
            pilarType = PilarType.BOTTOM;
        } else if (hasNegative) {
            pilarType = PilarType.TOP;
        } else {
            pilarType = PilarType.SINGLE;
        }

        return state.m_61124_(PILAR_TYPE, pilarType);
    }


    @Override
    public BlockState m_6843_(BlockState state, Rotation rot) {
        Direction.Axis axis = state.m_61143_(AXIS);
        Direction facing = state.m_61143_(FACING);

        // Only lying pillars turn their facing; upright ones keep theirs.
        if (axis != Direction.Axis.Y) {
            facing = rot.m_55954_(facing);
        }

        // A quarter turn swaps the X and Z axes, while a half turn leaves the axis alone.
        if (rot == Rotation.CLOCKWISE_90 || rot == Rotation.COUNTERCLOCKWISE_90) {
            if (axis == Direction.Axis.X) {
                return state.m_61124_(AXIS, Direction.Axis.Z).m_61124_(FACING, facing);
            } else if (axis == Direction.Axis.Z) {
                return state.m_61124_(AXIS, Direction.Axis.X).m_61124_(FACING, facing);
            }
        }

        return state.m_61124_(FACING, facing);
    }

    /**
     * The lowercase names are the values stored in the block state.
     */
    public enum PilarType implements StringRepresentable {
        SINGLE("single"),
        MIDDLE("middle"),
        TOP("top"),
        BOTTOM("bottom");

        private final String name;

        PilarType(String name) {
            this.name = name;
        }

        @Override
        public String m_7912_() {
            return name;
        }
    }
}
