// Stand-in for Minecraft's ItemEntity: a stack lying in the level; nothing picks it up by itself here.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private final ItemStack stack;

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        super(EntityType.ITEM, level);
        this.stack = stack;
        m_6034_(x, y, z);
    }

    // getItem
    public ItemStack m_32055_() {
        return stack;
    }

    // setDefaultPickUpDelay: no player picks items up in the stand-in
    public void m_32060_() {
    }
}
