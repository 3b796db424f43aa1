// Stand-in for Minecraft's SynchedEntityData: an entity's synced values by id, telling the entity of each change (nothing is sent).
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static int nextId;
    private final Entity entity;
    private final Map<Integer, Object> values = new HashMap<>();

    public SynchedEntityData(Entity entity) {
        this.entity = entity;
    }

    // defineId
    public static synchronized <T> EntityDataAccessor<T> m_135353_(Class<?> owner, EntityDataSerializer<T> serializer) {
        // The owner is ignored and one static counter numbers keys across all classes, whereas
        // Minecraft counts per class hierarchy and caps the id.
        return new EntityDataAccessor<>(nextId++, serializer);
    }

    // define
    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        if (values.putIfAbsent(key.id(), value) != null) {
            throw new IllegalArgumentException("data slot " + key.id() + " is defined twice");
        }
    }

    // get
    public <T> T m_135370_(EntityDataAccessor<T> key) {
        return key.serializer().type().cast(values.get(key.id()));
    }

    // set
    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        if (!values.containsKey(key.id())) {
            throw new IllegalArgumentException("Unknown data id " + key.id());
        }
        if (!Objects.equals(values.put(key.id(), value), value)) {
            entity.m_7350_(key);
        }
    }
}
