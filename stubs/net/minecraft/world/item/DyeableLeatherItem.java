// Stand-in for Minecraft's DyeableLeatherItem: the colour in a stack's display.color, leather brown by default.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

public interface DyeableLeatherItem {
    // getColor
    default int m_41121_(ItemStack stack) {
        CompoundTag display = stack.m_41782_() ? stack.m_41783_().m_128469_("display") : null;
        return display != null && display.m_128441_("color") ? display.m_128451_("color") : 0xA06540;
    }
}
