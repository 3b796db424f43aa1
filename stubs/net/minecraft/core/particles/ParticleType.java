// Stand-in for Minecraft's ParticleType: the named type of a particle.
package net.minecraft.core.particles;

public record ParticleType<T extends ParticleOptions>(String name) {
}
