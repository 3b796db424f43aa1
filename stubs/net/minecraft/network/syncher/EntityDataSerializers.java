// Stand-in for Minecraft's EntityDataSerializers: the string serializer the Grumblo uses.
package net.minecraft.network.syncher;

public final class EntityDataSerializers {
    // STRING
    public static final EntityDataSerializer<String> f_135030_ = new EntityDataSerializer<>(String.class);
}
