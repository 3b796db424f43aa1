/*
 * Registers the mod's items under stoneveil: a spawn egg for Grumblo, a standalone pocket item,
 * and a plain BlockItem for each block in StoneveilModBlocks, made through the block helper. Each
 * supplier reads a block or entity registry object only when it runs, which is during item
 * registration, after Forge has already registered blocks. A block added to StoneveilModBlocks
 * gets no item until a matching block(...) line is added here.
 */
package net.zenviria.stoneveil.init;

import net.zenviria.stoneveil.item.PocketGrumbloItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class StoneveilModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "stoneveil");
	/**
	 * The egg gets the RegistryObject itself, a supplier, so the entity type is looked up later
	 * instead of at class load. The two ints are the egg's two colours as packed RGB values.
	 */
	public static final RegistryObject<Item> GRUMBLO_SPAWN_EGG = REGISTRY.register("grumblo_spawn_egg",
			() -> new ForgeSpawnEggItem(StoneveilModEntities.GRUMBLO, -6710887, -10066330, new Item.Properties()));
	public static final RegistryObject<Item> GRUMBLO_GARGOYLE = block(StoneveilModBlocks.GRUMBLO_GARGOYLE);
	public static final RegistryObject<Item> GHAST_GARGOYLE = block(StoneveilModBlocks.GHAST_GARGOYLE);
	public static final RegistryObject<Item> GARGOYLE = block(StoneveilModBlocks.GARGOYLE);
	/**
	 * Registered by name rather than through block, so it has its own id and item class, not tied
	 * to any block.
	 */
	public static final RegistryObject<Item> POCKET_GRUMBLO = REGISTRY.register("pocket_grumblo", PocketGrumbloItem::new);
	public static final RegistryObject<Item> STONE_BRICKS_TILES = block(StoneveilModBlocks.STONE_BRICKS_TILES);
	public static final RegistryObject<Item> CRACKED_STONE_BRICKS_TILES = block(StoneveilModBlocks.CRACKED_STONE_BRICKS_TILES);
	public static final RegistryObject<Item> MOSSY_STONE_BRICKS_TILES = block(StoneveilModBlocks.MOSSY_STONE_BRICKS_TILES);
	public static final RegistryObject<Item> STONE_PILAR = block(StoneveilModBlocks.STONE_PILAR);
	public static final RegistryObject<Item> STONE_BRICKS_TILE_STAIRS = block(StoneveilModBlocks.STONE_BRICKS_TILE_STAIRS);
	public static final RegistryObject<Item> STONE_BRICKS_TILE_SLAB = block(StoneveilModBlocks.STONE_BRICKS_TILE_SLAB);
	public static final RegistryObject<Item> CRACKED_STONE_BRICKS_TILE_STAIRS = block(StoneveilModBlocks.CRACKED_STONE_BRICKS_TILE_STAIRS);
	public static final RegistryObject<Item> CRACKED_STONE_BRICKS_TILE_SLAB = block(StoneveilModBlocks.CRACKED_STONE_BRICKS_TILE_SLAB);
	public static final RegistryObject<Item> MOSSY_STONE_BRICKS_TILE_STAIRS = block(StoneveilModBlocks.MOSSY_STONE_BRICKS_TILE_STAIRS);
	public static final RegistryObject<Item> MOSSY_STONE_BRICKS_TILE_SLAB = block(StoneveilModBlocks.MOSSY_STONE_BRICKS_TILE_SLAB);

	/**
	 * Takes the item id from the block's registry id, so each block and its item share a path such
	 * as stone_pilar. block.get() stays inside the supplier, so it runs only once the block
	 * exists.
	 */
	private static RegistryObject<Item> block(RegistryObject<Block> block) {
		return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties()));
	}
}
