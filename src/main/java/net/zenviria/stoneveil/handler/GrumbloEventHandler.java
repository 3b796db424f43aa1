/*
 * Declares a class on the Forge game bus for stoneveil with no handlers.
 */
package net.zenviria.stoneveil.handler;

import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "stoneveil", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class GrumbloEventHandler {
}
