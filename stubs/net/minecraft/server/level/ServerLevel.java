// Stand-in for Minecraft's ServerLevel: the server side of a level, whose particles go to the record.
package net.minecraft.server.level;

import java.util.Locale;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel() {
        super(false);
    }

    // sendParticles
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        record.add(String.format(Locale.ROOT, "particle %s %.2f %.2f %.2f x%d", particle.name(), x, y, z, count));
        // Returns count; Minecraft returns the players reached.
        return count;
    }
}
