// Stand-in for Minecraft's OverlayTexture: the packed overlay value for no hurt or flash tint.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    /**
     * Here 0; Minecraft's value is pack(0, 10), 655360.
     */
    public static final int f_118083_ = 0; // NO_OVERLAY
}
