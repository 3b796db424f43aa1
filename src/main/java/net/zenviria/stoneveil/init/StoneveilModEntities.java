/*
 * Registers the Grumblo entity type and, on the mod event bus, runs its common setup and hands the
 * game its attribute set. The type is built inside the register supplier, so GRUMBLO.get() works
 * only after entity types are registered, and both event handlers rely on that order.
 */
package net.zenviria.stoneveil.init;

import net.zenviria.stoneveil.entity.GrumbloEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class StoneveilModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "stoneveil");
	public static final RegistryObject<EntityType<GrumbloEntity>> GRUMBLO = register("grumblo", EntityType.Builder.<GrumbloEntity>m_20704_(GrumbloEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(GrumbloEntity::new).m_20719_().m_20699_(1.2f, 1.8f));

	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		// The builder's final call sits inside the supplier, so the type is made only when the
		// registry fires, with the registry name passed in.
		return REGISTRY.register(registryname, () -> (EntityType<T>) entityTypeBuilder.m_20712_(registryname));
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// enqueueWork defers GrumbloEntity.init to the main thread, because common setup handlers
		// may run in parallel with other mods.
		event.enqueueWork(() -> {
			GrumbloEntity.init();
		});
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// createAttributes gives a builder that is finished here. Without this entry the type has
		// no attribute set, and Grumblo entities can't be created with one.
		event.put(GRUMBLO.get(), GrumbloEntity.createAttributes().m_22265_());
	}
}
