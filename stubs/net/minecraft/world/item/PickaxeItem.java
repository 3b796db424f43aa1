// Stand-in for Minecraft's PickaxeItem: a tool type only; the stand-in mines nothing.
package net.minecraft.world.item;

public class PickaxeItem extends Item {
    public PickaxeItem(Properties properties) {
        super(properties);
    }
}
