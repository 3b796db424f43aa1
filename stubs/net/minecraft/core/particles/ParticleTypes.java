// Stand-in for Minecraft's ParticleTypes: the block particle the mod sends.
package net.minecraft.core.particles;

public final class ParticleTypes {
    // BLOCK
    public static final ParticleType<BlockParticleOption> f_123794_ = new ParticleType<>("block");
}
