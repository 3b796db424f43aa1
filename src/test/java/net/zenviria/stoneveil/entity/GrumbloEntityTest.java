/*
 * Exercises the Grumblo entity in a fresh world from StoneveilTestWorld: spawning from the egg and
 * by the natural spawn rule, fixed attributes, refused effects and equipment, filtered damage,
 * sinking and drowning, sitting, synced client animations, saving and loading, and the shears and
 * pickaxe interactions with the pocket item they produce. Every test starts by calling level() and
 * then drives the world by ticking it or by calling the entity's methods directly. The helper all
 * finds entities of one class in a fixed box, and lines counts the level's recorded lines by
 * prefix. Tests that change a StoneveilCommonConfiguration value restore it in a finally block,
 * because those values are static and would carry over into later tests.
 */
package net.zenviria.stoneveil.entity;

import static net.zenviria.stoneveil.StoneveilTestWorld.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Silverfish;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.zenviria.stoneveil.configuration.StoneveilCommonConfiguration;
import net.zenviria.stoneveil.init.StoneveilModEntities;
import net.zenviria.stoneveil.init.StoneveilModItems;
import org.junit.jupiter.api.Test;

class GrumbloEntityTest {
    /**
     * Searches the box from -50 to 50 on every axis, so an entity placed farther out, like the
     * player at x 200 below, is never returned.
     */
    static <T extends Entity> List<T> all(Level level, Class<T> type) {
        return level.m_45976_(type, new AABB(-50, -50, -50, 50, 50, 50));
    }

    /**
     * Matches by prefix only, so "particle block" counts every block particle line whatever
     * follows the prefix.
     */
    static long lines(Level level, String prefix) {
        return level.record.stream().filter(line -> line.startsWith(prefix)).count();
    }

    @Test
    void spawnEggAndNaturalSpawnRule() {
        ServerLevel level = level();
        Player player = player(level, 0.5, 3.5, 0, 0);
        ItemStack egg = new ItemStack(StoneveilModItems.GRUMBLO_SPAWN_EGG.get(), 2);
        // Using the egg on the top face of block (2, 0, 2) puts the Grumblo on the block above,
        // centred at (2.5, 1.0, 2.5), and uses up one of the two eggs.
        use(player, egg, new BlockPos(2, 0, 2), Direction.UP);
        assertEquals("(2.5, 1.0, 2.5)", all(level, GrumbloEntity.class).get(0).m_20182_().toString());
        assertEquals(1, egg.getCount());
        level.m_7731_(new BlockPos(5, 1, 5), Blocks.REDSTONE_BLOCK.m_49966_(), 3);
        RandomSource random = level.m_213780_();
        // The three checks fix the natural spawn rule only by example: (4, 1, 4) is accepted,
        // while the spot above the redstone block at (5, 2, 5) and the higher spot (4, 5, 4) are
        // refused.
        assertTrue(SpawnPlacements.checkSpawnRules(StoneveilModEntities.GRUMBLO.get(), level, MobSpawnType.NATURAL, new BlockPos(4, 1, 4), random));
        assertFalse(SpawnPlacements.checkSpawnRules(StoneveilModEntities.GRUMBLO.get(), level, MobSpawnType.NATURAL, new BlockPos(5, 2, 5), random));
        assertFalse(SpawnPlacements.checkSpawnRules(StoneveilModEntities.GRUMBLO.get(), level, MobSpawnType.NATURAL, new BlockPos(4, 5, 4), random));
    }

    @Test
    void bodyAttributesPersistenceEffectsAndHeadSlot() {
        ServerLevel level = level();
        GrumbloEntity grumblo = grumblo(level, 0.5, 0.5);
        assertEquals(40, grumblo.getHealth());
        // Values pair with attributes by position, so f_22279_ must read 0.25, f_22284_ 10.0 and
        // so on through f_22278_ at 0.6.
        assertEquals(List.of(0.25, 10.0, 5.0, 24.0, 0.6), List.of(Attributes.f_22279_, Attributes.f_22284_, Attributes.f_22281_, Attributes.f_22277_, Attributes.f_22278_)
                .stream().map(grumblo::getAttributeValue).toList());
        assertFalse(grumblo.m_147207_(new MobEffectInstance("poison", 100), null));
        Silverfish silverfish = new Silverfish(EntityType.SILVERFISH, level);
        silverfish.m_6034_(2, 1, 2);
        level.m_7967_(silverfish);
        player(level, 200, 0, 0, 0);
        // With a player standing 200 blocks away, one tick must remove the silverfish and leave
        // the Grumblo in the world.
        tick(level, 1);
        assertTrue(silverfish.isRemoved());
        assertFalse(grumblo.isRemoved());
        grumblo.m_8061_(EquipmentSlot.CHEST, new ItemStack(Items.IRON_CHESTPLATE));
        grumblo.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.IRON_PICKAXE));
        grumblo.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.IRON_PICKAXE));
        // Neither the chestplate nor either pickaxe may stick, in the head slot or in the hand, so
        // every slot must still be empty; the slot name labels any failure.
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            assertTrue(grumblo.m_6844_(slot).m_41619_(), slot.name());
        }
        grumblo.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.IRON_HELMET));
        // 100 damage from a source with no entity is more than its 40 health, and the helmet it
        // wore must come out as the first dropped item.
        grumblo.m_6469_(new DamageSource(DamageTypes.MOB_ATTACK, null), 100);
        assertTrue(grumblo.isRemoved());
        assertSame(Items.IRON_HELMET, all(level, ItemEntity.class).get(0).m_32055_().m_41720_());
    }

    @Test
    void otherHitsHurtWithStoneParticlesButNotDuringInvulnerability() {
        ServerLevel level = level();
        GrumbloEntity grumblo = grumblo(level, 0.5, 0.5);
        Player player = player(level, 2.5, 0.5, 0, 0);
        // A player's hit for 5 takes health from 40 to 35 and records exactly one block particle
        // line.
        assertTrue(grumblo.m_6469_(new DamageSource(DamageTypes.MOB_ATTACK, player), 5));
        assertEquals(35, grumblo.getHealth());
        assertEquals(1, lines(level, "particle block"));
        // A second hit in the same tick is refused and records no particle, so the invulnerability
        // window holds it off.
        assertFalse(grumblo.m_6469_(new DamageSource(DamageTypes.MOB_ATTACK, player), 5));
        assertEquals(1, lines(level, "particle block"));
        tick(level, 10);
        // Ten ticks later the window is over, and a trident as the direct entity still lands, 35
        // to 30, unlike the plain Projectile refused in ignoredDamage.
        assertTrue(grumblo.m_6469_(new DamageSource(DamageTypes.MOB_ATTACK, new ThrownTrident(level)), 5));
        assertEquals(30, grumblo.getHealth());
    }

    @Test
    void ignoredDamage() {
        ServerLevel level = level();
        GrumbloEntity grumblo = grumblo(level, 0.5, 0.5);
        List<DamageSource> ignored = new ArrayList<>();
        // Five damage types are given with no entity, then three direct entities carry an
        // otherwise normal mob attack; each of the eight must be refused.
        for (ResourceKey<DamageType> type : List.of(DamageTypes.f_268631_, DamageTypes.f_268671_, DamageTypes.f_268585_, DamageTypes.f_268450_, DamageTypes.f_268493_)) {
            ignored.add(new DamageSource(type, null));
        }
        for (Entity direct : List.of(new Projectile(level), new ThrownPotion(level), new AreaEffectCloud(level))) {
            ignored.add(new DamageSource(DamageTypes.MOB_ATTACK, direct));
        }
        for (DamageSource source : ignored) {
            assertFalse(grumblo.m_6469_(source, 5), source.toString());
        }
        assertEquals(40, grumblo.getHealth());
        // Refused hits also record nothing, so no particle or sound may come out of any of them.
        assertTrue(level.record.isEmpty());
    }

    @Test
    void waterSinksItAndDrownsItEveryTwentyTicks() {
        ServerLevel level = level();
        // Fills a water column at x 0, z 0 from y 1 up to y 8, so the Grumblo starts inside the
        // top block of water.
        for (int y = 1; y <= 8; y++) {
            level.m_7731_(new BlockPos(0, y, 0), Blocks.WATER.m_49966_(), 3);
        }
        GrumbloEntity grumblo = grumblo(level, 0.5, 0.5);
        grumblo.m_6034_(0.5, 8, 0.5);
        grumblo.m_21557_(true);
        tick(level, 1);
        // After one tick it has dropped 0.04, from 8 to 7.96, and keeps a vertical velocity of
        // -0.032; both are checked to within 1e-9.
        assertEquals(-0.032, grumblo.m_20184_().f_82480_, 1e-9);
        assertEquals(8 - 0.04, grumblo.m_20186_(), 1e-9);
        tick(level, 18);
        // Nineteen ticks in, no damage yet; the twentieth tick costs 2 health (40 to 38), and
        // every 20 ticks after that cost 2 more.
        assertEquals(40, grumblo.getHealth());
        tick(level, 1);
        assertEquals(38, grumblo.getHealth());
        tick(level, 20);
        assertEquals(36, grumblo.getHealth());
        // out of the water 45 ticks in, the count starts again: 15 more ticks in it do not hurt
        tick(level, 5);
        grumblo.m_6034_(3.5, 1, 3.5);
        tick(level, 10);
        grumblo.m_6034_(0.5, 1, 0.5);
        tick(level, 15);
        assertEquals(36, grumblo.getHealth());
        // Twenty ticks after it went back in, the next 2 points go, 36 to 34.
        tick(level, 5);
        assertEquals(34, grumblo.getHealth());
    }

    /**
     * Ticks the level up to 2000 times until the Grumblo sits of its own accord, and fails the
     * test if it never does.
     */
    static GrumbloEntity sittingGrumblo(ServerLevel level) {
        GrumbloEntity grumblo = grumblo(level, 0.5, 0.5);
        for (int i = 0; i < 2000 && !grumblo.isSitting(); i++) {
            level.tick();
        }
        assertTrue(grumblo.isSitting());
        return grumblo;
    }

    @Test
    void sitsWhenIdle() {
        ServerLevel level = level();
        GrumbloEntity grumblo = sittingGrumblo(level);
        level.tick();
        assertEquals("sit", grumblo.getAnimationState());
        // Sitting shrinks its size to 1.0 by 0.9; a standing Grumblo reads 1.4 on the first of
        // these getters, as the next test shows.
        assertEquals(1.0F, grumblo.m_20206_());
        assertEquals(0.9F, grumblo.m_20205_());
        // The cooldown has no getter in this test, so it is read back from the save tag under
        // "SitCooldown".
        int cooldown = grumblo.m_20240_(new CompoundTag()).m_128451_("SitCooldown");
        // 100 to 299 when it sat, two ticks ago
        assertTrue(cooldown >= 98 && cooldown <= 297, "cooldown " + cooldown);
    }

    @Test
    void aTargetOrAPathStandsItUp() {
        ServerLevel level = level();
        GrumbloEntity byTarget = sittingGrumblo(level);
        // Giving it a target must stand it up within one tick and put its height back to 1.4.
        byTarget.setTarget(player(level, 3.5, 0.5, 0, 0));
        level.tick();
        assertFalse(byTarget.isSitting());
        assertEquals(1.4F, byTarget.m_20206_());
        assertNotEquals("sit", byTarget.getAnimationState());
        GrumbloEntity byPath = sittingGrumblo(level());
        // A second Grumblo in its own level is given somewhere to go at (6.5, 1, 6.5) instead of a
        // target.
        byPath.m_21573_().m_26519_(6.5, 1, 6.5, 1.0);
        tick(byPath.m_9236_(), 1);
        assertEquals(1.4F, byPath.m_20206_());
        // The size changes on the first tick but "walk" shows only on the second, so the animation
        // state trails the height by a tick.
        tick(byPath.m_9236_(), 1);
        assertEquals("walk", byPath.getAnimationState());
    }

    @Test
    void clientAnimationStatesFollowTheSyncedState() {
        level();
        Level client = new Level(true);
        GrumbloEntity grumblo = new GrumbloEntity(StoneveilModEntities.GRUMBLO.get(), client);
        client.m_7967_(grumblo);
        // Each state is loaded through the save tag and one client tick follows; for example
        // "walk" must give idle started and the other three not, and the walk animation is never
        // started for any state.
        for (String state : List.of("sit", "sprint", "walk", "idle")) {
            CompoundTag tag = new CompoundTag();
            tag.m_128359_("AnimationState", state);
            grumblo.m_20258_(tag);
            client.tick();
            assertEquals(List.of(!state.equals("sit") && !state.equals("sprint"), state.equals("sit"), state.equals("sprint"), false),
                    List.of(grumblo.idleAnimationState.isStarted(), grumblo.sitAnimationState.isStarted(), grumblo.sprintAnimationState.isStarted(),
                            grumblo.walkAnimationState.isStarted()), state);
        }
    }

    @Test
    void savesAndLoadsItsFields() {
        ServerLevel level = level();
        GrumbloEntity grumblo = grumblo(level, 0.5, 0.5);
        // Sets both fields away from their starting values so that the load below has to carry
        // them over, along with the UUID.
        grumblo.setScareCooldown(77);
        grumblo.setSitting(true);
        CompoundTag saved = grumblo.m_20240_(new CompoundTag());
        GrumbloEntity loaded = new GrumbloEntity(StoneveilModEntities.GRUMBLO.get(), level);
        loaded.m_20258_(saved);
        assertTrue(loaded.isSitting());
        assertEquals(77, loaded.getScareCooldown());
        assertEquals(grumblo.getUUID(), loaded.getUUID());
    }

    @Test
    void loadFallsBackOnUnknownStatesAndNegativeCooldowns() {
        ServerLevel level = level();
        GrumbloEntity grumblo = new GrumbloEntity(StoneveilModEntities.GRUMBLO.get(), level);
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("AnimationState", "dance");
        // An unknown "dance" state must load as "idle", and a cooldown of -5 must load as 0.
        tag.m_128405_("ScareCooldown", -5);
        grumblo.m_20258_(tag);
        assertEquals("idle", grumblo.getAnimationState());
        assertEquals(0, grumblo.getScareCooldown());
    }

    @Test
    void shearsTakeTheHelmetOff() {
        ServerLevel level = level();
        GrumbloEntity grumblo = grumblo(level, 0.5, 0.5);
        grumblo.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.IRON_HELMET));
        Player player = player(level, 2.5, 0.5, 0, 0);
        ItemStack shears = new ItemStack(Items.f_42574_);
        player.setItemInHand(InteractionHand.MAIN_HAND, shears);
        // The cooldown is set to 60 only around the interaction and goes back to 100 even if it
        // fails; the 60 read at the end shows the value is taken when the shears are used.
        StoneveilCommonConfiguration.HELMET_PICKUP_COOLDOWN.set(60);
        try {
            assertEquals(InteractionResult.SUCCESS, grumblo.interact(player, InteractionHand.MAIN_HAND));
        } finally {
            StoneveilCommonConfiguration.HELMET_PICKUP_COOLDOWN.set(100);
        }
        // Shearing empties the head slot, drops the helmet, costs the shears one point of
        // durability and plays one shear sound.
        assertTrue(grumblo.m_6844_(EquipmentSlot.HEAD).m_41619_());
        assertSame(Items.IRON_HELMET, all(level, ItemEntity.class).get(0).m_32055_().m_41720_());
        assertEquals(1, shears.getDamageValue());
        assertEquals(1, lines(level, "sound entity.sheep.shear"));
        assertEquals(60, grumblo.getHelmetPickupCooldown());
    }

    @Test
    void pickaxePocketsAGrumbloAndThePocketReleasesIt() {
        ServerLevel level = level();
        GrumbloEntity grumblo = grumblo(level, 0.5, 0.5);
        grumblo.setCustomName(Component.m_237113_("Pebble"));
        grumblo.setHealth(25);
        grumblo.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.IRON_HELMET));
        Player player = player(level, 2.5, 0.5, 0, 0);
        ItemStack pickaxe = new ItemStack(Items.IRON_PICKAXE);
        player.setItemInHand(InteractionHand.MAIN_HAND, pickaxe);
        // With the pocket option off, the pickaxe does nothing and the Grumblo stays; the option
        // is switched back on before the second attempt.
        StoneveilCommonConfiguration.PICKAXE_TO_POCKET.set(false);
        try {
            assertEquals(InteractionResult.PASS, grumblo.interact(player, InteractionHand.MAIN_HAND));
        } finally {
            StoneveilCommonConfiguration.PICKAXE_TO_POCKET.set(true);
        }
        assertFalse(grumblo.isRemoved());
        assertEquals(InteractionResult.SUCCESS, grumblo.interact(player, InteractionHand.MAIN_HAND));
        assertTrue(grumblo.isRemoved());
        assertEquals(1, pickaxe.getDamageValue());
        // The helmet drops first and the pocket item second, and the pocket keeps the Grumblo's
        // health under its "GrumbloData" tag.
        List<ItemStack> drops = all(level, ItemEntity.class).stream().map(ItemEntity::m_32055_).toList();
        assertSame(Items.IRON_HELMET, drops.get(0).m_41720_());
        ItemStack pocket = drops.get(1);
        assertTrue(pocket.m_41783_().m_128469_("GrumbloData").m_128441_("Health"));
        List<Component> tooltip = new ArrayList<>();
        pocket.m_41720_().m_7373_(pocket, level, tooltip, TooltipFlag.NORMAL);
        // The tooltip shows the custom name and then current over maximum health, 25.0 out of the
        // 40.0 it started with.
        assertEquals(List.of("Name: Pebble", "Health: 25.0 / 40.0"), tooltip.stream().map(Component::getString).toList());

        // Clearing the record leaves only the lines that the release itself produces.
        level.record.clear();
        use(player, pocket, new BlockPos(4, 0, 4), Direction.UP);
        GrumbloEntity released = all(level, GrumbloEntity.class).get(0);
        assertEquals(25, released.getHealth());
        assertEquals("Pebble", released.getCustomName().getString());
        // The released Grumblo keeps its health and name but gets a new UUID, stands centred on
        // the block above the one clicked, and the pocket stack is used up.
        assertNotEquals(grumblo.getUUID(), released.getUUID());
        assertEquals("(4.5, 1.0, 4.5)", released.m_20182_().toString());
        assertTrue(pocket.m_41619_());
        // Each line is cut at the first space followed by a digit or minus sign, dropping the
        // numbers after the name so that only the order of the three events is compared.
        assertEquals(List.of("particle block", "sound block.stone.place", "event entity_place"), level.record.stream().map(line -> line.split(" [-0-9]")[0]).toList());
    }

    @Test
    void anEmptyPocketReleasesAFreshGrumbloAndStaysInCreative() {
        ServerLevel level = level();
        Player player = player(level, 2.5, 0.5, 0, 0);
        // The count check at the end, where the pocket stays at 1, depends on this ability flag
        // being set.
        player.m_150110_().f_35937_ = true;
        ItemStack pocket = new ItemStack(StoneveilModItems.POCKET_GRUMBLO.get());
        List<Component> tooltip = new ArrayList<>();
        pocket.m_41720_().m_7373_(pocket, level, tooltip, TooltipFlag.NORMAL);
        // A pocket with no saved data shows "Empty" as its first tooltip line, and releasing it
        // gives a Grumblo at its full 40 health.
        assertEquals("Empty", tooltip.get(0).getString());
        use(player, pocket, new BlockPos(4, 0, 4), Direction.UP);
        assertEquals(40, all(level, GrumbloEntity.class).get(0).getHealth());
        assertEquals(1, pocket.getCount());
    }
}
