// Stand-in for Minecraft's GoalSelector: runs the usable goals by priority, one goal per control flag.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public class GoalSelector {
    private final List<WrappedGoal> goals = new ArrayList<>();
    private final Map<Goal.Flag, WrappedGoal> locked = new EnumMap<>(Goal.Flag.class);

    // addGoal
    public void m_25352_(int priority, Goal goal) {
        goals.add(new WrappedGoal(priority, goal));
        goals.sort(Comparator.comparingInt(g -> g.priority));
    }

    // removeGoal: stops the goal where it runs and takes it out
    public void m_25363_(Goal goal) {
        goals.stream().filter(g -> g.m_26015_() == goal).forEach(WrappedGoal::m_8041_);
        goals.removeIf(g -> g.m_26015_() == goal);
    }

    // getRunningGoals
    public Stream<WrappedGoal> m_25386_() {
        return goals.stream().filter(WrappedGoal::isRunning);
    }

    // host entry: stops goals that may not go on, starts usable goals whose flags are free or held by a lower
    // priority (stopping that one), then ticks the running ones
    public void tick() {
        for (WrappedGoal g : goals) {
            if (g.isRunning() && !g.m_8045_()) {
                g.m_8041_();
            }
        }
        locked.values().removeIf(g -> !g.isRunning());
        for (WrappedGoal g : List.copyOf(goals)) {
            // Minecraft also needs the holder to be interruptible and skips disabled flags; this
            // checks priority only.
            if (!g.isRunning() && g.m_26015_().getFlags().stream().allMatch(f -> !locked.containsKey(f) || locked.get(f).priority > g.priority)
                    && g.m_8036_()) {
                for (Goal.Flag f : g.m_26015_().getFlags()) {
                    WrappedGoal holder = locked.put(f, g);
                    if (holder != null) {
                        holder.m_8041_();
                    }
                }
                g.m_8056_();
            }
        }
        for (WrappedGoal g : List.copyOf(goals)) {
            if (g.isRunning()) {
                g.m_8037_();
            }
        }
    }
}
