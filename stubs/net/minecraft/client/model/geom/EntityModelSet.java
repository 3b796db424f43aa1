// Stand-in for Minecraft's EntityModelSet: the registered layer definitions plus a humanoid outer armor mesh, baked on request.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraftforge.client.event.EntityRenderersEvent;

public class EntityModelSet {
    private final Map<ModelLayerLocation, LayerDefinition> layers = new HashMap<>();

    public EntityModelSet() {
        EntityRenderersEvent.RegisterLayerDefinitions.LAYERS.forEach((location, definition) -> layers.put(location, definition.get()));
        layers.put(ModelLayers.f_171165_, humanoid(new CubeDeformation(1.0F)));
    }

    public ModelPart bakeLayer(ModelLayerLocation location) {
        LayerDefinition definition = layers.get(location);
        if (definition == null) throw new IllegalArgumentException("No model for layer " + location);
        return definition.bakeRoot();
    }

    private static LayerDefinition humanoid(CubeDeformation g) {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        root.m_171599_("head", box(0, 0, -4, -8, -4, 8, 8, 8, g), PartPose.m_171419_(0, 0, 0));
        root.m_171599_("hat", box(32, 0, -4, -8, -4, 8, 8, 8, new CubeDeformation(g.grow() + 0.5F)), PartPose.m_171419_(0, 0, 0));
        root.m_171599_("body", box(16, 16, -4, 0, -2, 8, 12, 4, g), PartPose.m_171419_(0, 0, 0));
        root.m_171599_("right_arm", box(40, 16, -3, -2, -2, 4, 12, 4, g), PartPose.m_171419_(-5, 2, 0));
        root.m_171599_("left_arm", box(40, 16, -1, -2, -2, 4, 12, 4, g), PartPose.m_171419_(5, 2, 0));
        root.m_171599_("right_leg", box(0, 16, -2, 0, -2, 4, 12, 4, g), PartPose.m_171419_(-2, 12, 0));
        root.m_171599_("left_leg", box(0, 16, -2, 0, -2, 4, 12, 4, g), PartPose.m_171419_(2, 12, 0));
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    private static CubeListBuilder box(int u, int v, float x, float y, float z, float w, float h, float d, CubeDeformation g) {
        return CubeListBuilder.m_171558_().m_171514_(u, v).m_171488_(x, y, z, w, h, d, g);
    }
}
