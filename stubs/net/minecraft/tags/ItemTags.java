// Stand-in for Minecraft's ItemTags: the pickaxes tag.
package net.minecraft.tags;

import java.util.Set;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public final class ItemTags {
    // PICKAXES
    public static final TagKey<Item> f_271360_ = new TagKey<>("pickaxes", Set.of(Items.IRON_PICKAXE));
}
