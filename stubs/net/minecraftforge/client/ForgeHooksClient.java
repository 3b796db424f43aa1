// Stand-in for Forge's ForgeHooksClient: no item supplies its own armor model or texture, so both hand back what they get.
package net.minecraftforge.client;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.Model;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class ForgeHooksClient {
    public static Model getArmorModel(LivingEntity entity, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> model) {
        return model;
    }

    public static String getArmorTexture(Entity entity, ItemStack stack, String texture, EquipmentSlot slot, String type) {
        return texture;
    }
}
