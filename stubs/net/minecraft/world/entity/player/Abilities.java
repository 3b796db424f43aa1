// Stand-in for Minecraft's Abilities: whether the player builds instantly (creative).
package net.minecraft.world.entity.player;

/**
 * Only instabuild is kept here; Minecraft's Abilities also holds flying, invulnerability and
 * building flags.
 */
public class Abilities {
    // instabuild
    public boolean f_35937_;
}
