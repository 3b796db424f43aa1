// Stand-in for Minecraft's Items: air, shears, and the few vanilla items the tests use as input.
package net.minecraft.world.item;

public final class Items {
    public static final Item AIR = new Item(new Item.Properties());
    // SHEARS
    public static final Item f_42574_ = new Item(new Item.Properties().durability(238));
    public static final Item IRON_PICKAXE = new PickaxeItem(new Item.Properties().durability(250));
    public static final Item IRON_HELMET = new ArmorItem(() -> "iron", ArmorItem.Type.HELMET, new Item.Properties().durability(165));
    public static final Item IRON_CHESTPLATE = new ArmorItem(() -> "iron", ArmorItem.Type.CHESTPLATE, new Item.Properties().durability(240));
    public static final Item LEATHER_HELMET = new DyeableArmorItem(() -> "leather", ArmorItem.Type.HELMET, new Item.Properties().durability(55));
}
