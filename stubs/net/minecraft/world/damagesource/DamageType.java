// Stand-in for Minecraft's DamageType: the kind that a damage type key names.
package net.minecraft.world.damagesource;

public interface DamageType {
}
