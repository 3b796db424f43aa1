// Stand-in for Forge's ForgeRegistries: the block, item and entity type registries.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ForgeRegistries {
    public static final Registry<Block> BLOCKS = Registry.of("block");
    public static final Registry<Item> ITEMS = Registry.of("item");
    public static final Registry<EntityType<?>> ENTITY_TYPES = Registry.of("entity_type");
}
