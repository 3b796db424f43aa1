/*
 * Lets a Grumblo with an empty head slot run to a helmet item lying nearby and put it on. m_8036_
 * and m_8045_ both require the HELMET_PICKUP setting, a helmet pickup cooldown of 0 and a head
 * slot stack satisfying m_41619_; m_8036_ then takes its target from findHelmet. Each m_8037_ call
 * repaths, and within 1.5 blocks it moves the stack to the head slot, removes the item entity,
 * starts the cooldown and ends the goal itself before sound and particles.
 */
package net.zenviria.stoneveil.goal;

import java.util.EnumSet;
import java.util.List;

import net.zenviria.stoneveil.configuration.StoneveilCommonConfiguration;
import net.zenviria.stoneveil.entity.GrumbloEntity;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

public class PickupHelmetGoal extends Goal {
    private final GrumbloEntity grumblo;
    private final double speed;
    private ItemEntity targetHelmet;

    public PickupHelmetGoal(GrumbloEntity grumblo, double speed) {
        this.grumblo = grumblo;
        this.speed = speed;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        // A positive cooldown or a filled head slot blocks the search, so pickups are spaced by
        // the configured cooldown.
        if (!StoneveilCommonConfiguration.HELMET_PICKUP.get() || grumblo.getHelmetPickupCooldown() > 0 || !grumblo.m_6844_(EquipmentSlot.HEAD).m_41619_()) {
            return false;
        }
        targetHelmet = findHelmet();
        return targetHelmet != null;
    }

    @Override
    public boolean m_8045_() {
        if (!StoneveilCommonConfiguration.HELMET_PICKUP.get() || grumblo.getHelmetPickupCooldown() > 0 || !grumblo.m_6844_(EquipmentSlot.HEAD).m_41619_()) {
            return false;
        }
        return targetHelmet != null && targetHelmet.m_6084_();
    }

    @Override
    public void m_8056_() {
        if (targetHelmet != null) {
            grumblo.m_21573_().m_5624_(targetHelmet, speed);
            grumblo.m_6858_(true); // Sprinter vers le casque
        }
    }

    @Override
    public void m_8041_() {
        targetHelmet = null;
        grumblo.m_21573_().m_26573_();
        grumblo.m_6858_(false); // Arrêter de sprinter
    }

    @Override
    public void m_8037_() {
        if (targetHelmet != null && targetHelmet.m_6084_()) {
            grumblo.m_21573_().m_5624_(targetHelmet, speed);
            double distanceToHelmet = grumblo.m_20280_(targetHelmet);
            if (distanceToHelmet < 2.25) { // 1.5 blocs
                ItemStack helmet = targetHelmet.m_32055_().m_41777_();
                // The type is checked again on the item's current stack; if it no longer fits the
                // head slot nothing is taken and the chase goes on.
                if (helmet.m_41720_() instanceof ArmorItem armor && armor.m_40402_() == EquipmentSlot.HEAD) {
                    grumblo.m_8061_(EquipmentSlot.HEAD, helmet);
                    targetHelmet.m_146870_();
                    grumblo.setHelmetPickupCooldown(StoneveilCommonConfiguration.HELMET_PICKUP_COOLDOWN.get()); // Utilise la configuration pour le cooldown
                    // Clears targetHelmet and stops navigation and sprint directly; with the
                    // cooldown now set, m_8045_ returns false afterwards.
                    m_8041_();
                    grumblo.m_5496_(SoundEvents.f_11675_, 1.0F, 1.0F);
                    // Particles go out only on a ServerLevel: eight at half the Grumblo's height,
                    // spread 0.2 per axis, speed 0.1.
                    if (grumblo.m_9236_() instanceof ServerLevel serverLevel) {
                        BlockParticleOption stoneParticle = new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50069_.m_49966_());
                        serverLevel.m_8767_(stoneParticle, grumblo.m_20185_(), grumblo.m_20186_() + grumblo.m_20206_() * 0.5, grumblo.m_20189_(), 8, 0.2, 0.2, 0.2, 0.1);
                    }
                }
            }
        } else {
            // Target missing or failing m_6084_: clear and stop at once.
            m_8041_();
        }
    }

    private ItemEntity findHelmet() {
        List<ItemEntity> items = grumblo.m_9236_().m_6443_(ItemEntity.class, grumblo.m_20191_().m_82400_(8.0), item -> {
            ItemStack stack = item.m_32055_();
            Item itemType = stack.m_41720_();
            return itemType instanceof ArmorItem armor &&
                    armor.m_40402_() == EquipmentSlot.HEAD && // Vérifie explicitement le slot HEAD
                    !stack.m_41619_();
        });
        // Takes the first match in list order within the 8-block box, not the nearest.
        return items.isEmpty() ? null : items.get(0);
    }
}
