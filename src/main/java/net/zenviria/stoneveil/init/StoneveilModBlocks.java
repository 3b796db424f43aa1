/*
 * Declares every block of the mod as a deferred entry in the stoneveil namespace. Each field pairs
 * a registry path with a constructor reference, and the block itself is built only when REGISTRY,
 * attached to the mod event bus, runs during block registration. Other classes such as
 * StoneveilModItems and StoneveilModTabs reach the blocks through these RegistryObject handles.
 * Their get() is valid only after that registration has run, so it must never be called while
 * these static fields are first set up.
 */
package net.zenviria.stoneveil.init;

import net.zenviria.stoneveil.block.CrackedStoneBricksTileSlabBlock;
import net.zenviria.stoneveil.block.CrackedStoneBricksTileStairsBlock;
import net.zenviria.stoneveil.block.CrackedStoneBricksTilesBlock;
import net.zenviria.stoneveil.block.GargoyleBlock;
import net.zenviria.stoneveil.block.GhastGargoyleBlock;
import net.zenviria.stoneveil.block.GrumbloGargoyleBlock;
import net.zenviria.stoneveil.block.MossyStoneBricksTileSlabBlock;
import net.zenviria.stoneveil.block.MossyStoneBricksTileStairsBlock;
import net.zenviria.stoneveil.block.MossyStoneBricksTilesBlock;
import net.zenviria.stoneveil.block.StoneBricksTileSlabBlock;
import net.zenviria.stoneveil.block.StoneBricksTileStairsBlock;
import net.zenviria.stoneveil.block.StoneBricksTilesBlock;
import net.zenviria.stoneveil.block.StonePilarBlock;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class StoneveilModBlocks {
	/**
	 * All thirteen blocks share this one register, and the namespace string makes their ids read
	 * stoneveil:<path>; it has to match the mod id used in the other registers.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "stoneveil");
	/**
	 * The constructor reference is a supplier, so GrumbloGargoyleBlock is not created here. The
	 * path string becomes the block id and, through StoneveilModItems.block, the id of its item
	 * too.
	 */
	public static final RegistryObject<Block> GRUMBLO_GARGOYLE = REGISTRY.register("grumblo_gargoyle", GrumbloGargoyleBlock::new);
	public static final RegistryObject<Block> GHAST_GARGOYLE = REGISTRY.register("ghast_gargoyle", GhastGargoyleBlock::new);
	public static final RegistryObject<Block> GARGOYLE = REGISTRY.register("gargoyle", GargoyleBlock::new);
	public static final RegistryObject<Block> STONE_BRICKS_TILES = REGISTRY.register("stone_bricks_tiles", StoneBricksTilesBlock::new);
	public static final RegistryObject<Block> CRACKED_STONE_BRICKS_TILES = REGISTRY.register("cracked_stone_bricks_tiles",
			CrackedStoneBricksTilesBlock::new);
	public static final RegistryObject<Block> MOSSY_STONE_BRICKS_TILES = REGISTRY.register("mossy_stone_bricks_tiles",
			MossyStoneBricksTilesBlock::new);
	/**
	 * The path keeps the spelling pilar. Renaming it changes the registry id, so blocks already
	 * saved under the old id and assets keyed to it stop matching.
	 */
	public static final RegistryObject<Block> STONE_PILAR = REGISTRY.register("stone_pilar", StonePilarBlock::new);
	public static final RegistryObject<Block> STONE_BRICKS_TILE_STAIRS = REGISTRY.register("stone_bricks_tile_stairs",
			StoneBricksTileStairsBlock::new);
	public static final RegistryObject<Block> STONE_BRICKS_TILE_SLAB = REGISTRY.register("stone_bricks_tile_slab", StoneBricksTileSlabBlock::new);
	public static final RegistryObject<Block> CRACKED_STONE_BRICKS_TILE_STAIRS = REGISTRY.register("cracked_stone_bricks_tile_stairs",
			CrackedStoneBricksTileStairsBlock::new);
	public static final RegistryObject<Block> CRACKED_STONE_BRICKS_TILE_SLAB = REGISTRY.register("cracked_stone_bricks_tile_slab",
			CrackedStoneBricksTileSlabBlock::new);
	public static final RegistryObject<Block> MOSSY_STONE_BRICKS_TILE_STAIRS = REGISTRY.register("mossy_stone_bricks_tile_stairs",
			MossyStoneBricksTileStairsBlock::new);
	public static final RegistryObject<Block> MOSSY_STONE_BRICKS_TILE_SLAB = REGISTRY.register("mossy_stone_bricks_tile_slab",
			MossyStoneBricksTileSlabBlock::new);
}
