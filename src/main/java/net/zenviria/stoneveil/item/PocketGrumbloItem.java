/*
 * Spawns a Grumblo entity next to a clicked block and lists any stored Grumblo in the item's
 * tooltip. Entity state is kept in the stack's tag under the GrumbloData key. Placement loads that
 * state into a fresh entity with new position and motion and a random UUID. The tooltip reads only
 * CustomName and Health from it. On the client, use returns success and does nothing else.
 */
package net.zenviria.stoneveil.item;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.zenviria.stoneveil.entity.GrumbloEntity;
import net.zenviria.stoneveil.init.StoneveilModEntities;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.gameevent.GameEvent;

public class PocketGrumbloItem extends Item {

    public PocketGrumbloItem() {
        super(new Properties().m_41487_(1).m_41497_(Rarity.COMMON));
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();

        // Only the server builds and adds the entity, so it is created once rather than on both
        // sides.
        if (!(level instanceof ServerLevel)) {
            return InteractionResult.SUCCESS;
        }

        Player player = context.m_43723_();
        ItemStack itemstack = context.m_43722_();
        BlockPos blockpos = context.m_8083_();
        Direction direction = context.m_43719_();

        level.m_8055_(blockpos);

        // Moves one block toward the clicked face, e.g. clicking the top of a block at y=64 places
        // the Grumblo at y=65.
        BlockPos spawnPos = blockpos.m_121945_(direction);

        // voi spawna un entity empty grumblo
        GrumbloEntity grumblo = new GrumbloEntity(StoneveilModEntities.GRUMBLO.get(), level);

        // daca poseteza date salvate ;; voi incerca sa le incarc
        if (itemstack.m_41782_() && itemstack.m_41783_().m_128441_("GrumbloData")) {
            CompoundTag entityData = itemstack.m_41783_().m_128469_("GrumbloData");

            // voi sterge pozitia si motion ul
            entityData.m_128473_("Pos"); // sterg
            // Removing these keeps the saved location and velocity from being loaded, so the
            // position set after loading decides where the entity appears.
            entityData.m_128473_("Motion"); // sterg

            // incarc datele salvate
            grumblo.m_20258_(entityData);

            // symulez un fel de unic id
            grumblo.m_20084_(UUID.randomUUID());
        }

        // Runs after loading so stored data cannot override it; adding 0.5 centres the entity on
        // the block (x=10 becomes 10.5), while y stays at the block's floor.
        grumblo.m_6034_(spawnPos.m_123341_() + 0.5D, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5D);

        // Effects and stack use happen only when the level accepts the entity; otherwise FAIL is
        // returned and the item is kept.
        boolean spawned = level.m_7967_(grumblo);

        if (spawned) {
            if (level instanceof ServerLevel serverLevel) {
                BlockParticleOption stoneParticle = new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50069_.m_49966_());
                // Emits 15 particles at the entity's mid-height, spread 0.3 on each axis with
                // speed 0.1.
                serverLevel.m_8767_(stoneParticle,
                        grumblo.m_20185_(), grumblo.m_20186_() + (grumblo.m_20206_() * 0.5), grumblo.m_20189_(),
                        15,
                        0.3D, 0.3D, 0.3D,
                        0.1D
                );
            }

            level.m_5594_(null, spawnPos, SoundEvents.f_12447_, SoundSource.BLOCKS, 1.0F, 1.0F);

            player.m_6674_(context.m_43724_());

            // One item is taken from the stack only while this player ability flag is false.
            if (!player.m_150110_().f_35937_) {
                itemstack.m_41774_(1);
            }

            // evenimnt place
            level.m_220400_(player, GameEvent.f_157810_, grumblo.m_20182_());

            return InteractionResult.CONSUME;
        }

        return InteractionResult.FAIL;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);

        // afisez inof despre entity
        if (stack.m_41782_() && stack.m_41783_().m_128441_("GrumbloData")) {
            CompoundTag entityData = stack.m_41783_().m_128469_("GrumbloData");

            // afisez name
            Component name = Component.m_237113_("Grumblo");

            if (entityData.m_128441_("CustomName")) {
                // CustomName is parsed from its JSON text; if parsing yields null, the default
                // "Grumblo" label stays.
                Component customName = Component.Serializer.m_130701_(entityData.m_128461_("CustomName"));

                if (customName != null) {
                    name = customName;
                }
            }
            tooltip.add(
                    Component.m_237110_("item.stoneveil.pocket_grumblo.tooltip.name", name)
                            .m_130940_(ChatFormatting.GRAY)
            );

            // afisez health
            float health = entityData.m_128457_("Health");
            // The maximum is fixed here rather than read from the data, so a stored Health of 12.5
            // shows as 12.5 and 40.0.
            float maxHealth = 40.0F;

            tooltip.add(
                    Component.m_237110_("item.stoneveil.pocket_grumblo.tooltip.health", String.format("%.1f", health), String.format("%.1f", maxHealth))
                            .m_130940_(ChatFormatting.DARK_GRAY)
            );
        } else {
            // Stacks with no tag or no GrumbloData show only this empty-state line.
            tooltip.add(Component.m_237115_("item.stoneveil.pocket_grumblo.tooltip.empty")
                    .m_130940_(ChatFormatting.GRAY));
        }
    }
}
