package net.zenviria.stoneveil;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.loading.Launcher;
import net.zenviria.stoneveil.entity.GrumbloEntity;
import net.zenviria.stoneveil.init.StoneveilModEntities;

/**
 * Shared by the tests: loads the mod once, makes a server level with a stone floor at y 0 from -12
 * to 12, and acts as a player would.
 */
public final class StoneveilTestWorld {
    /**
     * Each call builds a new level, so tests never share placed blocks or entities.
     */
    public static ServerLevel level() {
        Launcher.load();
        ServerLevel level = new ServerLevel();
        for (int x = -12; x <= 12; x++) {
            for (int z = -12; z <= 12; z++) {
                level.m_7731_(new BlockPos(x, 0, z), Blocks.f_50069_.m_49966_(), 0);
            }
        }
        return level;
    }

    public static Player player(Level level, double x, double z, float yRot, float xRot) {
        Player player = new Player(level);
        // y 1 stands on the floor layer at y 0.
        player.m_6034_(x, 1, z);
        player.setYRot(yRot);
        player.setXRot(xRot);
        level.m_7967_(player);
        return player;
    }

    /** The player uses the stack in its main hand on a face of the block at pos. */
    public static InteractionResult use(Player player, ItemStack stack, BlockPos pos, Direction face) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        // The item works on the very stack in the hand, so callers can check its count afterwards.
        return stack.m_41720_().m_6225_(new UseOnContext(player.m_9236_(), player, InteractionHand.MAIN_HAND, stack, pos, face));
    }

    public static GrumbloEntity grumblo(Level level, double x, double z) {
        GrumbloEntity grumblo = new GrumbloEntity(StoneveilModEntities.GRUMBLO.get(), level);
        // Spawned at y 1, on the floor.
        grumblo.m_6034_(x, 1, z);
        // a fixed seed makes its random goals repeat from run to run
        grumblo.m_217043_().setSeed(1);
        level.m_7967_(grumblo);
        return grumblo;
    }

    /**
     * One call to level.tick() per tick; 20 ticks make a second.
     */
    public static void tick(Level level, int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }
}
