/*
 * Defines a falling stone block whose state holds a FACING direction and a ROTATION from 0 to 3;
 * the shape uses ROTATION only when FACING is UP or DOWN. m_5573_ picks both values from the
 * placement context, and m_6843_ and m_6943_ keep them in step under rotation and mirroring.
 * m_5940_ turns the pair into a cube with two wing boxes, while m_5909_ ignores the state and
 * returns a full cube. In m_48792_ the superclass handling runs first, then a sound plays and, on
 * a ServerLevel only, grey dust is scattered around the shape's bounds.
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
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.joml.Vector3f;

public class GargoyleBlock extends FallingBlock {
    public static final DirectionProperty FACING = DirectionalBlock.f_52588_;
    /**
     * ROTATION stores a horizontal heading through one table used in placement, rotation and
     * mirroring: EAST is 1, SOUTH 2, WEST 3, and any other direction, NORTH included, is 0.
     */
    public static final IntegerProperty ROTATION = IntegerProperty.m_61631_("rotation", 0, 3);

    public GargoyleBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_280658_(NoteBlockInstrument.BASEDRUM)
                .m_60918_(SoundType.f_56742_)
                .m_60913_(1.5F, 6.0F)
                .m_60999_()
                .m_60955_()
                .m_60924_((state, reader, pos) -> false));

        // Only FACING gets a default here (NORTH); ROTATION keeps whatever value the default state
        // already has.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        return true;
    }

    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 0;
    }

    /**
     * The shape does not depend on FACING or ROTATION, so the wing boxes from m_5940_, which reach
     * outside the block, are not part of it.
     */
    @Override
    public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return Shapes.m_83040_(); // Full cube collision
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        Direction direction = state.m_61143_(FACING);
        int rotation = state.m_61143_(ROTATION);

        // The base runs 0 to 16 on each axis and covers the whole block, so the wing boxes in
        // these units stick out by up to 3, as in -3 or 19.
        VoxelShape base = m_49796_(0, 0, 0, 16, 16, 16);

        VoxelShape leftWing;
        VoxelShape rightWing;

        // For UP both wings sit at y 15..17, and ROTATION picks the side they stick out of.
        // Rotation 0 keeps the z 15..19 pair set just above (the +z face), 1 moves them to x
        // -3..1, 2 to z -3..1 and 3 to x 15..19. Assigning before the switch gives rotation 0 its
        // shape and keeps both variables definitely assigned.
        if (direction == Direction.UP) {
            leftWing = m_49796_(12, 15, 15, 14, 17, 19);
            rightWing = m_49796_(2, 15, 15, 4, 17, 19);
            switch (rotation) {
                case 1:
                    leftWing = m_49796_(-3, 15, 12, 1, 17, 14);
                    rightWing = m_49796_(-3, 15, 2, 1, 17, 4);
                    break;
                case 2:
                    leftWing = m_49796_(2, 15, -3, 4, 17, 1);
                    rightWing = m_49796_(12, 15, -3, 14, 17, 1);
                    break;
                case 3:
                    leftWing = m_49796_(15, 15, 2, 19, 17, 4);
                    rightWing = m_49796_(15, 15, 12, 19, 17, 14);
                    break;
            }
        } else if (direction == Direction.DOWN) {
            leftWing = m_49796_(12, -1, 15, 14, 1, 19);
            rightWing = m_49796_(2, -1, 15, 4, 1, 19);
            switch (rotation) {
                case 1:
                    leftWing = m_49796_(-3, -1, 12, 1, 1, 14);
                    rightWing = m_49796_(-3, -1, 2, 1, 1, 4);
                    break;
                case 2:
                    leftWing = m_49796_(2, -1, -3, 4, 1, 1);
                    rightWing = m_49796_(12, -1, -3, 14, 1, 1);
                    break;
                case 3:
                    leftWing = m_49796_(15, -1, 2, 19, 1, 4);
                    rightWing = m_49796_(15, -1, 12, 19, 1, 14);
                    break;
            }
        } else {
            leftWing = switch (direction) {
                case EAST -> m_49796_(15, 15, 2, 17, 19, 4);
                case SOUTH -> m_49796_(12, 15, 15, 14, 19, 17);
                case WEST -> m_49796_(-1, 15, 12, 1, 19, 14);
                default -> m_49796_(2, 15, -1, 4, 19, 1);
            };
            rightWing = switch (direction) {
                case EAST -> m_49796_(15, 15, 12, 17, 19, 14);
                case SOUTH -> m_49796_(2, 15, 15, 4, 19, 17);
                case WEST -> m_49796_(-1, 15, 2, 1, 19, 4);
                default -> m_49796_(12, 15, -1, 14, 19, 1);
            };
        }

        // The base and both wings are combined into one shape, so it reaches past the single block
        // wherever the wings do.
        return Shapes.m_83124_(base, leftWing, rightWing);
    }

    /**
     * Both branches derive ROTATION from m_8125_ passed through m_122424_, using the same EAST 1,
     * SOUTH 2, WEST 3, else 0 table. They differ only in FACING: a horizontal clicked face takes
     * FACING from that same direction, so FACING and ROTATION agree, and otherwise FACING comes
     * from m_7820_ through m_122424_.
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

        return this.m_49966_().m_61124_(FACING, direction).m_61124_(ROTATION, rotation);
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, ROTATION);
    }

    /**
     * A horizontal FACING is turned by rot and ROTATION is re-derived from the new direction, so
     * the two cannot drift apart. For UP or DOWN the direction stays and only ROTATION moves.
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
            // Adds rot's ordinal and wraps: ROTATION 3 with ordinal 2 gives (3 + 2) % 4 = 1.
            rotation = (rotation + rot.ordinal()) % 4;
        }

        return state.m_61124_(FACING, direction).m_61124_(ROTATION, rotation);
    }

    /**
     * Mirroring follows the same split as m_6843_. A horizontal FACING is mirrored and ROTATION
     * re-derived from it, while a vertical FACING keeps its direction and only ROTATION is
     * flipped; any mirror other than the two named cases leaves it unchanged.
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
            rotation = switch (mirror) {
                // LEFT_RIGHT flips north and south as it does a horizontal FACING: 0 becomes 2
                // and 2 becomes 0, while 1 and 3 stay put.
                case LEFT_RIGHT -> (6 - rotation) % 4;
                // FRONT_BACK flips east and west: 1 becomes 3 and 3 becomes 1, and the %4 brings
                // 4-0 back to 0.
                case FRONT_BACK -> (4 - rotation) % 4;
                default -> rotation;
            };
        }

        return state.m_61124_(FACING, direction).m_61124_(ROTATION, rotation);
    }

    @Override
    public void m_48792_(Level world, BlockPos pos, BlockState fallingState, BlockState landedState, FallingBlockEntity fallingEntity) {
        // The superclass step runs before anything else. The sound plays on either side, but dust
        // only comes from a ServerLevel.
        super.m_48792_(world, pos, fallingState, landedState, fallingEntity);

        world.m_5594_(null, pos, SoundEvents.f_12447_, SoundSource.BLOCKS, 1f, 1f);

        if (world instanceof ServerLevel serverWorld) {
            VoxelShape shape = fallingState.m_60808_(world, pos);
            // The shape's bounds are relative to the block and adjusted by 0.2 through m_82400_;
            // pos is added per axis below to place the points in the world.
            AABB bounds = shape.m_83215_().m_82400_(0.2D);

            RandomSource random = world.m_213780_();
            // Mid grey (0.5 on each channel) at size 1.5, shared by all 12 samples.
            DustParticleOptions dust = new DustParticleOptions(new Vector3f(0.5f, 0.5f, 0.5f), 1.5f);

            // 12 random points; a point only gets a dust particle when the block there is air or
            // has an empty collision shape, so no dust spawns inside the gargoyle or solid
            // neighbours.
            for (int i = 0; i < 12; i++) {
                // Each axis takes pos, plus the box minimum, plus a random draw from m_188500_
                // times the box width. For a box running 0 to 1 and a draw of 0.25, x lands at
                // pos.x + 0.25.
                double x = pos.m_123341_() + bounds.f_82288_ + random.m_188500_() * (bounds.f_82291_ - bounds.f_82288_);
                double y = pos.m_123342_() + bounds.f_82289_ + random.m_188500_() * (bounds.f_82292_ - bounds.f_82289_);
                double z = pos.m_123343_() + bounds.f_82290_ + random.m_188500_() * (bounds.f_82293_ - bounds.f_82290_);
                BlockPos checkPos = BlockPos.m_274561_(x, y, z);
                BlockState checkState = world.m_8055_(checkPos);

                if (checkState.m_60795_() || checkState.m_60812_(world, checkPos).m_83281_()) {
                    // A count of 1 with zero offsets and zero speed places one particle at the
                    // sampled point itself.
                    serverWorld.m_8767_(dust, x, y, z, 1, 0, 0, 0, 0);
                }
            }
        }
    }
}
