/*
 * Checks what the mod has registered once Launcher.load() has run. The first test counts blocks
 * and items, matches each block to its item, finds the Grumblo type and its default attribute,
 * reads the tab's name and item order, and looks for the model layer. The second test writes a
 * TOML file to a temporary folder, loads it with Launcher.loadConfigs, and checks that written
 * values are parsed, values left out keep their defaults, and out-of-range values are put back to
 * their defaults.
 */
package net.zenviria.stoneveil;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.fml.loading.Launcher;
import net.minecraftforge.registries.ForgeRegistries;
import net.zenviria.stoneveil.client.model.ModelGrumblo;
import net.zenviria.stoneveil.configuration.StoneveilCommonConfiguration;
import net.zenviria.stoneveil.init.StoneveilModEntities;
import net.zenviria.stoneveil.init.StoneveilModTabs;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StoneveilModLoadTest {
    @Test
    void loadRegistersBlocksItemsEntityAndTab() {
        Launcher.load();
        // The tab's expected contents in display order. Two of the 15 entries, pocket_grumblo and
        // grumblo_spawn_egg, have no block, and that is why 13 blocks go with 15 items.
        List<String> tabOrder = List.of("pocket_grumblo", "gargoyle", "ghast_gargoyle", "grumblo_gargoyle", "stone_bricks_tiles",
                "stone_bricks_tile_stairs", "stone_bricks_tile_slab", "cracked_stone_bricks_tiles", "cracked_stone_bricks_tile_stairs",
                "cracked_stone_bricks_tile_slab", "mossy_stone_bricks_tiles", "mossy_stone_bricks_tile_stairs", "mossy_stone_bricks_tile_slab",
                "stone_pilar", "grumblo_spawn_egg");
        assertEquals(13, ForgeRegistries.BLOCKS.keySet().size());
        assertEquals(15, ForgeRegistries.ITEMS.keySet().size());
        for (ResourceLocation id : ForgeRegistries.BLOCKS.keySet()) {
            // For each block id, the item registered under that id must be the very object the
            // block's m_5456_ returns; the id is the failure message.
            assertSame(ForgeRegistries.ITEMS.get(id), ForgeRegistries.BLOCKS.get(id).m_5456_(), id.toString());
        }
        var grumblo = ForgeRegistries.ENTITY_TYPES.get(new ResourceLocation("stoneveil:grumblo"));
        assertSame(StoneveilModEntities.GRUMBLO.get(), grumblo);
        // The supplier registered for the Grumblo type must give 40 for Attributes.f_22276_.
        assertEquals(40, DefaultAttributes.SUPPLIERS.get(grumblo).getValue(Attributes.f_22276_));
        CreativeModeTab tab = StoneveilModTabs.STONEVEIL.get();
        assertEquals("Stoneveil", tab.getDisplayName().getString());
        // The layer is only in the map if the client subscriber's registerLayerDefinitions ran
        // during load.
        assertTrue(EntityRenderersEvent.RegisterLayerDefinitions.LAYERS.containsKey(ModelGrumblo.LAYER_LOCATION));
        // Compares whole id lists, so an item that is missing, extra or out of order fails the
        // test.
        assertEquals(tabOrder.stream().map(p -> "stoneveil:" + p).toList(),
                tab.getDisplayItems().stream().map(s -> ForgeRegistries.ITEMS.getKey(s.m_41720_()).toString()).toList());
    }

    @Test
    void configFileReachesTheValues(@TempDir Path dir) throws Exception {
        Launcher.load();
        // scare_target is left out of the file so it keeps its default, and 99999 is above the
        // 24000 limit of helmet_pickup_cooldown.
        Files.writeString(dir.resolve("stoneveil-common.toml"), "flee_pickaxe = false\nscare_duration = 40\nhelmet_pickup_cooldown = 99999\n");
        try {
            Launcher.loadConfigs(dir);
            assertFalse(StoneveilCommonConfiguration.FLEE_PICKAXE.get());
            assertEquals(40, StoneveilCommonConfiguration.SCARE_DURATION.get());
            // The out-of-range 99999 falls back to the default 100, not to the limit of 24000.
            assertEquals(100, StoneveilCommonConfiguration.HELMET_PICKUP_COOLDOWN.get());
            assertTrue(StoneveilCommonConfiguration.SCARE_TARGET.get());
        } finally {
            // Static config values outlive the test, so the two that were changed are set back for
            // the tests that follow; the cooldown is not reset because it already reads 100.
            StoneveilCommonConfiguration.FLEE_PICKAXE.set(true);
            StoneveilCommonConfiguration.SCARE_DURATION.set(100);
        }
    }
}
