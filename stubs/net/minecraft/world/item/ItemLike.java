// Stand-in for Minecraft's ItemLike: anything that has an item form.
package net.minecraft.world.item;

public interface ItemLike {
    // asItem
    Item m_5456_();
}
