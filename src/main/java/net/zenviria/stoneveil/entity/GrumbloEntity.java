/*
 * A stone-bodied mob whose server tick works out one animation state string ("idle", "walk",
 * "sprint" or "sit") and stores it in synced entity data, and clients turn that string into
 * animation states and a sitting hitbox. On the server the tick also runs random sitting with a
 * cooldown, repeated damage after time in water, and a scare mode. Goals open scare mode through
 * startScaring and setScareTarget, and the tick closes it when the timer runs out, the mob stops
 * moving, or the target is gone or too far. Player interaction can strip the head item or pack the
 * whole mob into a pocket item. Equipment is limited to a head slot holding empty or ArmorItem
 * stacks.
 */
package net.zenviria.stoneveil.entity;

import javax.annotation.Nullable;

import net.zenviria.stoneveil.configuration.StoneveilCommonConfiguration;
import net.zenviria.stoneveil.goal.FleePickaxeGoal;
import net.zenviria.stoneveil.goal.FollowGrumbloGoal;
import net.zenviria.stoneveil.goal.ImprovedMeleeAttackGoal;
import net.zenviria.stoneveil.goal.PickupHelmetGoal;
import net.zenviria.stoneveil.goal.ScareTargetGoal;
import net.zenviria.stoneveil.init.StoneveilModEntities;
import net.zenviria.stoneveil.init.StoneveilModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Silverfish;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

public class GrumbloEntity extends PathfinderMob {
    public final AnimationState idleAnimationState = new AnimationState();
    public final AnimationState sitAnimationState = new AnimationState();
    public final AnimationState walkAnimationState = new AnimationState();
    public final AnimationState sprintAnimationState = new AnimationState();
    /**
     * Synced string that carries the server's state to clients. It defaults to "idle" in m_8097_
     * and is checked against the four known values on load.
     */
    private static final EntityDataAccessor<String> ANIMATION_STATE = SynchedEntityData.m_135353_(GrumbloEntity.class, EntityDataSerializers.f_135030_);
    /**
     * Rolled once per server tick while idle and off cooldown.
     */
    private static final float SIT_PROBABILITY = 0.02F;
    /**
     * The sit cooldown is 100 plus m_188503_ called with MAX - MIN, which is 200.
     */
    private static final int SIT_COOLDOWN_MIN = 100;
    private static final int SIT_COOLDOWN_MAX = 300;
    /**
     * In water the timer climbs by one each tick. Damage lands when it is at least 20 and a
     * multiple of 20, so 2.0 damage at ticks 20, 40, 60 and so on; leaving water resets the count.
     */
    private static final int WATER_DAMAGE_THRESHOLD = 20;
    private static final int WATER_DAMAGE_INTERVAL = 20;
    /**
     * Compared against m_20280_ to the scare target; 144 is 12 * 12.
     */
    private static final double SCARE_MAX_DISTANCE_SQR = 144.0;
    private int sitCooldown = 0;
    /**
     * Raw flag. Callers read it through isSitting(), which also looks at the target and, on
     * clients, the synced state.
     */
    private boolean isSitting = false;
    private int followCooldown = 0;
    private int waterDamageTimer = 0;
    /**
     * Remaining ticks of the current scare, loaded from SCARE_DURATION in startScaring.
     */
    private int scareTimer = 0;
    private boolean isScaring = false;
    /**
     * Counts down one per server tick; callers set it through setScareCooldown.
     */
    private int scareCooldown = 0;
    /**
     * Counts down one per server tick. It starts at 20 in the constructor and is reset from
     * configuration when the helmet is taken off; it is not written to NBT.
     */
    private int helmetPickupCooldown;
    private LivingEntity scareTarget = null;

    /**
     * The packet is ignored; the entity type comes from the registry object.
     */
    public GrumbloEntity(PlayMessages.SpawnEntity packet, Level world) {
        this(StoneveilModEntities.GRUMBLO.get(), world);
    }

    public GrumbloEntity(EntityType<? extends GrumbloEntity> type, Level world) {
        super(type, world);
        m_274367_(1.0F);
        m_21557_(false);
        this.helmetPickupCooldown = 20;
        // Called after the fields are set so the starting dimensions reflect the sitting state.
        m_6210_();
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // Forge's spawning packet, paired with the PlayMessages.SpawnEntity constructor above.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Registers the synced state with "idle" as its first value.
        this.f_19804_.m_135372_(ANIMATION_STATE, "idle");
    }

    public String getAnimationState() {
        return this.f_19804_.m_135370_(ANIMATION_STATE);
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        super.m_7350_(key);
        // On the client sitting follows the synced state, so the size is refreshed with it.
        if (ANIMATION_STATE.equals(key)) {
            m_6210_();
        }
    }

    @Override
    protected void m_8099_() {
        // Lower priority numbers run first, so fleeing outranks scaring, melee and helmet pickup.
        // Two movement goals share priority 5.
        this.f_21345_.m_25352_(0, new FleePickaxeGoal(this, 0.9D, 8.0D, 12.0D));
        this.f_21345_.m_25352_(1, new ScareTargetGoal(this));
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(4, new ImprovedMeleeAttackGoal(this, 0.9D, false));
        this.f_21345_.m_25352_(5, new PickupHelmetGoal(this, 0.8D));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(6, new FollowGrumbloGoal(this, 1.0D, 10.0F, 5.0F));
        // Target goals go on the second selector: Silverfish as prey, then retaliation against
        // attackers.
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal(this, Silverfish.class, true));
        this.f_21346_.m_25352_(5, new HurtByTargetGoal(this));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // Checks two item branches in order, server side only, and passes anything else to super.
        ItemStack itemstack = player.m_21120_(hand);
        Level level = this.m_9236_();

        // Runs only when the held item is Items.f_42574_, the head slot is not empty and m_5776_
        // is false; on clients the call falls through to super.
        if (itemstack.m_41720_() == Items.f_42574_ && !this.m_6844_(EquipmentSlot.HEAD).m_41619_() && !level.m_5776_()) {
            // The dropped stack is m_41777_ of the head stack, taken before the slot is set to
            // ItemStack.f_41583_.
            ItemStack helmet = this.m_6844_(EquipmentSlot.HEAD).m_41777_();
            this.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
            ItemEntity itemEntity = new ItemEntity(level, this.m_20185_(), this.m_20186_() + 0.5, this.m_20189_(), helmet);
            itemEntity.m_32060_();
            level.m_7967_(itemEntity);
            // Costs the held item one durability. If the item breaks, m_21190_ is called for the
            // hand used.
            itemstack.m_41622_(1, player, (entity) -> entity.m_21190_(hand));
            this.m_5496_(SoundEvents.f_12344_, 1.0F, 1.0F);
            // Starts the configured pickup cooldown, exposed through getHelmetPickupCooldown.
            this.helmetPickupCooldown = StoneveilCommonConfiguration.HELMET_PICKUP_COOLDOWN.get();
            level.m_7605_(this, (byte) 55);

            return InteractionResult.SUCCESS;
        }

        // Reached only when the first branch did not apply, and it needs both the configuration
        // switch and the item tag.
        if (StoneveilCommonConfiguration.PICKAXE_TO_POCKET.get() &&
                itemstack.m_204117_(ItemTags.f_271360_) && !level.m_5776_()) {

            // The head item is dropped and the slot emptied before m_20240_ runs at 174, so the
            // data stored in the pocket item is written with an empty head slot and the helmet
            // exists only as the separate drop.
            if (!this.m_6844_(EquipmentSlot.HEAD).m_41619_()) {
                ItemStack helmet = this.m_6844_(EquipmentSlot.HEAD).m_41777_();
                ItemEntity itemEntity = new ItemEntity(level, this.m_20185_(), this.m_20186_() + 0.5, this.m_20189_(), helmet);
                itemEntity.m_32060_();
                level.m_7967_(itemEntity);
                this.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
            }

            ItemStack pocketGrumblo = new ItemStack(StoneveilModItems.POCKET_GRUMBLO.get());
            CompoundTag entityData = new CompoundTag();
            this.m_20240_(entityData);
            // Gives the stack a fresh root tag, then nests the saved entity data under
            // "GrumbloData".
            pocketGrumblo.m_41751_(new CompoundTag());
            pocketGrumblo.m_41783_().m_128365_("GrumbloData", entityData);

            if (level instanceof ServerLevel serverLevel) {
                BlockParticleOption stoneParticle = new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50069_.m_49966_());
                // A bigger burst than spawnStoneParticles: 20 particles with wider spread and
                // speed.
                serverLevel.m_8767_(stoneParticle, this.m_20185_(), this.m_20186_() + this.m_20206_() * 0.5, this.m_20189_(), 20, 0.3, 0.3, 0.3, 0.15);
            }
            this.m_5496_(SoundEvents.f_12442_, 1.0F, 1.0F);

            ItemEntity dropEntity = new ItemEntity(level, this.m_20185_(), this.m_20186_() + 0.5, this.m_20189_(), pocketGrumblo);
            dropEntity.m_32060_();
            level.m_7967_(dropEntity);

            itemstack.m_41622_(1, player, (entity) -> entity.m_21190_(hand));
            // Removal comes after both drops have been added to the level, so the items exist even
            // though the mob is gone.
            this.m_146870_();
            return InteractionResult.SUCCESS;
        }

        return super.m_6071_(player, hand);
    }

    @Override
    public void m_7023_(Vec3 travelVector) {
        // In water the travel vector is ignored and the mob only sinks. Each tick it adds -0.04 to
        // vertical motion, moves, then scales by 0.8. From rest that gives -0.032, then -0.0576,
        // settling at -0.16 where 0.8 * (v - 0.04) equals v.
        if (this.m_20069_()) {
            this.m_20256_(this.m_20184_().m_82520_(0.0, -0.04, 0.0));
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(0.8));
        } else {
            super.m_7023_(travelVector);
        }
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    @Override
    public boolean m_6040_() {
        return false;
    }

    @Override
    public boolean m_147207_(MobEffectInstance effectInstance, @Nullable Entity entity) {
        return false;
    }

    @Override
    public SoundEvent m_7515_() {
        return SoundEvents.f_12447_;
    }

    @Override
    public SoundEvent m_7975_(DamageSource ds) {
        return SoundEvents.f_12446_;
    }

    @Override
    public SoundEvent m_5592_() {
        return SoundEvents.f_12442_;
    }

    @Override
    public void m_7355_(BlockPos pos, BlockState blockIn) {
        // Ignores the block and plays the same sound at 0.15 volume.
        this.m_5496_(SoundEvents.f_12450_, 0.15F, 1.0F);
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {

        // Returns false without reaching super for five damage types, for a direct entity that is
        // a Projectile other than ThrownTrident, and for ThrownPotion or AreaEffectCloud. A
        // trident is the one projectile let through.
        if (source.m_276093_(DamageTypes.f_268631_) ||
                (source.m_7640_() instanceof Projectile &&
                        !(source.m_7640_() instanceof ThrownTrident)) ||
                source.m_7640_() instanceof ThrownPotion ||
                source.m_7640_() instanceof AreaEffectCloud ||
                source.m_276093_(DamageTypes.f_268671_) ||
                source.m_276093_(DamageTypes.f_268585_) ||
                source.m_276093_(DamageTypes.f_268450_) ||
                source.m_276093_(DamageTypes.f_268493_)) {
            return false;
        }

        boolean result = super.m_6469_(source, amount);

        // Particles appear only when super reports the damage as taken, and only on a ServerLevel.
        if (result && !this.m_9236_().m_5776_() && this.m_9236_() instanceof ServerLevel serverLevel) {
            spawnStoneParticles(serverLevel);
        }

        return result;
    }

    @Override
    public boolean m_5825_() {
        return true;
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // Goes through isSitting(), so a sitting mob that gains a target gets the standing 1.4
        // height back once m_6210_ next runs.
        return isSitting() ? EntityDimensions.m_20398_(0.9F, 1.0F) : EntityDimensions.m_20398_(0.9F, 1.4F);
    }

    @Override
    public float m_20236_(Pose pose) {
        return this.isSitting() ? 0.84F : 1.53F;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        Level level = this.m_9236_();

        if (level.m_5776_()) {
            String currentState = getAnimationState();
            // "walk" also drives idleAnimationState. Each state is started or stopped against the
            // tick count f_19797_.
            this.idleAnimationState.m_246184_(currentState.equals("idle") || currentState.equals("walk"), this.f_19797_);
            this.sitAnimationState.m_246184_(currentState.equals("sit"), this.f_19797_);
            this.sprintAnimationState.m_246184_(currentState.equals("sprint"), this.f_19797_);
        } else {
            // Server state priority: sit, then sprint (scaring or m_20142_), then idle (navigator
            // not m_26572_ and no target), otherwise walk.
            boolean isMoving = isMoving();
            String newState;

            if (isSitting()) {
                newState = "sit";
            } else if (isScaring() || this.m_20142_()) {
                newState = "sprint";
            } else if (!this.m_21573_().m_26572_() && this.m_5448_() == null) {
                newState = "idle";
            } else {
                newState = "walk";
            }

            // Clears m_6858_ every tick the mob is still, including a flag that startScaring set.
            if (!isMoving) {
                this.m_6858_(false);
            }

            // newState was worked out before this tick's sit decision below, so a sit that starts
            // here reaches clients on the next tick.
            this.f_19804_.m_135381_(ANIMATION_STATE, newState);

            if (!this.m_21573_().m_26572_() && this.m_5448_() == null) {
                // Sitting needs an idle navigator, no target, a finished cooldown and a 2% roll,
                // which is about one sit per 50 idle ticks on average.
                if (!isSitting && sitCooldown <= 0 && this.f_19796_.m_188501_() < SIT_PROBABILITY) {
                    setSitting(true);
                    this.m_6858_(false);
                    this.m_5496_(SoundEvents.f_12450_, 0.5F, 0.8F);
                    // Restarts the cooldown only when a sit begins, so the count also runs down
                    // while the mob is sitting.
                    sitCooldown = SIT_COOLDOWN_MIN + this.f_19796_.m_188503_(SIT_COOLDOWN_MAX - SIT_COOLDOWN_MIN);
                }
            } else {
                // Any navigation or target ends a sit at once, with sound and particles through
                // setSitting.
                if (isSitting) {
                    setSitting(false);
                    this.m_5496_(SoundEvents.f_12450_, 0.5F, 0.8F);
                }
            }

            if (sitCooldown > 0) {
                sitCooldown--;
                if (sitCooldown <= 0 && isSitting && (this.m_21573_().m_26572_() || this.m_5448_() != null)) {
                    setSitting(false);
                    this.m_5496_(SoundEvents.f_12450_, 0.5F, 0.8F);
                }
            }

            if (followCooldown > 0) {
                followCooldown--;
            }

            if (this.m_20069_()) {
                waterDamageTimer++;
                if (waterDamageTimer >= WATER_DAMAGE_THRESHOLD && waterDamageTimer % WATER_DAMAGE_INTERVAL == 0) {
                    this.m_6469_(this.m_9236_().m_269111_().m_269063_(), 2.0F);
                    this.m_5496_(SoundEvents.f_12446_, 0.5F, 1.0F);
                }
            } else {
                waterDamageTimer = 0;
            }

            if (scareCooldown > 0) {
                scareCooldown--;
            }
            // Scare mode ends on timeout or when the mob stops moving, its target is null or not
            // m_6084_, or the target is past the distance limit. A target must therefore be set
            // before the next server tick after startScaring, or the scare ends on that tick.
            if (isScaring()) {
                if (scareTimer > 0) {
                    scareTimer--;
                    if (!isMoving || getScareTarget() == null || !getScareTarget().m_6084_() ||
                            this.m_20280_(getScareTarget()) > SCARE_MAX_DISTANCE_SQR) {
                        stopScaring();
                    }
                } else {
                    stopScaring();
                }
            }

            if (this.helmetPickupCooldown > 0) {
                this.helmetPickupCooldown--;
            }
        }
    }

    public void setSitting(boolean sitting) {
        // Particles only mark a real change on the server. Dimensions are refreshed on every call.
        if (sitting != this.isSitting && !this.m_9236_().m_5776_() && this.m_9236_() instanceof ServerLevel serverLevel) {
            spawnStoneParticles(serverLevel);
        }
        this.isSitting = sitting;
        m_6210_();
    }

    public boolean isSitting() {
        // A target overrides the stored flag. A Grumblo flagged as sitting reads as standing, with
        // standing size and eye height, as soon as it has a target. The client has neither, so it
        // reads the synced animation state, which the server sets from this.
        if (this.m_9236_().m_5776_()) {
            return getAnimationState().equals("sit");
        }
        return this.isSitting && this.m_5448_() == null;
    }

    private boolean isMoving() {
        // Threshold on m_165925_ of the motion vector; anything above 0.000001 counts as moving.
        return this.m_20184_().m_165925_() > 0.000001;
    }

    private void spawnStoneParticles(ServerLevel serverLevel) {
        BlockParticleOption stoneParticle = new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50069_.m_49966_());
        serverLevel.m_8767_(stoneParticle, this.m_20185_(), this.m_20186_() + this.m_20206_() * 0.5, this.m_20189_(), 8, 0.2, 0.2, 0.2, 0.1);
    }

    public void startScaring() {
        // Does nothing on clients. It does not touch scareCooldown; callers set that through
        // setScareCooldown.
        if (!this.m_9236_().m_5776_() && this.m_9236_() instanceof ServerLevel) {
            this.isScaring = true;
            this.scareTimer = StoneveilCommonConfiguration.SCARE_DURATION.get();
            this.m_6858_(true);
        }
    }

    public void stopScaring() {
        // Has no side check, and it also clears the scare target and the m_6858_ flag.
        isScaring = false;
        scareTimer = 0;
        scareTarget = null;
        this.m_6858_(false);
    }

    public boolean isScaring() {
        return this.isScaring;
    }

    public void setScareTarget(@Nullable LivingEntity target) {
        this.scareTarget = target;
    }

    public LivingEntity getScareTarget() {
        return this.scareTarget;
    }

    public int getScareCooldown() {
        return this.scareCooldown;
    }

    public void setScareCooldown(int cooldown) {
        this.scareCooldown = cooldown;
    }

    public int getHelmetPickupCooldown() {
        return this.helmetPickupCooldown;
    }

    public void setHelmetPickupCooldown(int cooldown) {
        this.helmetPickupCooldown = cooldown;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        // scareTarget and helmetPickupCooldown are not written. A mob saved mid-scare reloads with
        // isScaring true and a null target, so its first server tick ends the scare.
        super.m_7380_(tag);
        tag.m_128359_("AnimationState", getAnimationState());
        tag.m_128379_("IsSitting", this.isSitting);
        tag.m_128405_("SitCooldown", this.sitCooldown);
        tag.m_128405_("FollowCooldown", this.followCooldown);
        tag.m_128405_("ScareTimer", this.scareTimer);
        tag.m_128379_("IsScaring", this.isScaring);
        tag.m_128405_("ScareCooldown", this.scareCooldown);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        String animState = tag.m_128461_("AnimationState");
        // Empty or unknown strings fall back to "idle", so the synced value stays one of the four
        // the client branch handles.
        if (animState.isEmpty() || (!animState.equals("idle") && !animState.equals("sit") && !animState.equals("walk") && !animState.equals("sprint"))) {
            animState = "idle";
        }
        this.f_19804_.m_135381_(ANIMATION_STATE, animState);
        this.isSitting = tag.m_128471_("IsSitting");
        // Negative stored counters are clamped, so a saved -5 loads as 0.
        this.sitCooldown = Math.max(0, tag.m_128451_("SitCooldown"));
        this.followCooldown = Math.max(0, tag.m_128451_("FollowCooldown"));
        this.scareTimer = Math.max(0, tag.m_128451_("ScareTimer"));
        this.isScaring = tag.m_128471_("IsScaring");
        this.scareCooldown = Math.max(0, tag.m_128451_("ScareCooldown"));
    }

    public static void init() {
        // Ground spawns need the block below pos to be in BlockTags.f_144266_ as well as to pass
        // Mob.m_217057_.
        SpawnPlacements.m_21754_(StoneveilModEntities.GRUMBLO.get(),
                SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                (entityType, world, reason, pos, random) -> world.m_8055_(pos.m_7495_()).m_204336_(BlockTags.f_144266_)
                        && Mob.m_217057_(entityType, world, reason, pos, random));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from Mob.m_21552_ and overrides six attribute bases.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.25)
                .m_22268_(Attributes.f_22276_, 40.0)
                .m_22268_(Attributes.f_22284_, 10.0)
                .m_22268_(Attributes.f_22281_, 5.0)
                .m_22268_(Attributes.f_22277_, 24.0)
                .m_22268_(Attributes.f_22278_, 0.6);
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        // Only the head slot accepts a stack, and only an m_41619_ stack or an ArmorItem. Every
        // other call, including non-armor items for the head, is dropped without effect.
        if (slot == EquipmentSlot.HEAD && (stack.m_41619_() || stack.m_41720_() instanceof ArmorItem)) {
            super.m_8061_(slot, stack);
        }
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        if (slot == EquipmentSlot.HEAD) {
            return super.m_6844_(slot);
        }
        // Every non-head slot reports ItemStack.f_41583_, whatever was passed in.
        return ItemStack.f_41583_;
    }

    @Override
    protected float m_21519_(EquipmentSlot slot) {
        // Gives the head slot a chance of 1.0F and every other slot 0.0F.
        if (slot == EquipmentSlot.HEAD) {
            return 1.0F;
        }
        return 0.0F;
    }
}
