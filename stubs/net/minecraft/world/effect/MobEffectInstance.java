// Stand-in for Minecraft's MobEffectInstance: an effect offered to an entity; the stand-in has no effects of its own.
package net.minecraft.world.effect;

public record MobEffectInstance(String effect, int duration) {
}
