/*
 * Builds a fresh test level for each check and places blocks through their items as a player
 * would, then reads back block states, shapes and the level's record of sounds and particles.
 * Gargoyles are checked for how placement sets FACING and ROTATION, for keeping those two in step
 * under every rotation and mirror, for falling and landing, for the ghast gargoyle's POWERED, and
 * for lightning turning a grumblo gargoyle into a Grumblo. Pillar tests follow how PILAR_TYPE
 * changes as pillars are stacked, broken and laid along an axis. The last test places each tile,
 * stairs and slab from a stack of two.
 */
package net.zenviria.stoneveil.block;

import static net.zenviria.stoneveil.StoneveilTestWorld.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FallingBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.RegistryObject;
import net.zenviria.stoneveil.entity.GrumbloEntity;
import net.zenviria.stoneveil.init.StoneveilModBlocks;
import org.junit.jupiter.api.Test;

class StoneveilBlocksTest {
    /**
     * The index matters: the placement loop gives block x the x-th entry, and the fall test picks
     * entries 1 and 2 with x / 2 for x = 2 and 4.
     */
    static final List<RegistryObject<Block>> GARGOYLES = List.of(StoneveilModBlocks.GARGOYLE, StoneveilModBlocks.GHAST_GARGOYLE, StoneveilModBlocks.GRUMBLO_GARGOYLE);
    /**
     * Each heading's index here is the ROTATION value that stands for it: NORTH 0, EAST 1, SOUTH
     * 2, WEST 3; the rotate and mirror test relies on this with indexOf.
     */
    static final List<Direction> HEADINGS = List.of(Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST);

    /**
     * Uses the block's item on the given face of `on` and returns the state one step out from that
     * face, which is where the block lands; a failed placement returns whatever was already there.
     */
    static BlockState place(Player player, RegistryObject<Block> block, BlockPos on, Direction face) {
        use(player, new ItemStack(block.get()), on, face);
        return player.m_9236_().m_8055_(on.m_121945_(face));
    }

    /**
     * Puts stone at the position with update flag 3, unlike the floor laid by level(), which uses
     * flag 0.
     */
    static void stone(ServerLevel level, int x, int y, int z) {
        level.m_7731_(new BlockPos(x, y, z), Blocks.f_50069_.m_49966_(), 3);
    }

    @Test
    void gargoylesFaceThePlayerOrAwayFromItsLook() {
        ServerLevel level = level();
        // Both players stand at (0.5, 1, 0.5). yRot 90 with xRot 80 looks steeply down and to the
        // west, and yRot 180 with xRot 0 looks level to the north.
        Player lookingDownWest = player(level, 0.5, 0.5, 90, 80);
        Player facingNorth = player(level, 0.5, 0.5, 180, 0);
        for (int x = 0; x < 3; x++) {
            BlockState onFloor = place(lookingDownWest, GARGOYLES.get(x), new BlockPos(x, 0, 0), Direction.UP);
            assertEquals(Direction.UP, onFloor.m_61143_(GargoyleBlock.FACING));
            // A gargoyle on the floor takes ROTATION 1, which is EAST in HEADINGS, so it turns
            // away from the west the player looks toward.
            assertEquals(1, onFloor.m_61143_(GargoyleBlock.ROTATION));
            stone(level, x, 1, -5);
            // Each gargoyle is placed on the south face of stone at (x, 1, -5), so it lands at (x,
            // 1, -4), facing out from the wall toward the player.
            BlockState onWall = place(facingNorth, GARGOYLES.get(x), new BlockPos(x, 1, -5), Direction.SOUTH);
            assertEquals(Direction.SOUTH, onWall.m_61143_(GargoyleBlock.FACING));
            // On a wall, ROTATION 2 is SOUTH, which matches the clicked face rather than the
            // player's look.
            assertEquals(2, onWall.m_61143_(GargoyleBlock.ROTATION));
        }
        // The first gargoyle stands on the floor at (0, 1, 0); the three bounds checked are -3/16,
        // 17/16 and 1, so its outline reaches past the unit cell.
        AABB wings = level.m_8055_(new BlockPos(0, 1, 0)).m_60808_(level, new BlockPos(0, 1, 0)).m_83215_();
        assertArrayEquals(new double[]{-3 / 16.0, 17 / 16.0, 1}, new double[]{wings.f_82288_, wings.f_82292_, wings.f_82293_}, 1e-9);
        // The third gargoyle hangs on the wall at (2, 1, -4); its bounds read 0, 20/16 and 1, so
        // its outline also sticks out past the cell.
        AABB details = level.m_8055_(new BlockPos(2, 1, -4)).m_60808_(level, BlockPos.m_274561_(2, 1, -4)).m_83215_();
        assertArrayEquals(new double[]{0, 20 / 16.0, 1}, new double[]{details.f_82290_, details.f_82292_, details.f_82293_}, 1e-9);
    }

    @Test
    void rotateAndMirrorKeepFacingAndRotationInStep() {
        level();
        for (RegistryObject<Block> gargoyle : GARGOYLES) {
            Block block = gargoyle.get();
            for (Direction facing : Direction.values()) {
                for (int r = 0; r < 4; r++) {
                    Direction heading = HEADINGS.get(r);
                    // Skips pairs whose facing passes the m_122479_ check on its axis but is not
                    // the heading, so only those states are never built or checked.
                    if (facing.m_122434_().m_122479_() && facing != heading) {
                        continue;
                    }
                    BlockState state = block.m_49966_().m_61124_(GargoyleBlock.FACING, facing).m_61124_(GargoyleBlock.ROTATION, r);
                    for (Rotation rotation : Rotation.values()) {
                        BlockState turned = block.m_6843_(state, rotation);
                        // The new ROTATION must be the index of the turned heading. For example,
                        // if a rotation turns EAST (1) into SOUTH, ROTATION must become 2.
                        assertEquals(HEADINGS.indexOf(rotation.m_55954_(heading)), turned.m_61143_(GargoyleBlock.ROTATION), block + " " + state + " " + rotation);
                        assertEquals(rotation.m_55954_(facing), turned.m_61143_(GargoyleBlock.FACING));
                    }
                    for (Mirror mirror : Mirror.values()) {
                        BlockState mirrored = block.m_6943_(state, mirror);
                        // Mirroring follows the same rule as rotation, and FACING on the next line
                        // is mirrored the same way, so the two cannot drift apart.
                        assertEquals(HEADINGS.indexOf(mirror.m_54848_(heading)), mirrored.m_61143_(GargoyleBlock.ROTATION), block + " " + state + " " + mirror);
                        assertEquals(mirror.m_54848_(facing), mirrored.m_61143_(GargoyleBlock.FACING));
                    }
                }
            }
        }
    }

    @Test
    void gargoylesFallAndLandWithSoundAndDust() {
        ServerLevel level = level();
        // A fixed seed for the level's random source makes the dust positions the same on every
        // run.
        level.m_213780_().setSeed(7);
        Player player = player(level, 0.5, 0.5, 180, 0);
        stone(level, 0, 3, -5);
        // The gargoyle ends up at (0, 3, -4) with air at y 2 and y 1 beneath it, so it has to fall
        // two blocks to reach the floor at (0, 1, -4).
        place(player, StoneveilModBlocks.GARGOYLE, new BlockPos(0, 3, -5), Direction.SOUTH);
        // x takes 2 and 4, picking the ghast and grumblo gargoyles. Each sits on stone at (x, 1,
        // 0), and that stone is then removed so the gargoyle drops one block onto the floor.
        for (int x = 2; x < 5; x += 2) {
            stone(level, x, 1, 0);
            place(player, GARGOYLES.get(x / 2), new BlockPos(x, 1, 0), Direction.UP);
            level.m_46961_(new BlockPos(x, 1, 0), false);
        }
        // Six ticks are enough for all three falls to end.
        tick(level, 6);
        for (BlockPos landed : List.of(new BlockPos(0, 1, -4), new BlockPos(2, 1, 0), new BlockPos(4, 1, 0))) {
            assertInstanceOf(FallingBlock.class, level.m_8055_(landed).m_60734_(), landed.toString());
            // The landing sound is recorded at the centre of the landing cell, with two decimals;
            // for (2, 1, 0) that is 2.50 1.50 0.50.
            assertTrue(level.record.contains(String.format("sound block.stone.place %.2f %.2f %.2f", landed.x() + .5, landed.y() + .5, landed.z() + .5)));
        }
        // dust shows in the air around the landed blocks, never inside them or the floor
        List<BlockState> dust = dustIn(level);
        // At least one dust particle must have been recorded, so the check below cannot pass on an
        // empty list.
        assertFalse(dust.isEmpty());
        assertTrue(dust.stream().allMatch(BlockState::m_60795_));
        // water beside the landing spot, which has no collision, takes dust too
        level.record.clear();
        // Fills a 3 by 3 patch at y 1 around (6, 1, 0) with water and leaves the centre as air, so
        // the gargoyle lands surrounded by water.
        for (int x = 5; x <= 7; x++) {
            for (int z = -1; z <= 1; z++) {
                level.m_7731_(new BlockPos(x, 1, z), (x == 6 && z == 0 ? Blocks.AIR : Blocks.WATER).m_49966_(), 3);
            }
        }
        stone(level, 6, 4, -1);
        // The ghast gargoyle ends up at (6, 4, 0) and falls three blocks into the air cell at (6,
        // 1, 0).
        place(player, StoneveilModBlocks.GHAST_GARGOYLE, new BlockPos(6, 4, -1), Direction.SOUTH);
        tick(level, 6);
        assertTrue(dustIn(level).contains(Blocks.WATER.m_49966_()));
    }

    /**
     * Takes each "particle dust" line in the record, reads its fields 2 to 4 as x, y, z, and
     * returns the block state at the block holding that point.
     */
    static List<BlockState> dustIn(ServerLevel level) {
        return level.record.stream().filter(line -> line.startsWith("particle dust")).map(line -> line.split(" "))
                .map(at -> level.m_8055_(BlockPos.m_274561_(Double.parseDouble(at[2]), Double.parseDouble(at[3]), Double.parseDouble(at[4])))).toList();
    }

    @Test
    void ghastGargoylePoweredFollowsRedstone() {
        ServerLevel level = level();
        Player player = player(level, 0.5, 0.5, 0, 0);
        level.m_7731_(new BlockPos(0, 1, 0), Blocks.REDSTONE_BLOCK.m_49966_(), 3);
        // Placed at (1, 1, 0), next to the redstone block at (0, 1, 0), so POWERED is already true
        // as it is placed.
        assertTrue(place(player, StoneveilModBlocks.GHAST_GARGOYLE, new BlockPos(1, 0, 0), Direction.UP).m_61143_(GhastGargoyleBlock.POWERED));
        BlockPos pos = new BlockPos(4, 1, 0);
        // Placed at (4, 1, 0) with no redstone near, so POWERED starts false.
        assertFalse(place(player, StoneveilModBlocks.GHAST_GARGOYLE, pos.m_7495_(), Direction.UP).m_61143_(GhastGargoyleBlock.POWERED));
        level.m_7731_(pos.above(), Blocks.REDSTONE_BLOCK.m_49966_(), 3);
        // Only the later neighbour change turns POWERED on here, because the block was already in
        // place.
        assertTrue(level.m_8055_(pos).m_61143_(GhastGargoyleBlock.POWERED));
        level.m_46961_(pos.above(), false);
        // Removing the redstone block turns POWERED off again, so the state follows both rising
        // and falling power.
        assertFalse(level.m_8055_(pos).m_61143_(GhastGargoyleBlock.POWERED));
    }

    @Test
    void lightningOverAGrumbloGargoyleWakesAGrumblo() {
        ServerLevel level = level();
        Player player = player(level, 0.5, 0.5, 0, 0);
        BlockPos pos = new BlockPos(0, 1, 0);
        place(player, StoneveilModBlocks.GRUMBLO_GARGOYLE, pos.m_7495_(), Direction.UP);
        LightningBolt beside = new LightningBolt(level);
        // The first bolt strikes two blocks to the side at the gargoyle's height; after four ticks
        // the gargoyle must still be there.
        beside.m_6034_(2.5, 1, 0.5);
        level.m_7967_(beside);
        tick(level, 4);
        assertSame(StoneveilModBlocks.GRUMBLO_GARGOYLE.get(), level.m_8055_(pos).m_60734_());
        LightningBolt over = new LightningBolt(level);
        // The second bolt strikes above the gargoyle, at 3.5, and one tick is enough for the
        // change.
        over.m_6034_(0.5, 3.5, 0.5);
        level.m_7967_(over);
        tick(level, 1);
        // The gargoyle cell becomes a state for which m_60795_ holds, and exactly one Grumblo
        // stands at the bottom centre of that cell.
        assertTrue(level.m_8055_(pos).m_60795_());
        List<GrumbloEntity> woken = level.m_45976_(GrumbloEntity.class, new AABB(-5, 0, -5, 5, 5, 5));
        assertEquals(1, woken.size());
        assertEquals("(0.5, 1.0, 0.5)", woken.get(0).m_20182_().toString());
    }

    @Test
    void stonePillarsJoinAlongTheirAxis() {
        ServerLevel level = level();
        Player player = player(level, 0.5, 0.5, 0, 0);
        BlockPos bottom = new BlockPos(0, 1, 0), middle = bottom.above(), top = middle.above();
        // One pillar alone is SINGLE. Two more placed on top make a three-high column of BOTTOM,
        // MIDDLE and TOP.
        place(player, StoneveilModBlocks.STONE_PILAR, bottom.m_7495_(), Direction.UP);
        assertEquals(StonePilarBlock.PilarType.SINGLE, level.m_8055_(bottom).m_61143_(StonePilarBlock.PILAR_TYPE));
        place(player, StoneveilModBlocks.STONE_PILAR, bottom, Direction.UP);
        place(player, StoneveilModBlocks.STONE_PILAR, middle, Direction.UP);
        assertEquals(List.of(StonePilarBlock.PilarType.BOTTOM, StonePilarBlock.PilarType.MIDDLE, StonePilarBlock.PilarType.TOP),
                List.of(bottom, middle, top).stream().map(p -> level.m_8055_(p).m_61143_(StonePilarBlock.PILAR_TYPE)).toList());
        assertEquals(Direction.NORTH, level.m_8055_(top).m_61143_(StonePilarBlock.FACING));
        // Breaking the middle leaves two pillars with no neighbour on their axis, so both go back
        // to SINGLE.
        level.m_46961_(middle, false);
        assertEquals(StonePilarBlock.PilarType.SINGLE, level.m_8055_(bottom).m_61143_(StonePilarBlock.PILAR_TYPE));
        assertEquals(StonePilarBlock.PilarType.SINGLE, level.m_8055_(top).m_61143_(StonePilarBlock.PILAR_TYPE));
        // Clicking the east face of the bottom pillar puts a pillar at (1, 1, 0) along X. It stays
        // SINGLE because its only neighbour stands along Y.
        BlockState alongX = place(player, StoneveilModBlocks.STONE_PILAR, bottom, Direction.EAST);
        assertEquals(Direction.Axis.X, alongX.m_61143_(StonePilarBlock.AXIS));
        assertEquals(StonePilarBlock.PilarType.SINGLE, alongX.m_61143_(StonePilarBlock.PILAR_TYPE));
        // Turning by 90 degrees swaps the X axis for Z, and FACING reads NORTH afterwards.
        BlockState turned = alongX.m_60734_().m_6843_(alongX, Rotation.CLOCKWISE_90);
        assertEquals(Direction.Axis.Z, turned.m_61143_(StonePilarBlock.AXIS));
        assertEquals(Direction.NORTH, turned.m_61143_(StonePilarBlock.FACING));
    }

    @Test
    void horizontalPillarsJoinOnlyPillarsOnTheirAxis() {
        ServerLevel level = level();
        Block pillar = StoneveilModBlocks.STONE_PILAR.get();
        // Both pillars lie along X with FACING EAST, so the one at (1, 5, 0) sits on the axis of
        // the one at (0, 5, 0); at y 5 nothing else touches them.
        BlockState run = pillar.m_49966_().m_61124_(StonePilarBlock.AXIS, Direction.Axis.X).m_61124_(StonePilarBlock.FACING, Direction.EAST);
        BlockPos pos = new BlockPos(0, 5, 0);
        level.m_7731_(pos, run, 3);
        level.m_7731_(pos.m_121945_(Direction.EAST), run, 3);
        // The western pillar of the pair becomes BOTTOM.
        assertEquals(StonePilarBlock.PilarType.BOTTOM, level.m_8055_(pos).m_61143_(StonePilarBlock.PILAR_TYPE));
        // a pillar on another axis does not join
        level.m_7731_(pos.m_121945_(Direction.EAST), pillar.m_49966_(), 3);
        assertEquals(StonePilarBlock.PilarType.SINGLE, level.m_8055_(pos).m_61143_(StonePilarBlock.PILAR_TYPE));
    }

    @Test
    void tilesStairsAndSlabsArePlacedByTheirItems() {
        ServerLevel level = level();
        Player player = player(level, 0.5, 0.5, 0, 0);
        List<RegistryObject<Block>> tiles = List.of(StoneveilModBlocks.STONE_BRICKS_TILES, StoneveilModBlocks.CRACKED_STONE_BRICKS_TILES,
                StoneveilModBlocks.MOSSY_STONE_BRICKS_TILES, StoneveilModBlocks.STONE_BRICKS_TILE_STAIRS, StoneveilModBlocks.STONE_BRICKS_TILE_SLAB,
                StoneveilModBlocks.CRACKED_STONE_BRICKS_TILE_STAIRS, StoneveilModBlocks.CRACKED_STONE_BRICKS_TILE_SLAB,
                StoneveilModBlocks.MOSSY_STONE_BRICKS_TILE_STAIRS, StoneveilModBlocks.MOSSY_STONE_BRICKS_TILE_SLAB);
        // Each item is used on top of the floor at (x, 0, 0), so its block should appear at (x, 1,
        // 0).
        for (int x = 0; x < tiles.size(); x++) {
            ItemStack stack = new ItemStack(tiles.get(x).get(), 2);
            use(player, stack, new BlockPos(x, 0, 0), Direction.UP);
            assertSame(tiles.get(x).get(), level.m_8055_(new BlockPos(x, 1, 0)).m_60734_());
            // The stack of two must drop to one, so each placement uses up exactly one item.
            assertEquals(1, stack.getCount());
        }
    }
}
