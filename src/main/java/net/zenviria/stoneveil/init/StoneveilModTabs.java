/*
 * Registers one creative tab for the mod and fills it with the mod's items and block items. Every
 * registry object is read inside a lambda, so nothing is resolved when the class loads. Blocks and
 * items are read only when the tab builder calls those lambdas, after registration is done.
 */
package net.zenviria.stoneveil.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class StoneveilModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "stoneveil");
	/**
	 * The tab id is stoneveil:stoneveil. The supplier on the next lines builds a fresh ItemStack
	 * of the grumblo gargoyle block each time it is called.
	 */
	public static final RegistryObject<CreativeModeTab> STONEVEIL = REGISTRY.register("stoneveil",
			() -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.stoneveil.stoneveil"))
					.m_257737_(() -> new ItemStack(StoneveilModBlocks.GRUMBLO_GARGOYLE.get())).m_257501_((parameters, tabData) -> {
						// Entries are added in this order, from the pocket item to the spawn egg
						// at the end, and each block is turned into its item before it is added.
						// To move an entry, move its line. A block left out of this list doesn't
						// show in the tab, even though it is registered.
						tabData.m_246326_(StoneveilModItems.POCKET_GRUMBLO.get());
						tabData.m_246326_(StoneveilModBlocks.GARGOYLE.get().m_5456_());
						tabData.m_246326_(StoneveilModBlocks.GHAST_GARGOYLE.get().m_5456_());
						tabData.m_246326_(StoneveilModBlocks.GRUMBLO_GARGOYLE.get().m_5456_());
						tabData.m_246326_(StoneveilModBlocks.STONE_BRICKS_TILES.get().m_5456_());
						tabData.m_246326_(StoneveilModBlocks.STONE_BRICKS_TILE_STAIRS.get().m_5456_());
						tabData.m_246326_(StoneveilModBlocks.STONE_BRICKS_TILE_SLAB.get().m_5456_());
						tabData.m_246326_(StoneveilModBlocks.CRACKED_STONE_BRICKS_TILES.get().m_5456_());
						tabData.m_246326_(StoneveilModBlocks.CRACKED_STONE_BRICKS_TILE_STAIRS.get().m_5456_());
						tabData.m_246326_(StoneveilModBlocks.CRACKED_STONE_BRICKS_TILE_SLAB.get().m_5456_());
						tabData.m_246326_(StoneveilModBlocks.MOSSY_STONE_BRICKS_TILES.get().m_5456_());
						tabData.m_246326_(StoneveilModBlocks.MOSSY_STONE_BRICKS_TILE_STAIRS.get().m_5456_());
						tabData.m_246326_(StoneveilModBlocks.MOSSY_STONE_BRICKS_TILE_SLAB.get().m_5456_());
						tabData.m_246326_(StoneveilModBlocks.STONE_PILAR.get().m_5456_());
						tabData.m_246326_(StoneveilModItems.GRUMBLO_SPAWN_EGG.get());
					}).m_257652_());
}
