// Stand-in for Minecraft's StateDefinition: a block's properties and its first state.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    private final S any;

    public StateDefinition(S any) {
        this.any = any;
    }

    // any: each property at its first value
    public S m_61090_() {
        return any;
    }

    public static class Builder<O, S> {
        public final List<Property<?>> properties = new ArrayList<>();

        // add
        public Builder<O, S> m_61104_(Property<?>... added) {
            // Duplicates are kept here; Minecraft's builder rejects them.
            properties.addAll(Arrays.asList(added));
            return this;
        }
    }
}
