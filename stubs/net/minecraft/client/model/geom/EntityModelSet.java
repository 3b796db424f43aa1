// Stand-in for Minecraft's EntityModelSet: the registered layer definitions plus a humanoid outer armor mesh, baked on request.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraftforge.client.event.EntityRenderersEvent;

public class EntityModelSet {
    private final Map<ModelLayerLocation, LayerDefinition> layers = new HashMap<>();

    public EntityModelSet() {
        EntityRenderersEvent.RegisterLayerDefinitions.LAYERS.forEach((location, definition) -> layers.put(location, definition.get()));
        layers.put(ModelLayers.f_171165_, humanoid());
    }

    public ModelPart bakeLayer(ModelLayerLocation location) {
        LayerDefinition definition = layers.get(location);
        if (definition == null) throw new IllegalArgumentException("No model for layer " + location);
        return definition.bakeRoot();
    }

    // the humanoid armor mesh: its parts and their pivots
    private static LayerDefinition humanoid() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        String[] names = {"head", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg"};
        float[][] pivots = {{0, 0}, {0, 0}, {0, 0}, {-5, 2}, {5, 2}, {-2, 12}, {2, 12}};
        for (int i = 0; i < names.length; i++) {
            // Parts get no cubes here and the legs pivot at x -2 and 2, while Minecraft's armor
            // mesh gives each part grown boxes and sets the legs at -1.9 and 1.9.
            root.m_171599_(names[i], CubeListBuilder.m_171558_(), PartPose.m_171419_(pivots[i][0], pivots[i][1], 0));
        }
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }
}
