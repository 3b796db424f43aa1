/*
 * Checks each of the Grumblo's AI goals by placing Grumblos, silverfish, players and dropped items
 * in a fresh world and ticking it until a goal starts, stops or changes something. The helper runs
 * finds out whether a goal of a given class is running at that moment, and tickUntil ticks the
 * world until a condition holds or a tick limit is reached. Several tests switch goals off through
 * StoneveilCommonConfiguration while the world is ticking, and restoreConfig puts the four options
 * they touch back after every test, since these values are static and shared.
 */
package net.zenviria.stoneveil.goal;

import static net.zenviria.stoneveil.StoneveilTestWorld.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.function.BooleanSupplier;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Silverfish;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.zenviria.stoneveil.configuration.StoneveilCommonConfiguration;
import net.zenviria.stoneveil.entity.GrumbloEntity;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class GrumbloGoalsTest {
    /**
     * JUnit runs this after each test whether it passes or fails, so a test that fails halfway
     * cannot leave an option switched off for the next one.
     */
    @AfterEach
    void restoreConfig() {
        StoneveilCommonConfiguration.FLEE_PICKAXE.set(true);
        StoneveilCommonConfiguration.SCARE_TARGET.set(true);
        StoneveilCommonConfiguration.HELMET_PICKUP.set(true);
        StoneveilCommonConfiguration.SCARE_DURATION.set(100);
    }

    /**
     * Compares with isInstance, so a running subclass of the given goal class also counts.
     */
    static boolean runs(Mob mob, Class<?> goal) {
        return mob.f_21345_.m_25386_().anyMatch(g -> goal.isInstance(g.m_26015_()));
    }

    /** Ticks the level until the condition holds, at most the given ticks; returns the ticks taken. */
    static int tickUntil(Level level, int max, BooleanSupplier condition) {
        // The condition is checked before each tick, so a condition that already holds returns 0
        // ticks, and fail ends the test once max ticks pass without it holding.
        for (int i = 0; i < max; i++) {
            if (condition.getAsBoolean()) {
                return i;
            }
            level.tick();
        }
        fail("not reached in " + max + " ticks");
        return max;
    }

    static Silverfish silverfish(Level level, double x, double z) {
        Silverfish silverfish = new Silverfish(EntityType.SILVERFISH, level);
        silverfish.m_6034_(x, 1, z);
        level.m_7967_(silverfish);
        return silverfish;
    }

    static Player holdingPickaxe(Level level, double x, double z) {
        Player player = player(level, x, z, 0, 0);
        // The pickaxe is held in the off hand, so the flee checks below only pass if the goal
        // looks at that hand.
        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(Items.IRON_PICKAXE));
        return player;
    }

    @Test
    void fleesAFacedPickaxeAndStopsTenTicksAfterLosingIt() {
        ServerLevel level = level();
        GrumbloEntity grumblo = grumblo(level, 0.5, 0.5);
        grumblo.setSitting(true);
        // At yaw 0 the Grumblo faces +z, towards the player 5 blocks south, so the pickaxe is in
        // front of it.
        Player player = holdingPickaxe(level, 0.5, 5.5);
        tick(level, 5);
        assertTrue(runs(grumblo, FleePickaxeGoal.class));
        assertFalse(grumblo.isSitting());
        assertTrue(grumblo.m_20142_());
        // Fleeing stands it up and sets m_20142_, and carries it north to a z below -0.3, away
        // from the player.
        assertTrue(grumblo.m_20189_() < -0.3, "fled north to " + grumblo.m_20189_());
        player.setItemInHand(InteractionHand.OFF_HAND, ItemStack.f_41583_);
        // Once the pickaxe is gone the flee goal keeps running for 9 more ticks and stops on the
        // tenth, which also clears m_20142_.
        tick(level, 9);
        assertTrue(runs(grumblo, FleePickaxeGoal.class));
        tick(level, 1);
        assertFalse(runs(grumblo, FleePickaxeGoal.class));
        assertFalse(grumblo.m_20142_());
    }

    @Test
    void fleesOnlyWhatItFacesAndOnlyWhenEnabled() {
        ServerLevel level = level();
        GrumbloEntity behind = grumblo(level, 0.5, 0.5);
        // At yaw 180 it faces north with the pickaxe behind it, so it does not flee; the second
        // half turns it to face the player with FLEE_PICKAXE off, and it still does not flee.
        behind.setYRot(180);
        holdingPickaxe(level, 0.5, 5.5);
        StoneveilCommonConfiguration.SCARE_TARGET.set(false);
        tick(level, 5);
        assertFalse(runs(behind, FleePickaxeGoal.class));
        StoneveilCommonConfiguration.FLEE_PICKAXE.set(false);
        behind.setYRot(0);
        tick(level, 5);
        assertFalse(runs(behind, FleePickaxeGoal.class));
    }

    @Test
    void scaresANearbyMonsterWhichAvoidsGrumblos() {
        ServerLevel level = level();
        GrumbloEntity grumblo = grumblo(level, 0.5, 0.5);
        Silverfish silverfish = silverfish(level, 4.5, 0.5);
        // The silverfish 4 blocks east must become the scare target within 20 ticks, with the
        // Grumblo's m_20142_ set.
        tickUntil(level, 20, grumblo::isScaring);
        assertSame(silverfish, grumblo.getScareTarget());
        assertTrue(grumblo.m_20142_());
        level.tick();
        // One tick later the silverfish runs AvoidEntityGoal and has moved east, past its starting
        // x of 4.5.
        assertTrue(runs(silverfish, AvoidEntityGoal.class));
        assertTrue(silverfish.m_20185_() > 4.5, "ran to " + silverfish.m_20185_());
        // Moving the silverfish 30 blocks away ends the scare within one tick, on both the Grumblo
        // and the silverfish.
        silverfish.m_6034_(30.5, 1, 0.5);
        level.tick();
        assertFalse(grumblo.isScaring());
        assertFalse(runs(silverfish, AvoidEntityGoal.class));
        assertFalse(runs(grumblo, ScareTargetGoal.class));
        // the avoid goal went with the scare
        silverfish.m_6034_(3.5, 1, 0.5);
        level.tick();
        assertFalse(runs(silverfish, AvoidEntityGoal.class));
    }

    @Test
    void scareEndsWhenTheTargetDiesOrTheTimeIsUpAndThenWaits() {
        ServerLevel level = level();
        // With a duration of 3 the scare must be over 4 ticks after it starts.
        StoneveilCommonConfiguration.SCARE_DURATION.set(3);
        GrumbloEntity grumblo = grumblo(level, 0.5, 0.5);
        Silverfish scared = silverfish(level, 6.5, 0.5);
        tickUntil(level, 20, grumblo::isScaring);
        tick(level, 4);
        assertFalse(grumblo.isScaring());
        // Even with the cooldown zeroed, the Grumblo must not start another scare, and the
        // silverfish must not avoid it, for the next 50 ticks.
        grumblo.setScareCooldown(0);
        for (int i = 0; i < 50; i++) {
            level.tick();
            assertFalse(grumblo.isScaring(), "scaring again after " + i + " ticks");
            assertFalse(runs(scared, AvoidEntityGoal.class), "avoiding after " + i + " ticks");
        }
        StoneveilCommonConfiguration.SCARE_DURATION.set(100);
        GrumbloEntity other = grumblo(level, -5.5, -5.5);
        Silverfish prey = silverfish(level, -1.5, -5.5);
        tickUntil(level, 20, other::isScaring);
        // A second pair 4 blocks apart shows the other ending: once the scared silverfish is
        // killed, the scare stops within one tick.
        prey.m_6469_(new DamageSource(DamageTypes.MOB_ATTACK, null), 100);
        level.tick();
        assertFalse(other.isScaring());
    }

    @Test
    void attacksSilverfishAndWhateverHurtsIt() {
        ServerLevel level = level();
        // With scaring off, the Grumblo attacks the silverfish instead of scaring it away.
        StoneveilCommonConfiguration.SCARE_TARGET.set(false);
        GrumbloEntity grumblo = grumblo(level, 0.5, 0.5);
        Silverfish silverfish = silverfish(level, 6.5, 0.5);
        // a random stroll, at a higher priority, may delay the attack
        tickUntil(level, 400, () -> grumblo.m_5448_() == silverfish && grumblo.m_20142_() && grumblo.m_20280_(silverfish) > 4);
        tickUntil(level, 100, () -> !silverfish.m_6084_());
        assertFalse(grumblo.m_20142_());
        Player player = player(level, 3.5, 3.5, 0, 0);
        // A hit from a player must switch the target to that player within 3 ticks, and the
        // Grumblo must then damage the player within 400 ticks.
        grumblo.m_6469_(new DamageSource(DamageTypes.MOB_ATTACK, player), 1);
        tickUntil(level, 3, () -> grumblo.m_5448_() == player);
        tickUntil(level, 400, () -> player.getHealth() < 20);
    }

    @Test
    void hitsOnlyWhileFacingTheTarget() {
        ServerLevel level = level();
        GrumbloEntity grumblo = grumblo(level, 0.5, 0.5);
        // At yaw 180 it faces away from the silverfish a block south of it, so the first tick only
        // turns it and the silverfish keeps 8 health.
        grumblo.setYRot(180);
        grumblo.setScareCooldown(1000);
        Silverfish silverfish = silverfish(level, 0.5, 1.5);
        grumblo.setTarget(silverfish);
        level.tick();
        assertEquals(8, silverfish.getHealth());
        level.tick();
        // Once it faces the silverfish, one hit of 5 takes 8 down to 3.
        assertEquals(3, silverfish.getHealth());
        // in reach and faced, the next hit still waits for the 20 tick cooldown
        tick(level, 19);
        assertEquals(3, silverfish.getHealth());
    }

    @Test
    void picksUpADroppedHelmetButNotAChestplate() {
        ServerLevel level = level();
        GrumbloEntity grumblo = grumblo(level, 0.5, 0.5);
        ItemEntity chestplate = new ItemEntity(level, -2.5, 1, 0.5, new ItemStack(Items.IRON_CHESTPLATE));
        // The chestplate lies 3 blocks west and the helmet 4 blocks east; only the helmet may be
        // taken.
        ItemEntity helmet = new ItemEntity(level, 4.5, 1, 0.5, new ItemStack(Items.IRON_HELMET));
        level.m_7967_(chestplate);
        level.m_7967_(helmet);
        tickUntil(level, 400, () -> !grumblo.m_6844_(EquipmentSlot.HEAD).m_41619_());
        assertSame(Items.IRON_HELMET, grumblo.m_6844_(EquipmentSlot.HEAD).m_41720_());
        assertTrue(helmet.isRemoved());
        assertFalse(chestplate.isRemoved());
        assertTrue(level.record.stream().anyMatch(line -> line.startsWith("sound item.armor.equip_generic")));
        // The pickup cooldown starts again from the restored 100, so just after the pickup it is
        // still above 90.
        assertTrue(grumblo.getHelmetPickupCooldown() > 90);
    }

    @Test
    void helmetPickupWaitsForItsCooldownAnEmptyHeadAndTheOption() {
        ServerLevel level = level();
        GrumbloEntity bare = grumblo(level, 0.5, 0.5);
        GrumbloEntity helmeted = grumblo(level, 0.5, -8.5);
        helmeted.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.LEATHER_HELMET));
        level.m_7967_(new ItemEntity(level, 2.5, 1, 0.5, new ItemStack(Items.IRON_HELMET)));
        level.m_7967_(new ItemEntity(level, 2.5, 1, -8.5, new ItemStack(Items.IRON_HELMET)));
        // For the first 15 ticks the pickup goal does not run, even though the helmet is 2 blocks
        // away.
        tick(level, 15);
        assertFalse(runs(bare, PickupHelmetGoal.class));
        StoneveilCommonConfiguration.HELMET_PICKUP.set(false);
        // With HELMET_PICKUP off, 40 ticks pass and the head slot stays empty; once it is back on,
        // the bare Grumblo takes the helmet.
        tick(level, 40);
        assertTrue(bare.m_6844_(EquipmentSlot.HEAD).m_41619_());
        StoneveilCommonConfiguration.HELMET_PICKUP.set(true);
        tickUntil(level, 400, () -> !bare.m_6844_(EquipmentSlot.HEAD).m_41619_());
        tick(level, 40);
        // The Grumblo already wearing leather keeps it and does not swap it for the iron helmet
        // lying next to it.
        assertSame(Items.LEATHER_HELMET, helmeted.m_6844_(EquipmentSlot.HEAD).m_41720_());
    }

    @Test
    void followsAnotherStandingGrumblo() {
        ServerLevel level = level();
        GrumbloEntity first = grumblo(level, 0.5, 0.5);
        GrumbloEntity second = grumblo(level, 8.5, 0.5);
        second.setSitting(true);
        second.m_21557_(true);
        // During 40 ticks beside a sitting Grumblo the follow goal never runs; the failure message
        // gives the tick.
        for (int i = 0; i < 40; i++) {
            level.tick();
            assertFalse(runs(first, FollowGrumbloGoal.class), "followed a sitting Grumblo after " + i + " ticks");
        }
        second.setSitting(false);
        // Once the other Grumblo stands up, following must start within 40 ticks and cut the
        // m_20280_ value between them by more than 1 within 3 ticks.
        tickUntil(level, 40, () -> runs(first, FollowGrumbloGoal.class));
        double start = first.m_20280_(second);
        tick(level, 3);
        assertTrue(first.m_20280_(second) < start - 1, "from " + start + " to " + first.m_20280_(second));
    }

    @Test
    void wandersAndLooksAroundWhenIdle() {
        ServerLevel level = level();
        GrumbloEntity grumblo = grumblo(level, 0.5, 0.5);
        // First it must wander to where m_82557_ from its spawn point is above 1; then
        // RandomLookAroundGoal must run while its yaw differs from the heading it had then.
        tickUntil(level, 2000, () -> grumblo.m_20182_().m_82557_(new Vec3(0.5, 1, 0.5)) > 1);
        float heading = grumblo.getYRot();
        tickUntil(level, 2000, () -> runs(grumblo, RandomLookAroundGoal.class) && grumblo.getYRot() != heading);
    }
}
