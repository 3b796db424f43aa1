// Stand-in for Minecraft's RandomSource: java.util.Random under the SRG names the mod calls.
package net.minecraft.util;

import java.util.Random;

public class RandomSource extends Random {
    public static RandomSource create() {
        return new RandomSource();
    }

    // nextDouble
    public double m_188500_() {
        return nextDouble();
    }

    // nextFloat
    public float m_188501_() {
        return nextFloat();
    }

    // nextInt
    public int m_188503_(int bound) {
        return nextInt(bound);
    }
}
