// Stand-in for Minecraft's Level: blocks in a map, entities in a list, scheduled block ticks, and a record of what a server would send.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Level implements BlockGetter {
    public static final int MIN_Y = -64;
    public final boolean f_46443_;
    // what a server would send to players: sounds, particles, game events
    public final List<String> record = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final Map<List<Object>, Long> scheduledTicks = new LinkedHashMap<>();
    private final RandomSource random = RandomSource.create();
    private final DamageSources damageSources = new DamageSources();
    private long gameTime;

    public Level(boolean isClientSide) {
        f_46443_ = isClientSide;
    }

    // isClientSide
    public boolean m_5776_() {
        return f_46443_;
    }

    public List<Entity> getEntities() {
        return entities;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.m_49966_());
    }

    // setBlock: flag 1 tells the six neighbours
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (old.equals(state)) {
            return false;
        }
        if (state.m_60795_()) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        if (!f_46443_) {
            state.m_60734_().m_6807_(state, this, pos, old, false);
        }
        // Here shape updates run only with flag 1 and pass the same flags on to changed neighbours
        // with no depth limit, whereas Minecraft runs them unless flag 16 is set, clears flag 1
        // for the neighbours and stops at a recursion limit.
        if ((flags & 1) != 0) {
            for (Direction d : Direction.values()) {
                BlockPos neighbor = pos.m_121945_(d);
                BlockState neighborState = m_8055_(neighbor);
                BlockState updated = neighborState.m_60734_().updateShape(neighborState, d.m_122424_(), state, this, neighbor, pos);
                if (!updated.equals(neighborState)) {
                    m_7731_(neighbor, updated, flags);
                }
                neighborState = m_8055_(neighbor);
                neighborState.m_60734_().m_6861_(neighborState, this, neighbor, state.m_60734_(), pos, false);
            }
        }
        return true;
    }

    // destroyBlock: the stand-in drops nothing
    public boolean m_46961_(BlockPos pos, boolean drop) {
        // No break particles, break sound or block-destroy game event is recorded either, unlike
        // Minecraft.
        return !m_8055_(pos).m_60795_() && m_7731_(pos, Blocks.AIR.m_49966_(), 3);
    }

    // scheduleTick: one pending tick per position and block
    public void m_186460_(BlockPos pos, Block block, int delay) {
        scheduledTicks.putIfAbsent(List.of(pos, block), gameTime + delay);
    }

    // hasNeighborSignal: a redstone block on any side
    public boolean m_276867_(BlockPos pos) {
        for (Direction d : Direction.values()) {
            if (m_8055_(pos.m_121945_(d)).m_60734_() == Blocks.REDSTONE_BLOCK) {
                return true;
            }
        }
        return false;
    }

    // addFreshEntity
    public boolean m_7967_(Entity entity) {
        if (entity.isRemoved() || entities.contains(entity)) {
            return false;
        }
        entities.add(entity);
        return true;
    }

    // getEntitiesOfClass
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities) {
            if (!e.isRemoved() && type.isInstance(e) && e.m_20191_().intersects(box) && filter.test(type.cast(e))) {
                found.add(type.cast(e));
            }
        }
        return found;
    }

    // getEntitiesOfClass
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return m_6443_(type, box, e -> true);
    }

    // the collision boxes, in world coordinates, of the blocks around a box
    public List<AABB> getBlockCollisions(AABB box) {
        List<AABB> found = new ArrayList<>();
        for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
            BlockPos p = e.getKey();
            if (p.x() >= box.f_82288_ - 2 && p.x() <= box.f_82291_ + 1 && p.y() >= box.f_82289_ - 2 && p.y() <= box.f_82292_ + 1
                    && p.z() >= box.f_82290_ - 2 && p.z() <= box.f_82293_ + 1) {
                VoxelShape shape = e.getValue().m_60812_(this, p);
                for (AABB b : shape.boxes) {
                    found.add(b.m_82386_(p.x(), p.y(), p.z()));
                }
            }
        }
        return found;
    }

    // noCollision: no block collision box inside the box
    public boolean m_45756_(Entity entity, AABB box) {
        // Minecraft also tests entity collision shapes and the world border here, while this stub
        // looks at blocks only.
        return getBlockCollisions(box).stream().noneMatch(box::intersects);
    }

    // damageSources
    public DamageSources m_269111_() {
        return damageSources;
    }

    // getRandom
    public RandomSource m_213780_() {
        return random;
    }

    public void playSound(double x, double y, double z, SoundEvent sound) {
        record.add(String.format(Locale.ROOT, "sound %s %.2f %.2f %.2f", sound.name(), x, y, z));
    }

    // playSound
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Volume, pitch and source are dropped, and the given player is not left out of hearing
        // it, as Minecraft's server would do.
        playSound(pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5, sound);
    }

    // gameEvent
    public void m_220400_(Entity entity, GameEvent event, Vec3 at) {
        record.add(String.format(Locale.ROOT, "event %s %.2f %.2f %.2f", event.name(), at.f_82479_, at.f_82480_, at.f_82481_));
    }

    // broadcastEntityEvent: nothing is sent
    public void m_7605_(Entity entity, byte event) {
    }

    // host entry: one game tick; due block ticks (while their block is still there), then entities
    public void tick() {
        gameTime++;
        if (this instanceof ServerLevel server) {
            List<List<Object>> due = new ArrayList<>();
            // Due ticks run in the order they were scheduled, with no priority, whereas Minecraft
            // sorts them by due time, then priority, then scheduling order.
            scheduledTicks.entrySet().removeIf(e -> e.getValue() <= gameTime && due.add(e.getKey()));
            for (List<Object> key : due) {
                BlockPos pos = (BlockPos) key.get(0);
                BlockState state = m_8055_(pos);
                if (state.m_60734_() == key.get(1)) {
                    state.m_60734_().m_213897_(state, server, pos, random);
                }
            }
        }
        for (Entity e : List.copyOf(entities)) {
            if (!e.isRemoved()) {
                e.m_8119_();
            }
        }
        entities.removeIf(Entity::isRemoved);
    }
}
