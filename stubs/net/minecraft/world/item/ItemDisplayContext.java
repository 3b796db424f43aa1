// Stand-in for Minecraft's ItemDisplayContext: where an item is drawn; the mod draws worn items on the head.
package net.minecraft.world.item;

public enum ItemDisplayContext {
    HEAD
}
