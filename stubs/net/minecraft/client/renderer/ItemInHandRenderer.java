// Stand-in for Minecraft's ItemInHandRenderer: draws a held or worn item by asking the buffer source for the item sheet's render type.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class ItemInHandRenderer {
    private static final RenderType ITEM_SHEET = new RenderType("item", new ResourceLocation("textures/atlas/blocks.png"));

    // renderItem
    public void m_269530_(LivingEntity entity, ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack poseStack, MultiBufferSource buffer, int light) {
        // Only fetches the buffer; Minecraft draws the item model.
        if (!stack.m_41619_()) buffer.getBuffer(ITEM_SHEET);
    }
}
