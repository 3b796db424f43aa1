// Stand-in for Minecraft's BlockTags: the stone tag of the Grumblo's spawn rule.
package net.minecraft.tags;

import java.util.Set;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class BlockTags {
    // STONE_ORE_REPLACEABLES
    public static final TagKey<Block> f_144266_ = new TagKey<>("stone_ore_replaceables", Set.of(Blocks.f_50069_));
}
