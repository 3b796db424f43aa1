package net.zenviria.stoneveil.init;

import net.zenviria.stoneveil.client.model.ModelGrumblo;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-only subscriber, so model classes never load on a dedicated server.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class StoneveilModModels {
	/**
	 * The Grumblo layer must be registered here before GrumbloRenderer bakes it, or the renderer
	 * finds no model for its layer location.
	 */
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// This runs only on the client; ModelGrumblo::createBodyLayer is passed as a supplier and
		// called later, not here.
		event.registerLayerDefinition(ModelGrumblo.LAYER_LOCATION, ModelGrumblo::createBodyLayer);
	}
}
