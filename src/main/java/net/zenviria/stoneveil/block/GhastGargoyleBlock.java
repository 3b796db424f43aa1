/*
 * Defines a falling stone block whose state holds a POWERED flag next to FACING and ROTATION.
 * m_5573_ picks FACING and ROTATION from the placement context and reads POWERED from the level's
 * signal at the placed position; after that, m_6861_ keeps POWERED in step with the level. m_6843_
 * and m_6943_ update FACING and ROTATION the same way GargoyleBlock does and carry POWERED over
 * unchanged. m_5909_ returns a full cube, and in m_48792_ the superclass handling is followed by a
 * sound and, on the server, grey dust.
 */
package net.zenviria.stoneveil.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.FallingBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.joml.Vector3f;

public class GhastGargoyleBlock extends FallingBlock {
    public static final DirectionProperty FACING = DirectionalBlock.f_52588_;
    /**
     * Holds the result of m_276867_ at the block's own position; it is set at placement and
     * refreshed in m_6861_.
     */
    public static final BooleanProperty POWERED = BooleanProperty.m_61465_("powered");
    public static final IntegerProperty ROTATION = IntegerProperty.m_61631_("rotation", 0, 3);

    public GhastGargoyleBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_280658_(NoteBlockInstrument.BASEDRUM)
                .m_60918_(SoundType.f_56742_)
                .m_60913_(1.5F, 6.0F)
                .m_60999_()
                .m_60955_()
                .m_60924_((state, reader, pos) -> false));

        // All three properties get explicit defaults here: NORTH, unpowered and ROTATION 0.
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(POWERED, false)
                .m_61124_(ROTATION, 0));
    }

    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        return true;
    }

    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 0;
    }

    @Override
    public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return Shapes.m_83040_(); // Full cube collision
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, POWERED, ROTATION);
    }

    /**
     * ROTATION comes from m_8125_ through m_122424_ in both branches; only the source of FACING
     * differs. POWERED is read at the position m_8083_ gives, so a block placed where a signal is
     * present starts powered.
     */
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        Direction clickedFace = context.m_43719_();
        Direction direction;
        int rotation;

        if (clickedFace.m_122434_().m_122479_()) {
            direction = context.m_8125_().m_122424_();
            rotation = switch (direction) {
                case EAST -> 1;
                case SOUTH -> 2;
                case WEST -> 3;
                default -> 0;
            };
        } else {
            direction = context.m_7820_().m_122424_();
            Direction playerFacing = context.m_8125_().m_122424_();
            rotation = switch (playerFacing) {
                case EAST -> 1;
                case SOUTH -> 2;
                case WEST -> 3;
                default -> 0;
            };
        }

        return this.m_49966_()
                .m_61124_(FACING, direction)
                .m_61124_(POWERED, context.m_43725_().m_276867_(context.m_8083_()))
                .m_61124_(ROTATION, rotation);
    }

    /**
     * The neighbour's block and position are ignored, and the signal is re-read at pos. Because
     * the state is written only when the value differs, an unchanged signal causes no write; when
     * it does change, m_7731_ gets flag 3.
     */
    @Override
    public void m_6861_(BlockState state, Level world, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
        boolean isPowered = world.m_276867_(pos);
        if (isPowered != state.m_61143_(POWERED)) {
            world.m_7731_(pos, state.m_61124_(POWERED, isPowered), 3);
        }
    }

    /**
     * For UP or DOWN, ROTATION advances by rot's ordinal modulo 4, so 2 with ordinal 3 gives 1. A
     * horizontal FACING is turned and ROTATION re-derived from it. POWERED is set back to its
     * current value, so it survives unchanged.
     */
    @Override
    public BlockState m_6843_(BlockState state, Rotation rot) {
        Direction direction = state.m_61143_(FACING);
        int rotation = state.m_61143_(ROTATION);

        if (direction.m_122434_().m_122479_()) {
            direction = rot.m_55954_(direction);
            rotation = switch (direction) {
                case EAST -> 1;
                case SOUTH -> 2;
                case WEST -> 3;
                default -> 0;
            };
        } else {
            rotation = (rotation + rot.ordinal()) % 4;
        }

        return state.m_61124_(FACING, direction)
                .m_61124_(POWERED, state.m_61143_(POWERED))
                .m_61124_(ROTATION, rotation);
    }

    /**
     * As in m_6843_, a vertical FACING keeps its direction and only ROTATION is flipped; for
     * example, LEFT_RIGHT turns 2 into (6 - 2) % 4 = 0.
     */
    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        Direction direction = state.m_61143_(FACING);
        int rotation = state.m_61143_(ROTATION);

        if (direction.m_122434_().m_122479_()) {
            direction = mirror.m_54848_(direction);
            rotation = switch (direction) {
                case EAST -> 1;
                case SOUTH -> 2;
                case WEST -> 3;
                default -> 0;
            };
        } else {
            // LEFT_RIGHT swaps 0 and 2 (north and south); FRONT_BACK swaps 1 and 3 (east and west).
            rotation = switch (mirror) {
                case LEFT_RIGHT -> (6 - rotation) % 4;
                case FRONT_BACK -> (4 - rotation) % 4;
                default -> rotation;
            };
        }

        return state.m_61124_(FACING, direction)
                .m_61124_(POWERED, state.m_61143_(POWERED))
                .m_61124_(ROTATION, rotation);
    }

    /**
     * Returns true for every state, position and side.
     */
    public boolean canConnectRedstone(BlockState state, BlockGetter world, BlockPos pos, Direction side) {
        return true;
    }

    @Override
    public void m_48792_(Level world, BlockPos pos, BlockState fallingState, BlockState landedState, FallingBlockEntity fallingEntity) {
        super.m_48792_(world, pos, fallingState, landedState, fallingEntity);

        world.m_5594_(null, pos, SoundEvents.f_12447_, SoundSource.BLOCKS, 1f, 1f);

        // On the server only, 12 points are sampled inside the shape's bounds, adjusted by 0.2 and
        // offset by pos on each axis. A point gets one grey dust particle of size 1.5, with no
        // spread, only when the sampled block is air or has an empty collision shape.
        if (world instanceof ServerLevel serverWorld) {
            VoxelShape shape = fallingState.m_60808_(world, pos);
            AABB bounds = shape.m_83215_().m_82400_(0.2D);

            RandomSource random = world.m_213780_();
            DustParticleOptions dust = new DustParticleOptions(new Vector3f(0.5f, 0.5f, 0.5f), 1.5f);

            for (int i = 0; i < 12; i++) {
                double x = pos.m_123341_() + bounds.f_82288_ + random.m_188500_() * (bounds.f_82291_ - bounds.f_82288_);
                double y = pos.m_123342_() + bounds.f_82289_ + random.m_188500_() * (bounds.f_82292_ - bounds.f_82289_);
                double z = pos.m_123343_() + bounds.f_82290_ + random.m_188500_() * (bounds.f_82293_ - bounds.f_82290_);

                BlockPos checkPos = BlockPos.m_274561_(x, y, z);
                BlockState checkState = world.m_8055_(checkPos);
                // Dust only at sampled points inside air or inside a block with an empty
                // collision shape.
                if (checkState.m_60795_() || checkState.m_60812_(world, checkPos).m_83281_()) {
                    serverWorld.m_8767_(dust, x, y, z, 1, 0, 0, 0, 0);
                }
            }
        }
    }
}
