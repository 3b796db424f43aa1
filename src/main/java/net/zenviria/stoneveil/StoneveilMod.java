package net.zenviria.stoneveil;

import net.zenviria.stoneveil.configuration.StoneveilCommonConfiguration;
import net.zenviria.stoneveil.init.StoneveilModBlocks;
import net.zenviria.stoneveil.init.StoneveilModEntities;
import net.zenviria.stoneveil.init.StoneveilModItems;
import net.zenviria.stoneveil.init.StoneveilModTabs;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Mod entry point. Attaches every deferred registry to the mod event bus, so blocks, items, the
 * entity and the tab exist once Forge fires registration, and registers the common config.
 */
@Mod("stoneveil")
public class StoneveilMod {
    /**
     * Every deferred registry must be attached in this constructor, before Forge fires
     * registration, or its entries never exist and their get() fails.
     */
    public StoneveilMod() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        StoneveilModBlocks.REGISTRY.register(bus);
        StoneveilModItems.REGISTRY.register(bus);
        StoneveilModEntities.REGISTRY.register(bus);
        StoneveilModTabs.REGISTRY.register(bus);
        // The load test writes a file under this exact name, so a rename here must be made there
        // too.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, StoneveilCommonConfiguration.SPEC, "stoneveil-common.toml");
    }
}
