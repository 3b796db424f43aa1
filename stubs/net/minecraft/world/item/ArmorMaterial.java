// Stand-in for Minecraft's ArmorMaterial: its name, which names the armor textures.
package net.minecraft.world.item;

/**
 * Only the name is kept here; Minecraft's ArmorMaterial also gives durability, defense and a
 * repair ingredient.
 */
public interface ArmorMaterial {
    // getName
    String m_6082_();
}
