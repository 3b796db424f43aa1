// Stand-in for Minecraft's Item: properties, use on a block and tooltip lines, both doing nothing by default.
package net.minecraft.world.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class Item implements ItemLike {
    final int maxDamage;

    public Item(Properties properties) {
        maxDamage = properties.maxDamage;
    }

    @Override
    public Item m_5456_() {
        return this;
    }

    // useOn
    public InteractionResult m_6225_(UseOnContext context) {
        return InteractionResult.PASS;
    }

    // appendHoverText
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    public static class Properties {
        int maxDamage;

        // stacksTo: the stand-in does not merge stacks
        public Properties m_41487_(int size) {
            return this;
        }

        // rarity: the stand-in shows no name colours
        public Properties m_41497_(Rarity rarity) {
            return this;
        }

        /**
         * Minecraft also caps the stack size at 1 here; this stub has no stack size.
         */
        public Properties durability(int damage) {
            maxDamage = damage;
            return this;
        }
    }
}
