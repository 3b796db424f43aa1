// Stand-in for Minecraft's Tag: the type of a value that CompoundTag.put takes.
package net.minecraft.nbt;

public interface Tag {
}
