/*
 * Client-only hook that binds the Grumblo entity type to GrumbloRenderer when renderers are
 * registered. The Dist.CLIENT filter keeps this class and its renderer off dedicated servers.
 */
package net.zenviria.stoneveil.init;

import net.zenviria.stoneveil.client.renderer.GrumbloRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class StoneveilModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerEntityRenderer(StoneveilModEntities.GRUMBLO.get(), GrumbloRenderer::new);
	}
}
