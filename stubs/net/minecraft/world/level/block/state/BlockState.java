// Stand-in for Minecraft's BlockState: a block and one value per property; setValue gives the matching state.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    // getValue
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) {
            throw new IllegalArgumentException(this + " has no property " + property + " to read");
        }
        return (T) value;
    }

    // setValue
    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException(this + " has no property " + property + " to change");
        }
        if (!property.getPossibleValues().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + this);
        }
        Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        // A new state object is built on each call and compared by value, whereas Minecraft hands
        // back one shared, precomputed state for each combination.
        return new BlockState(block, changed);
    }

    // getBlock
    public Block m_60734_() {
        return block;
    }

    // isAir
    public boolean m_60795_() {
        // Only Blocks.AIR counts here, while Minecraft also treats cave air and void air as air.
        return block == Blocks.AIR;
    }

    // is
    public boolean m_204336_(TagKey<Block> tag) {
        return tag.contains(block);
    }

    // getShape
    public VoxelShape m_60808_(BlockGetter level, BlockPos pos) {
        // Passes null where Minecraft passes an empty collision context.
        return block.m_5940_(this, level, pos, null);
    }

    // getCollisionShape: the shape, unless the block has no collision
    public VoxelShape m_60812_(BlockGetter level, BlockPos pos) {
        return block.properties.hasCollision ? m_60808_(level, pos) : Shapes.empty();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlockState s && s.block == block && s.values.equals(values);
    }

    @Override
    public int hashCode() {
        return block.hashCode() * 31 + values.hashCode();
    }

    @Override
    public String toString() {
        return block + "" + values;
    }
}
