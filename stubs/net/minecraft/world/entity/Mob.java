// Stand-in for Minecraft's Mob: goal and target selectors, navigation, look control, sensing, a target, despawning and equipment drops.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    private final PathNavigation navigation = new PathNavigation(this);
    private final LookControl lookControl = new LookControl(this);
    private final Sensing sensing = new Sensing(this);
    private LivingEntity target;
    private boolean noAi;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (!level.m_5776_()) {
            m_8099_();
        }
    }

    // registerGoals
    protected void m_8099_() {
    }

    // createMobAttributes
    public static AttributeSupplier.Builder m_21552_() {
        return new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20).m_22268_(Attributes.f_22277_, 16);
    }

    // checkMobSpawnRules: a block below that can be stood on
    public static boolean m_217057_(EntityType<? extends Mob> type, Level level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        BlockPos below = pos.m_7495_();
        // The reason argument is ignored and the test is only that the block below has a collision
        // shape; Minecraft lets spawner spawns pass and asks the block's isValidSpawn instead.
        return !level.m_8055_(below).m_60812_(level, below).m_83281_();
    }

    // getTarget
    @Nullable
    public LivingEntity m_5448_() {
        return target;
    }

    public void setTarget(@Nullable LivingEntity target) {
        this.target = target;
    }

    // getNavigation
    public PathNavigation m_21573_() {
        return navigation;
    }

    // getLookControl
    public LookControl m_21563_() {
        return lookControl;
    }

    // getSensing
    public Sensing m_21574_() {
        return sensing;
    }

    // setNoAi
    public void m_21557_(boolean noAi) {
        this.noAi = noAi;
    }

    // getAmbientSound: the stand-in plays no ambient sounds
    protected SoundEvent m_7515_() {
        return null;
    }

    // host entry: a player's right-click on the mob
    public InteractionResult interact(Player player, InteractionHand hand) {
        return m_6071_(player, hand);
    }

    // mobInteract
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    // doHurtTarget: hits with its ATTACK_DAMAGE
    public boolean m_7327_(Entity target) {
        // Only attack damage is dealt; Minecraft also adds enchantment damage, knockback and fire
        // aspect.
        return target.m_6469_(m_9236_().m_269111_().mobAttack(this), (float) getAttributeValue(Attributes.f_22281_));
    }

    // removeWhenFarAway
    public boolean m_6785_(double distanceToClosestPlayer) {
        return true;
    }

    // getEquipmentDropChance
    protected float m_21519_(EquipmentSlot slot) {
        return 0.085F;
    }

    @Override
    protected void die() {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (!m_6844_(slot).m_41619_() && f_19796_.nextFloat() < m_21519_(slot)) {
                m_9236_().m_7967_(new ItemEntity(m_9236_(), m_20185_(), m_20186_(), m_20189_(), m_6844_(slot)));
            }
        }
        super.die();
    }

    @Override
    protected void serverAiStep() {
        // despawns when the nearest player is more than 128 blocks away
        double nearest = m_9236_().getEntities().stream().filter(e -> e instanceof Player && !e.isRemoved()).mapToDouble(this::m_20280_).min().orElse(-1);
        // removeWhenFarAway is passed the plain distance here, while Minecraft passes the squared
        // one; persistence and the random despawn beyond 32 blocks are also not handled.
        if (nearest > 128 * 128 && m_6785_(Math.sqrt(nearest))) {
            m_146870_();
            return;
        }
        if (!noAi) {
            f_21346_.tick();
            f_21345_.tick();
            travelInput = navigation.tick();
            lookControl.tick();
        }
    }
}
