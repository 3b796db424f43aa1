// Stand-in for Minecraft's LivingEntity: attributes, health, hurt and death, hands and equipment, and travel.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private int invulnerableTime;
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    // the walk its AI wants this tick
    protected Vec3 travelInput = Vec3.ZERO;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = DefaultAttributes.SUPPLIERS.getOrDefault(type, new AttributeSupplier.Builder().m_22265_());
        health = getMaxHealth();
    }

    public double getAttributeValue(Attribute attribute) {
        return attributes.getValue(attribute);
    }

    public float getMaxHealth() {
        return (float) getAttributeValue(Attributes.f_22276_);
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0, Math.min(health, getMaxHealth()));
    }

    @Override
    public boolean m_6084_() {
        return super.m_6084_() && health > 0;
    }

    // hurt: 10 ticks of invulnerability after a hit; at 0 health it dies
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().m_5776_() || !m_6084_() || invulnerableTime > 0) {
            return false;
        }
        // Minecraft sets 20 and, while it is above 10, still applies a stronger hit's excess over
        // the last one; here any hit in these 10 ticks is refused.
        invulnerableTime = 10;
        if (source.m_7640_() instanceof LivingEntity attacker && attacker != this) {
            lastHurtByMob = attacker;
            lastHurtByMobTimestamp = f_19797_;
        }
        // Armor, resistance and absorption, which Minecraft applies before lowering health, leave
        // the amount unchanged here.
        setHealth(health - amount);
        m_5496_(health > 0 ? m_7975_(source) : m_5592_(), 1.0F, 1.0F);
        if (health <= 0) {
            die();
        }
        return true;
    }

    protected void die() {
        // Minecraft keeps the body for a 20-tick death animation and drops its loot before
        // removing it; here it is discarded at once.
        m_146870_();
    }

    @Nullable
    public LivingEntity getLastHurtByMob() {
        return lastHurtByMob;
    }

    public int getLastHurtByMobTimestamp() {
        return lastHurtByMobTimestamp;
    }

    // getHurtSound
    protected SoundEvent m_7975_(DamageSource source) {
        return new SoundEvent("entity.generic.hurt");
    }

    // getDeathSound
    protected SoundEvent m_5592_() {
        return new SoundEvent("entity.generic.death");
    }

    // addEffect: the stand-in keeps no effects
    public boolean m_147207_(MobEffectInstance effect, @Nullable Entity source) {
        return true;
    }

    // canBreatheUnderwater
    public boolean m_6040_() {
        return false;
    }

    // getMobType
    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    // getItemBySlot
    public ItemStack m_6844_(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.f_41583_);
    }

    // setItemSlot
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    // getItemInHand
    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    // getMainHandItem
    public ItemStack m_21205_() {
        return m_21120_(InteractionHand.MAIN_HAND);
    }

    // getOffhandItem
    public ItemStack m_21206_() {
        return m_21120_(InteractionHand.OFF_HAND);
    }

    // swing: nothing is drawn
    public void m_6674_(InteractionHand hand) {
    }

    // broadcastBreakEvent: nothing is sent
    public void m_21190_(InteractionHand hand) {
    }

    // getRandom
    public RandomSource m_217043_() {
        return f_19796_;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (invulnerableTime > 0) {
            invulnerableTime--;
        }
        if (!m_9236_().m_5776_()) {
            serverAiStep();
            m_7023_(travelInput);
        }
    }

    protected void serverAiStep() {
    }

    // travel: walks by the input, falls, moves by its motion, then slows it
    public void m_7023_(Vec3 travelVector) {
        Vec3 motion = m_20184_();
        if (travelVector.m_165925_() > 0) {
            motion = new Vec3(travelVector.f_82479_, motion.f_82480_, travelVector.f_82481_);
        }
        m_20256_(motion.m_82520_(0, -0.08, 0));
        m_6478_(MoverType.SELF, m_20184_());
        motion = m_20184_();
        // 0.546 is Minecraft's ground drag on a plain block (0.6 × 0.91); here it applies even in
        // air and water, where Minecraft uses other factors.
        m_20256_(new Vec3(motion.f_82479_ * 0.546, motion.f_82480_ * 0.98, motion.f_82481_ * 0.546));
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.putFloat("Health", health);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128441_("Health")) {
            setHealth(tag.m_128457_("Health"));
        }
    }
}
