// Stand-in for Minecraft's Entity: position, motion, rotation, a box from its dimensions, synced data, saving and a base tick.
package net.minecraft.world.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    protected final SynchedEntityData f_19804_ = new SynchedEntityData(this);
    protected final RandomSource f_19796_ = RandomSource.create();
    public int f_19797_;
    private final EntityType<?> type;
    private final Level level;
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot, xRot;
    private EntityDimensions dimensions;
    private AABB bb;
    private boolean removed, sprinting;
    private UUID uuid = UUID.randomUUID();
    private Component customName;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.dimensions = type.dimensions();
        // Minecraft's constructor first defines Entity's own synced slots (shared flags, air,
        // custom name, pose and more) and then calls this; here no base slots are defined, so only
        // a subclass's own keys exist.
        m_8097_();
        m_6034_(0, 0, 0);
    }

    // defineSynchedData
    protected void m_8097_() {
    }

    // onSyncedDataUpdated
    public void m_7350_(EntityDataAccessor<?> key) {
    }

    public EntityType<?> getType() {
        return type;
    }

    // level
    public Level m_9236_() {
        return level;
    }

    public double m_20185_() {
        return position.f_82479_;
    }

    public double m_20186_() {
        return position.f_82480_;
    }

    public double m_20189_() {
        return position.f_82481_;
    }

    // position
    public Vec3 m_20182_() {
        return position;
    }

    // blockPosition
    public BlockPos m_20183_() {
        return BlockPos.m_274561_(m_20185_(), m_20186_(), m_20189_());
    }

    // setPos
    public void m_6034_(double x, double y, double z) {
        position = new Vec3(x, y, z);
        float w = dimensions.width() / 2;
        bb = new AABB(x - w, y, z - w, x + w, y + dimensions.height(), z + w);
    }

    // getDeltaMovement
    public Vec3 m_20184_() {
        return deltaMovement;
    }

    // setDeltaMovement
    public void m_20256_(Vec3 motion) {
        deltaMovement = motion;
    }

    public float getYRot() {
        return yRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public void setXRot(float xRot) {
        this.xRot = xRot;
    }

    // getViewVector: yRot 0 looks south, 90 west; xRot positive looks down
    public Vec3 m_20252_(float partialTicks) {
        double y = Math.toRadians(yRot), x = Math.toRadians(xRot);
        return new Vec3(-Math.sin(y) * Math.cos(x), -Math.sin(x), Math.cos(y) * Math.cos(x));
    }

    // setMaxUpStep: the stand-in's move does not step up
    public void m_274367_(float step) {
    }

    // getBoundingBox
    public AABB m_20191_() {
        return bb;
    }

    // getDimensions
    public EntityDimensions m_6972_(Pose pose) {
        return type.dimensions();
    }

    // refreshDimensions
    public void m_6210_() {
        dimensions = m_6972_(Pose.STANDING);
        m_6034_(m_20185_(), m_20186_(), m_20189_());
    }

    // getBbWidth
    public float m_20205_() {
        return dimensions.width();
    }

    // getBbHeight
    public float m_20206_() {
        return dimensions.height();
    }

    // getEyeHeight
    public float m_20236_(Pose pose) {
        return dimensions.height() * 0.85F;
    }

    // getEyeY
    public double m_20188_() {
        return m_20186_() + m_20236_(Pose.STANDING);
    }

    // distanceToSqr
    public double m_20280_(Entity other) {
        return position.m_82557_(other.position);
    }

    // isInWater: a water block at its position
    public boolean m_20069_() {
        return level.m_8055_(m_20183_()).m_60734_() == Blocks.WATER;
    }

    // move: each axis stops at the blocks' collision boxes
    public void m_6478_(MoverType type, Vec3 motion) {
        double[] d = {motion.f_82479_, motion.f_82480_, motion.f_82481_};
        AABB box = bb;
        for (int axis : new int[]{1, 0, 2}) {
            for (AABB b : level.getBlockCollisions(box.inflate(Math.abs(d[0]), Math.abs(d[1]), Math.abs(d[2])))) {
                d[axis] = clip(axis, box, b, d[axis]);
            }
            box = box.m_82386_(axis == 0 ? d[0] : 0, axis == 1 ? d[1] : 0, axis == 2 ? d[2] : 0);
        }
        m_6034_(m_20185_() + d[0], m_20186_() + d[1], m_20189_() + d[2]);
        m_20256_(new Vec3(d[0] == motion.f_82479_ ? d[0] : 0, d[1] == motion.f_82480_ ? d[1] : 0, d[2] == motion.f_82481_ ? d[2] : 0));
    }

    private static double clip(int axis, AABB box, AABB block, double offset) {
        double[] lo = {box.f_82288_, box.f_82289_, box.f_82290_}, hi = {box.f_82291_, box.f_82292_, box.f_82293_};
        double[] blo = {block.f_82288_, block.f_82289_, block.f_82290_}, bhi = {block.f_82291_, block.f_82292_, block.f_82293_};
        for (int i = 0; i < 3; i++) {
            if (i != axis && (hi[i] <= blo[i] + 1.0E-7 || lo[i] >= bhi[i] - 1.0E-7)) {
                return offset;
            }
        }
        if (offset > 0 && hi[axis] <= blo[axis] + 1.0E-7) {
            return Math.min(offset, blo[axis] - hi[axis]);
        }
        if (offset < 0 && lo[axis] >= bhi[axis] - 1.0E-7) {
            return Math.max(offset, bhi[axis] - lo[axis]);
        }
        return offset;
    }

    // playSound
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        // Volume and pitch are dropped here; Minecraft passes both to the level and plays nothing
        // while the entity is silent.
        level.playSound(m_20185_(), m_20186_(), m_20189_(), sound);
    }

    // playStepSound: the stand-in takes no steps
    public void m_7355_(BlockPos pos, BlockState state) {
    }

    // isSprinting
    public boolean m_20142_() {
        return sprinting;
    }

    // setSprinting
    public void m_6858_(boolean sprinting) {
        this.sprinting = sprinting;
    }

    // hurt: a plain entity takes no damage
    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    // fireImmune
    public boolean m_5825_() {
        return type.fireImmune();
    }

    // getAddEntityPacket: the stand-in sends no packets
    public Packet<ClientGamePacketListener> m_5654_() {
        return null;
    }

    // discard
    public void m_146870_() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }

    // isAlive
    public boolean m_6084_() {
        return !removed;
    }

    public UUID getUUID() {
        return uuid;
    }

    // setUUID
    public void m_20084_(UUID uuid) {
        this.uuid = uuid;
    }

    @Nullable
    public Component getCustomName() {
        return customName;
    }

    public void setCustomName(@Nullable Component name) {
        customName = name;
    }

    // tick
    public void m_8119_() {
        // Minecraft's level raises the tick count before calling tick, and the base tick also
        // handles fire, fluids and portals; here tick raises the count and does nothing else.
        f_19797_++;
    }

    // saveWithoutId
    public CompoundTag m_20240_(CompoundTag tag) {
        // Minecraft also saves Rotation, FallDistance, Fire, Air, OnGround and other keys; here
        // only these four are written.
        tag.putDoubles("Pos", m_20185_(), m_20186_(), m_20189_());
        tag.putDoubles("Motion", deltaMovement.f_82479_, deltaMovement.f_82480_, deltaMovement.f_82481_);
        tag.putUUID("UUID", uuid);
        if (customName != null) {
            tag.m_128359_("CustomName", Component.Serializer.toJson(customName));
        }
        m_7380_(tag);
        return tag;
    }

    // load
    public void m_20258_(CompoundTag tag) {
        if (tag.m_128441_("Pos")) {
            double[] pos = tag.getDoubles("Pos");
            m_6034_(pos[0], pos[1], pos[2]);
        }
        if (tag.m_128441_("Motion")) {
            double[] motion = tag.getDoubles("Motion");
            deltaMovement = new Vec3(motion[0], motion[1], motion[2]);
        }
        if (tag.m_128441_("UUID")) {
            uuid = tag.getUUID("UUID");
        }
        if (tag.m_128441_("CustomName")) {
            customName = Component.Serializer.m_130701_(tag.m_128461_("CustomName"));
        }
        m_7378_(tag);
    }

    // addAdditionalSaveData
    protected void m_7380_(CompoundTag tag) {
    }

    // readAdditionalSaveData
    protected void m_7378_(CompoundTag tag) {
    }
}
