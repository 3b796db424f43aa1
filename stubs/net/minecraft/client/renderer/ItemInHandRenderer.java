// Stand-in for Minecraft's ItemInHandRenderer: draws a held or worn item by asking the buffer source for its texture's render type.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemInHandRenderer {
    // renderItem
    public void m_269530_(LivingEntity entity, ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack poseStack, MultiBufferSource buffer, int light) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        buffer.getBuffer(RenderType.entityCutoutNoCull(new ResourceLocation(id.getNamespace(), "textures/item/" + id.m_135815_() + ".png")));
    }
}
