/*
 * Loads the mod once, then renders Grumblos built on a client-side Level with a chosen
 * "AnimationState" tag. A render-type callback records which textures are requested and where the
 * pose stands when the first one is asked for. The checks cover the texture and the lower sitting
 * pose, the leg and head angles that setup gives for the idle, sit, walk and sprint states, and
 * which armor textures the helmet layer requests.
 */
package net.zenviria.stoneveil.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.loading.Launcher;
import net.zenviria.stoneveil.client.model.ModelGrumblo;
import net.zenviria.stoneveil.client.renderer.GrumbloRenderer;
import net.zenviria.stoneveil.entity.GrumbloEntity;
import net.zenviria.stoneveil.init.StoneveilModEntities;
import org.joml.Matrix4f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class GrumbloRenderTest {
    /**
     * The Grumblo texture id and the prefix shared by the vanilla armor layer textures the helmet
     * layer is expected to ask for.
     */
    static final String GRUMBLO = "stoneveil:textures/entities/grumblo.png", ARMOR = "minecraft:textures/models/armor/";
    /**
     * One consumer handed back for every render type; the tests look only at which textures are
     * requested.
     */
    static final VertexConsumer NOTHING = new VertexConsumer() {};

    @BeforeAll
    static void load() {
        Launcher.load();
    }

    /**
     * Sets the animation state through the NBT key "AnimationState" loaded by m_20258_, and does
     * not add the entity to any level.
     */
    static GrumbloEntity grumblo(String state) {
        GrumbloEntity g = new GrumbloEntity(StoneveilModEntities.GRUMBLO.get(), new Level(true));
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("AnimationState", state);
        g.m_20258_(tag);
        return g;
    }

    static EntityRenderer<? super GrumbloEntity> renderer(GrumbloEntity g) {
        // Gets the renderer from the render dispatcher, so the test uses whatever renderer was
        // registered for the Grumblo type.
        return Minecraft.m_91087_().m_91290_().getRenderer(g);
    }

    // Renders g and returns the textures asked for, then the pose's y translation when the first was asked for.
    static List<Object> render(GrumbloEntity g) {
        PoseStack pose = new PoseStack();
        List<Object> asked = new ArrayList<>();
        float[] y = new float[1];
        renderer(g).m_7392_(g, 0, 0, pose, type -> {
            // The translation is taken only at the first request, the body texture, so later
            // layers do not overwrite it.
            if (asked.isEmpty()) y[0] = pose.pose().m31();
            asked.add(type.texture().toString());
            return NOTHING;
        }, 0xF000F0);
        // The pose must come back to the identity matrix, so every push made during the render was
        // matched by a pop.
        assertEquals(new Matrix4f(), pose.pose());
        asked.add(y[0]);
        return asked;
    }

    /**
     * Takes the expected angles in degrees and compares them with the part's radians within 1e-4.
     */
    static void assertRot(ModelPart part, double x, double y, double z) {
        assertEquals(Math.toRadians(x), part.xRot, 1e-4);
        assertEquals(Math.toRadians(y), part.yRot, 1e-4);
        assertEquals(Math.toRadians(z), part.zRot, 1e-4);
    }

    @Test
    void rendersWithTextureAndSitsLower() {
        List<Object> standing = render(grumblo("idle")), sitting = render(grumblo("sit"));
        assertEquals(List.of(GRUMBLO), standing.subList(0, 1));
        assertEquals(List.of(GRUMBLO), sitting.subList(0, 1));
        // Sitting draws the body 0.25 lower than standing.
        assertEquals(-0.25F, (float) sitting.get(1) - (float) standing.get(1), 1e-5);
    }

    @Test
    void animationStatesPoseTheModel() {
        ModelGrumblo model = ((GrumbloRenderer) renderer(grumblo("idle"))).getModel();
        GrumbloEntity g = grumblo("sit");
        // The sit pose is only checked after two setup calls with the same arguments.
        model.m_6973_(g, 0, 0, 0, 0, 0);
        model.m_6973_(g, 0, 0, 0, 0, 0);
        assertRot(model.right_leg, -97.5, -20, 0);
        assertRot(model.left_leg, -97.5, 20, 0);
        assertRot(model.head, 0, 0, 0);

        model.m_6973_(grumblo("sprint"), 0.125F * 20 / 1.7F, 1, 0, 0, 0);
        assertRot(model.right_leg, 30, 0, 0);
        assertRot(model.left_leg, -57.5, 0, 0);

        g = grumblo("idle");
        g.m_8119_();
        // The age passed in is the entity's tick count plus 0.5833 × 20, about 11.67 ticks, and at
        // that point the idle head tilts -5 degrees about z.
        model.m_6973_(g, 0, 0, g.f_19797_ + 0.5833F * 20, 0, 0);
        assertRot(model.head, 0, 0, -5);
        assertRot(model.right_leg, 0, 0, 0);

        g = grumblo("walk");
        g.m_8119_();
        model.m_6973_(g, 0.125F * 20 / 1.5F, 1, g.f_19797_, 0, 0);
        assertRot(model.right_leg, 0, 0, 0);
        assertRot(model.left_leg, 0, 0, 0);
        // With limb swing 0 and amount 1, the right leg rotates to -57.5 degrees about x.
        model.m_6973_(g, 0, 1, g.f_19797_, 0, 0);
        assertRot(model.right_leg, -57.5, 0, 0);
        assertRot(model.head, 0, 0, 0.83 - 3.29);
    }

    @Test
    void helmetLayerDrawsArmorTextures() {
        ItemStack leather = new ItemStack(Items.LEATHER_HELMET);
        CompoundTag display = new CompoundTag(), tag = new CompoundTag();
        // The dye colour 0xFF8000 under display/color makes the leather helmet ask for the overlay
        // texture as well as its base layer.
        display.m_128405_("color", 0xFF8000);
        tag.m_128365_("display", display);
        leather.m_41751_(tag);
        assertEquals(List.of(GRUMBLO, ARMOR + "iron_layer_1.png"), helmet(new ItemStack(Items.IRON_HELMET)));
        assertEquals(List.of(GRUMBLO, ARMOR + "leather_layer_1.png", ARMOR + "leather_layer_1_overlay.png"), helmet(leather));
        // An empty stack draws no helmet layer, so only the body texture is requested.
        assertEquals(List.of(GRUMBLO), helmet(ItemStack.f_41583_));
    }

    /**
     * Drops the y value that render appends last and keeps only the requested textures, in order.
     */
    static List<Object> helmet(ItemStack stack) {
        GrumbloEntity g = grumblo("idle");
        g.m_8061_(EquipmentSlot.HEAD, stack);
        List<Object> asked = render(g);
        return asked.subList(0, asked.size() - 1);
    }
}
