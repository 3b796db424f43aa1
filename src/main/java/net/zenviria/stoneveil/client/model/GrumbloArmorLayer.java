/*
 * Draws whatever a grumblo wears in its head slot on top of the grumblo model. Armor helmets go
 * through a shared HumanoidModel: its two head parts are tied to the grumblo head, it is offset
 * and stretched to fit, Forge may swap in a replacement model, and the texture comes from
 * getArmorResource. Dyeable helmets are drawn twice, once tinted and once as an untinted overlay.
 * Any other head item is drawn as an item with the HEAD display context.
 */
package net.zenviria.stoneveil.client.model;

import com.google.common.collect.Maps;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Map;

import net.zenviria.stoneveil.entity.GrumbloEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.CustomHeadLayer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.DyeableLeatherItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.ForgeHooksClient;

/**
 * T is the grumblo type, M is the parent's hierarchical model (checked at draw time for
 * ModelGrumblo), and A is the humanoid model that helmets are drawn with.
 */
public class GrumbloArmorLayer<T extends GrumbloEntity, M extends HierarchicalModel<T>, A extends HumanoidModel<T>> extends RenderLayer<T, M> {

    /**
     * Static cache of texture locations keyed by full path string, shared by every layer instance;
     * entries are only added, never removed.
     */
    private static final Map<String, ResourceLocation> ARMOR_TEXTURE_RES_MAP = Maps.newHashMap();

    /**
     * One model instance reused for every frame and entity, so its visibility and part poses are
     * set again before each draw.
     */
    private final A armorModel;

    public GrumbloArmorLayer(RenderLayerParent<T, M> renderer, A armorModel, EntityModelSet modelSet) {
        super(renderer);
        this.armorModel = armorModel;
    }

    @Override
    public void m_6494_(PoseStack matrices, MultiBufferSource buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        ItemStack helmet = entity.m_6844_(EquipmentSlot.HEAD);

        // An empty head slot draws nothing, and no pose is pushed or popped.
        if (!helmet.m_41619_()) {
            // Pairs with the m_85836_/m_85849_ call at the end, so the offsets and scales below
            // stay inside this layer.
            matrices.m_85836_();

            Item item = helmet.m_41720_();
            // Only ArmorItems of type HELMET use the armor model; any other head item, including
            // other armor pieces, takes the item path below.
            if (item instanceof ArmorItem armor && armor.m_266204_() == ArmorItem.Type.HELMET) {
                // When the parent model is a ModelGrumblo, both humanoid head parts get the
                // grumblo head via m_104315_, so the helmet follows the head's animation; with any
                // other parent they keep their last pose.
                if (this.m_117386_() instanceof ModelGrumblo grumbloModel) {
                    armorModel.f_102808_.m_104315_(grumbloModel.head);
                    armorModel.f_102809_.m_104315_(grumbloModel.head);
                }

                applyTransformations(matrices, entity);

                // m_8009_(false) comes first, and only the two head parts are then set back to
                // true, so no body, arm or leg parts of the shared humanoid model are drawn.
                armorModel.m_8009_(false);
                armorModel.f_102808_.f_104207_ = true;
                armorModel.f_102809_.f_104207_ = true;

                // Runs after visibility is set, so a model returned by Forge is passed the already
                // prepared vanilla model.
                A model = getArmorModelHook(entity, helmet, EquipmentSlot.HEAD, armorModel);

                boolean enchanted = helmet.m_41790_();
                // True only when the hook returned a different HumanoidModel; renderHelmet then
                // applies its extra 1.1 factor.
                boolean notAVanillaModel = model != this.armorModel;

                // Two passes: the base texture tinted with the dye colour, then the "overlay"
                // texture at full white.
                if (armor instanceof DyeableLeatherItem dyeable) {
                    int color = dyeable.m_41121_(helmet);
                    // Splits the packed RGB int into 0–1 floats; for example 0xFF8000 gives red
                    // 255/255 = 1.0, green 128/255 ≈ 0.502 and blue 0.
                    float red = (color >> 16 & 255) / 255.0F;
                    float green = (color >> 8 & 255) / 255.0F;
                    float blue = (color & 255) / 255.0F;

                    renderHelmet(matrices, buffer, packedLight, enchanted, model, red, green, blue, this.getArmorResource(entity, helmet, EquipmentSlot.HEAD, null), notAVanillaModel);
                    renderHelmet(matrices, buffer, packedLight, enchanted, model, 1.0F, 1.0F, 1.0F, this.getArmorResource(entity, helmet, EquipmentSlot.HEAD, "overlay"), notAVanillaModel);
                } else {
                    renderHelmet(matrices, buffer, packedLight, enchanted, model, 1.0F, 1.0F, 1.0F, this.getArmorResource(entity, helmet, EquipmentSlot.HEAD, null), notAVanillaModel);
                }

            } else {
                // Non-helmet items use CustomHeadLayer's head placement and are then drawn as
                // items with ItemDisplayContext.HEAD at the same light value.
                CustomHeadLayer.m_174483_(matrices, false);
                Minecraft.m_91087_().m_91290_().m_234586_().m_269530_(entity, helmet, ItemDisplayContext.HEAD, false, matrices, buffer, packedLight);
            }

            matrices.m_85849_();
        }
    }

    /**
     * The grumblo body is wider than a humanoid head, so the helmet is offset and stretched by
     * 2.5, 1.5 and 1.3. When sitting, the offset is 0.0/-0.5/0.0 instead of 0.0/-0.45/-0.05.
     */
    private void applyTransformations(PoseStack matrices, T entity) {
        if ("sit".equals(entity.getAnimationState())) {
            matrices.m_252880_(0.0F, -0.5F, 0.0F);
        } else {
            matrices.m_252880_(0.0F, -0.45F, -0.05F);
        }
        matrices.m_85841_(2.5F, 1.5F, 1.3F);
    }


    private void renderHelmet(PoseStack matrices, MultiBufferSource buffer, int packedLight, boolean enchanted, Model model, float red, float green, float blue, ResourceLocation texture, boolean notAVanillaModel) {
        // The buffer is taken for the armor cutout render type of this texture, with enchantment
        // glint added when enchanted is true.
        VertexConsumer vertexconsumer = ItemRenderer.m_115184_(buffer, RenderType.m_110431_(texture), false, enchanted);

        // Replacement models get an extra 1.1 factor inside their own pose pair, so the vanilla
        // model's pose is left unchanged.
        if (notAVanillaModel && model instanceof HumanoidModel<?> humanoidModel) {
            matrices.m_85836_();
            matrices.m_85841_(1.1F, 1.1F, 1.1F);
            humanoidModel.m_7695_(matrices, vertexconsumer, packedLight, OverlayTexture.f_118083_, red, green, blue, 1.0F);
            matrices.m_85849_();
        } else {
            model.m_7695_(matrices, vertexconsumer, packedLight, OverlayTexture.f_118083_, red, green, blue, 1.0F);
        }
    }

    /**
     * Asks Forge for a model override; a result that is not a HumanoidModel is ignored in favour
     * of the given model.
     */
    protected A getArmorModelHook(T entity, ItemStack itemStack, EquipmentSlot slot, A model) {
        Model basicModel = ForgeHooksClient.getArmorModel(entity, itemStack, slot, model);
        return basicModel instanceof HumanoidModel ? (A) basicModel : model;
    }

    /**
     * Builds the texture path from the armor material name. For example "stoneveil:copper" with
     * type "overlay" gives "stoneveil:textures/models/armor/copper_layer_1_overlay.png". A name
     * with no colon uses the "minecraft" namespace, and a null type adds no suffix.
     */
    public static ResourceLocation getArmorResource(Entity entity, ItemStack stack, EquipmentSlot slot, String type) {
        // Unchecked cast: callers must pass a stack whose item is an ArmorItem, as the helmet
        // branch does.
        ArmorItem item = (ArmorItem) stack.m_41720_();
        String texture = item.m_40401_().m_6082_();

        String domain = "minecraft";
        int idx = texture.indexOf(':');
        if (idx != -1) {
            domain = texture.substring(0, idx);
            texture = texture.substring(idx + 1);
        }

        // The layer number is fixed at 1.
        String path = String.format("%s:textures/models/armor/%s_layer_%d%s.png", domain, texture, 1, type == null ? "" : String.format("_%s", type));
        // Forge may replace the built path before it is used as the cache key.
        path = ForgeHooksClient.getArmorTexture(entity, stack, path, slot, type);

        // Each distinct path creates one ResourceLocation; later calls with the same path return
        // the cached one.
        return ARMOR_TEXTURE_RES_MAP.computeIfAbsent(path, ResourceLocation::new);
    }
}
