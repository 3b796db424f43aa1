// Stand-in for Minecraft's AnimationState: remembers the tick an animation started at, or that it is stopped.
package net.minecraft.world.entity;

public class AnimationState {
    private int startTick = -1;

    // animateWhen
    public void m_246184_(boolean run, int tick) {
        if (!run) startTick = -1;
        else if (startTick < 0) startTick = tick;
    }

    public boolean isStarted() {
        return startTick >= 0;
    }

    public float elapsedTicks(float ageInTicks) {
        return ageInTicks - startTick;
    }
}
