// Stand-in for Minecraft's client: one lazily built instance holding the entity render dispatcher.
package net.minecraft.client;

import net.minecraft.client.renderer.entity.EntityRenderDispatcher;

public class Minecraft {
    private static Minecraft instance;
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();

    // getInstance
    public static Minecraft m_91087_() {
        // Built on first call; in Minecraft the running client sets the instance.
        if (instance == null) instance = new Minecraft();
        return instance;
    }

    // getEntityRenderDispatcher
    public EntityRenderDispatcher m_91290_() {
        return entityRenderDispatcher;
    }
}
