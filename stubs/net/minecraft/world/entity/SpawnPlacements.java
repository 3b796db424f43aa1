// Stand-in for Minecraft's SpawnPlacements: each type's natural spawn rule, and the host check that runs it.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;

public final class SpawnPlacements {
    private static final Map<EntityType<?>, SpawnPredicate<?>> RULES = new HashMap<>();

    // register
    public static <T extends Mob> void m_21754_(EntityType<T> type, Type placement, Heightmap.Types heightmap, SpawnPredicate<T> predicate) {
        // Placement and heightmap are dropped here, unlike Minecraft.
        if (RULES.putIfAbsent(type, predicate) != null) {
            throw new IllegalStateException("Spawn placement already registered for " + type);
        }
    }

    // host entry: may a natural spawn of this type happen at pos; types without a rule may spawn anywhere
    public static <T extends Mob> boolean checkSpawnRules(EntityType<T> type, Level level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        SpawnPredicate<T> rule = (SpawnPredicate<T>) RULES.get(type);
        return rule == null || rule.test(type, level, reason, pos, random);
    }

    public enum Type {
        ON_GROUND
    }

    public interface SpawnPredicate<T extends Mob> {
        boolean test(EntityType<T> type, Level level, MobSpawnType reason, BlockPos pos, RandomSource random);
    }
}
