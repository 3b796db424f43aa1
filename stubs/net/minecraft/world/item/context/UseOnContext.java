// Stand-in for Minecraft's UseOnContext: a player using a stack on a face of a block.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Unlike Minecraft's UseOnContext, which wraps a block hit result, this stub keeps no exact click
 * location or inside flag, so placement cannot depend on where on the face the click landed.
 */
public class UseOnContext {
    private final Level level;
    private final Player player;
    private final InteractionHand hand;
    private final ItemStack stack;
    private final BlockPos clickedPos;
    private final Direction face;

    public UseOnContext(Level level, Player player, InteractionHand hand, ItemStack stack, BlockPos clickedPos, Direction face) {
        this.level = level;
        this.player = player;
        this.hand = hand;
        this.stack = stack;
        this.clickedPos = clickedPos;
        this.face = face;
    }

    // getLevel
    public Level m_43725_() {
        return level;
    }

    // getPlayer
    public Player m_43723_() {
        return player;
    }

    // getHand
    public InteractionHand m_43724_() {
        return hand;
    }

    // getItemInHand
    public ItemStack m_43722_() {
        return stack;
    }

    // getClickedPos
    public BlockPos m_8083_() {
        return clickedPos;
    }

    // getClickedFace
    public Direction m_43719_() {
        return face;
    }

    // getHorizontalDirection: where the player faces
    public Direction m_8125_() {
        return player == null ? Direction.NORTH : Direction.fromYRot(player.getYRot());
    }
}
