// Stand-in for Minecraft's VertexConsumer: the buffer a render type hands out; it draws nothing.
package com.mojang.blaze3d.vertex;

/**
 * Declares nothing, unlike Minecraft's interface with its vertex-writing methods.
 */
public interface VertexConsumer {
}
