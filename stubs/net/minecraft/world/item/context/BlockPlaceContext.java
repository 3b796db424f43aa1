// Stand-in for Minecraft's BlockPlaceContext: the position a block goes to and where the player looks.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class BlockPlaceContext extends UseOnContext {
    private final BlockPos pos;

    public BlockPlaceContext(UseOnContext context) {
        super(context.m_43725_(), context.m_43723_(), context.m_43724_(), context.m_43722_(), context.m_8083_(), context.m_43719_());
        BlockPos clicked = context.m_8083_();
        pos = replaceable(m_43725_().m_8055_(clicked)) ? clicked : clicked.m_121945_(context.m_43719_());
    }

    /**
     * Only air and water count as replaceable here, whereas Minecraft asks the state itself, so
     * tall grass, snow layers and the like also qualify there.
     */
    private static boolean replaceable(BlockState state) {
        return state.m_60795_() || state.m_60734_() == Blocks.WATER;
    }

    public boolean canPlace() {
        return replaceable(m_43725_().m_8055_(pos));
    }

    // getClickedPos: where the block goes
    @Override
    public BlockPos m_8083_() {
        return pos;
    }

    // getNearestLookingDirection
    public Direction m_7820_() {
        if (m_43723_() == null) {
            return Direction.NORTH;
        }
        Vec3 look = m_43723_().m_20252_(1.0F);
        return Direction.nearest(look.f_82479_, look.f_82480_, look.f_82481_);
    }
}
