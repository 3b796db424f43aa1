/*
 * A falling gargoyle block that keeps a facing and a quarter-turn rotation, builds its outline
 * from the two, and turns into a GRUMBLO entity when lightning strikes close to it. Placement
 * picks both values from the clicked face and the player's look, and the rotate and mirror
 * handlers keep them in step under structure transforms. On the server, placing the block
 * schedules a tick one tick later, and each tick schedules the next, so the lightning search runs
 * every tick while the block stays put. When it lands after falling it plays a sound and scatters
 * grey dust around its outline.
 */
package net.zenviria.stoneveil.block;

import java.util.List;

import net.zenviria.stoneveil.init.StoneveilModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LightningBolt;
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

public class GrumbloGargoyleBlock extends FallingBlock {
    /**
     * Any of the six directions; UP and DOWN lay the figure flat, the four horizontal values stand
     * it upright.
     */
    public static final DirectionProperty FACING = DirectionalBlock.f_52588_;
    /**
     * Quarter turns from 0 to 3; for horizontal facings the code keeps it equal to the facing
     * (NORTH 0, EAST 1, SOUTH 2, WEST 3), and for UP and DOWN it chooses where the two details
     * sit.
     */
    public static final IntegerProperty ROTATION = IntegerProperty.m_61631_("rotation", 0, 3);

    public GrumbloGargoyleBlock() {
        // Hardness 1.5 and blast resistance 6, with a block-position predicate that always answers
        // false.
        super(Properties.m_284310_()
                .m_280658_(NoteBlockInstrument.BASEDRUM)
                .m_60918_(SoundType.f_56742_)
                .m_60913_(1.5f, 6f)
                .m_60955_()
                .m_60924_((state, reader, pos) -> false));

        // Until placement logic overrides it, the default state faces NORTH with no turn.
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(ROTATION, 0));
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        // Always true, so skylight passes down through this block.
        return true;
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        // Zero means the block takes nothing away from light passing through it.
        return 0;
    }

    @Override
    public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // This shape query gets an empty shape, unlike the detailed outline built below.
        return Shapes.m_83040_();
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // The outline is a full cube plus two small boxes whose place depends on both state
        // values; coordinates are in sixteenths of a block, so -4..0 or 16..20 sticks a quarter
        // block out of the cube.
        Direction facing = state.m_61143_(FACING);
        int rotation = state.m_61143_(ROTATION);

        // Shape de base (bloc 1x1x1)
        VoxelShape baseShape = m_49796_(0, 0, 0, 16, 16, 16);

        VoxelShape detail1, detail2;

        // Facing UP: by default the two 2x2 details stick out of the south side near the top (z
        // 16..20, y 11..13); turns 1, 2 and 3 move them to the west, north and east sides, and
        // turn 0 keeps the defaults because no case matches.
        if (facing == Direction.UP) {
            // Détails pour orientation UP - appliquer la rotation
            detail1 = m_49796_(3, 11, 16, 5, 13, 20);
            detail2 = m_49796_(11, 11, 16, 13, 13, 20);

            // Rotation des détails selon l'état ROTATION
            switch (rotation) {
                case 1: // 90°
                    detail1 = m_49796_(-4, 11, 3, 0, 13, 5);
                    detail2 = m_49796_(-4, 11, 11, 0, 13, 13);
                    break;
                case 2: // 180°
                    detail1 = m_49796_(11, 11, -4, 13, 13, 0);
                    detail2 = m_49796_(3, 11, -4, 5, 13, 0);
                    break;
                case 3: // 270°
                    detail1 = m_49796_(16, 11, 11, 20, 13, 13);
                    detail2 = m_49796_(16, 11, 3, 20, 13, 5);
                    break;
            }
        } else if (facing == Direction.DOWN) {
            // Détails pour orientation DOWN - appliquer la rotation
            detail1 = m_49796_(3, 3, -4, 5, 5, 0);
            detail2 = m_49796_(11, 3, -4, 13, 5, 0);

            // Rotation des détails selon l'état ROTATION
            switch (rotation) {
                case 1: // 90°
                    detail1 = m_49796_(-4, 3, 11, 0, 5, 13);
                    detail2 = m_49796_(-4, 3, 3, 0, 5, 5);
                    break;
                case 2: // 180°
                    detail1 = m_49796_(11, 3, 16, 13, 5, 20);
                    detail2 = m_49796_(3, 3, 16, 5, 5, 20);
                    break;
                case 3: // 270°
                    detail1 = m_49796_(16, 3, 3, 20, 5, 5);
                    detail2 = m_49796_(16, 3, 11, 20, 5, 13);
                    break;
            }
        } else {
            // Orientations horizontales
            detail1 = switch (facing) {
                case NORTH -> m_49796_(3, 16, 3, 5, 20, 5);
                case EAST -> m_49796_(11, 16, 3, 13, 20, 5);
                case SOUTH -> m_49796_(11, 16, 11, 13, 20, 13);
                case WEST -> m_49796_(3, 16, 11, 5, 20, 13);
                default -> m_49796_(3, 16, 3, 5, 20, 5);
            };

            detail2 = switch (facing) {
                case NORTH -> m_49796_(11, 16, 3, 13, 20, 5);
                case EAST -> m_49796_(11, 16, 11, 13, 20, 13);
                case SOUTH -> m_49796_(3, 16, 11, 5, 20, 13);
                case WEST -> m_49796_(3, 16, 3, 5, 20, 5);
                default -> m_49796_(11, 16, 3, 13, 20, 5);
            };
        }

        // The three boxes are joined into one outline.
        return Shapes.m_83124_(baseShape, detail1, detail2);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        Direction clickedFace = context.m_43719_();
        Direction facing;
        int rotation = 0;

        // Clicking a side face stands the figure upright, facing back toward the player; for
        // example, a player looking west gets facing EAST and rotation 1, and looking north leaves
        // rotation 0.
        if (clickedFace.m_122434_().m_122479_()) {
            facing = context.m_8125_().m_122424_();

            switch (facing) {
                case EAST -> rotation = 1;
                case SOUTH -> rotation = 2;
                case WEST -> rotation = 3;
            }
        } else {
            // Clicking a top or bottom face lays the figure flat, with the rotation taken from the
            // reverse of the player's horizontal look in the same way.
            facing = context.m_7820_().m_122424_(); // UP => DOWN, DOWN => UP

            Direction horizontalDirection = context.m_8125_().m_122424_();
            switch (horizontalDirection) {
                case EAST -> rotation = 1;
                case SOUTH -> rotation = 2;
                case WEST -> rotation = 3;
            }
        }

        return this.m_49966_()
                .m_61124_(FACING, facing)
                .m_61124_(ROTATION, rotation);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, ROTATION);
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rot) {
        Direction facing = state.m_61143_(FACING);
        int rotation = state.m_61143_(ROTATION);

        // Upright figures turn their facing and recompute the rotation from it; for example, EAST
        // turned clockwise 90 becomes SOUTH with rotation 2.
        if (facing.m_122434_().m_122479_()) {
            facing = rot.m_55954_(facing);
            rotation = switch (facing) {
                case EAST -> 1;
                case SOUTH -> 2;
                case WEST -> 3;
                default -> 0; // NORTH
            };
        } else {
            // Flat figures add the rotation's enum position (NONE 0, CLOCKWISE_90 1, CLOCKWISE_180
            // 2, COUNTERCLOCKWISE_90 3) modulo 4; for example, rotation 3 turned clockwise 90
            // becomes 0.
            rotation = (rotation + rot.ordinal()) % 4;
        }
        return state.m_61124_(FACING, facing).m_61124_(ROTATION, rotation);
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        Direction facing = state.m_61143_(FACING);
        int rotation = state.m_61143_(ROTATION);

        // Upright figures mirror their facing and recompute the rotation from it, as in the rotate
        // handler.
        if (facing.m_122434_().m_122479_()) {
            facing = mirror.m_54848_(facing);
            rotation = switch (facing) {
                case EAST -> 1;
                case SOUTH -> 2;
                case WEST -> 3;
                default -> 0; // NORTH
            };
        } else {
            rotation = switch (mirror) {
                // LEFT_RIGHT flips north and south, so 0 becomes 2, 2 becomes 0, and 1 and 3
                // stay; FRONT_BACK flips east and west, so 1 becomes 3 and 3 becomes 1.
                case LEFT_RIGHT -> (6 - rotation) % 4;
                case FRONT_BACK -> (4 - rotation) % 4;
                default -> rotation;
            };
        }
        return state.m_61124_(FACING, facing).m_61124_(ROTATION, rotation);
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        super.m_6807_(state, level, pos, oldState, isMoving);

        // Only the server schedules the first tick, which starts the per-tick lightning search.
        if (!level.f_46443_) {
            level.m_186460_(pos, this, 1);
        }
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        super.m_213897_(state, level, pos, random);

        // Rescheduling on every tick keeps the search running; the superclass call before it
        // handles the falling behaviour.
        level.m_186460_(pos, this, 1);

        // Search box one block wide and deep, reaching three blocks up from the bottom of this
        // block.
        AABB detectionBox = new AABB(
                pos.m_123341_(), pos.m_123342_(), pos.m_123343_(),
                pos.m_123341_() + 1, pos.m_123342_() + 3, pos.m_123343_() + 1
        );

        List<LightningBolt> lightningBolts = level.m_45976_(LightningBolt.class, detectionBox);

        for (LightningBolt lightning : lightningBolts) {
            BlockPos lightningPos = lightning.m_20183_();

            // A bolt counts when its block position is within one block horizontally and no more
            // than three blocks above this block's level.
            boolean isAboveBlock = Math.abs(lightningPos.m_123341_() - pos.m_123341_()) <= 1 &&
                    Math.abs(lightningPos.m_123343_() - pos.m_123343_()) <= 1 &&
                    lightningPos.m_123342_() >= pos.m_123342_() &&
                    lightningPos.m_123342_() <= pos.m_123342_() + 3;

            if (isAboveBlock) {
                // The gargoyle block is removed without drops and the entity appears centred on
                // its old spot.
                level.m_46961_(pos, false);
                Entity newEntity = StoneveilModEntities.GRUMBLO.get().m_20615_(level);
                // If the entity type yields no entity, the loop stops and the block is left
                // destroyed.
                if (newEntity == null) break;
                newEntity.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
                level.m_7967_(newEntity);
            }
        }
    }

    @Override
    public void m_48792_(Level level, BlockPos pos, BlockState state, BlockState replaceableState, FallingBlockEntity fallingBlock) {
        // After the landing, a stone sound plays for everyone nearby at the landing spot.
        super.m_48792_(level, pos, state, replaceableState, fallingBlock);

        level.m_5594_(null, pos, SoundEvents.f_12447_, SoundSource.BLOCKS, 1.0f, 1.0f);

        if (level instanceof ServerLevel serverLevel) {
            VoxelShape shape = state.m_60808_(level, pos);
            // Zone de la shape où placer ~12 particules
            AABB aabb = shape.m_83215_().m_82400_(0.2); // un peu d'étalement
            RandomSource random = level.m_213780_();

            // Particule : du dust grisâtre
            DustParticleOptions dust = new DustParticleOptions(new Vector3f(0.5f, 0.5f, 0.5f), 1.5f);

            for (int i = 0; i < 12; i++) {
                // Each axis picks a uniform random point between the grown bounds, so the 12
                // samples fall inside a box of at most 1.4 blocks per side when the outline stays
                // within the cube.
                double x = pos.m_123341_() + aabb.f_82288_ + random.m_188500_() * (aabb.f_82291_ - aabb.f_82288_);
                double y = pos.m_123342_() + aabb.f_82289_ + random.m_188500_() * (aabb.f_82292_ - aabb.f_82289_);
                double z = pos.m_123343_() + aabb.f_82290_ + random.m_188500_() * (aabb.f_82293_ - aabb.f_82290_);

                BlockPos particlePos = BlockPos.m_274561_(x, y, z);
                BlockState blockState = level.m_8055_(particlePos);

                // A particle is sent only where its point lands in air or in a block with an
                // empty collision shape.
                if (blockState.m_60795_() || blockState.m_60812_(level, particlePos).m_83281_()) {
                    // One particle is sent at the exact point, with no spread and no speed.
                    serverLevel.m_8767_(dust, x, y, z, 1, 0, 0, 0, 0);
                }
            }
        }
    }
}
