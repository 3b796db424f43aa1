// Stand-in for Minecraft's ChatFormatting: the text colours the mod's tooltips use.
package net.minecraft;

public enum ChatFormatting {
    /**
     * Only two colours; Minecraft's enum also holds the other colours and styles.
     */
    GRAY, DARK_GRAY
}
