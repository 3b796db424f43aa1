// Stand-in for Minecraft's ParticleOptions: a particle kind, named in the level's record.
package net.minecraft.core.particles;

public interface ParticleOptions {
    String name();
}
