/*
 * Makes a mob run from the nearest living entity that holds a pickaxe in either hand, passes the
 * mob's m_21574_().m_148306_ check and lies in front of the mob. m_8036_ picks that threat, stands
 * a sitting Grumblo up and plays a sound, and m_8056_ starts sprinting and sets fleeTimer. Each
 * m_8037_ call steers four blocks straight away, or up to 45° off that line when the straight spot
 * fails the reach checks. m_8045_ keeps the goal going while the threat stays valid, and for up to
 * ten more m_8037_ calls after it stops qualifying.
 */
package net.zenviria.stoneveil.goal;

import java.util.EnumSet;
import java.util.List;

import net.zenviria.stoneveil.configuration.StoneveilCommonConfiguration;
import net.zenviria.stoneveil.entity.GrumbloEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.phys.Vec3;

public class FleePickaxeGoal extends Goal {
    private final PathfinderMob mob;
    private final double speed;
    private final double detectionRange;
    /**
     * Squared against the live distance in m_8045_, so a threat is kept up to maxRange away;
     * detectionRange only bounds the first search.
     */
    private final double maxRange;
    private LivingEntity threat;
    /**
     * Drops by one per m_8037_ call; set to 10 by m_8056_ and again by m_8045_ whenever the threat
     * still qualifies.
     */
    private int fleeTimer;
    /**
     * Last flee point, reused when only fleeTimer keeps the goal alive and the threat is no longer
     * sensed.
     */
    private double lastTargetX;
    private double lastTargetZ;

    public FleePickaxeGoal(PathfinderMob mob, double speed, double detectionRange, double maxRange) {
        this.mob = mob;
        this.speed = speed;
        this.detectionRange = detectionRange;
        this.maxRange = maxRange;
        this.fleeTimer = 0;
        // Only MOVE is claimed, so look control is left to other goals.
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        if (!StoneveilCommonConfiguration.FLEE_PICKAXE.get()) {
            return false;
        }
        threat = findThreatWithPickaxe();
        if (threat == null) {
            return false;
        }
        // Interrompre l'état assis si le Grumblo est assis
        if (((GrumbloEntity) mob).isSitting()) {
            ((GrumbloEntity) mob).setSitting(false);
            mob.m_5496_(SoundEvents.f_12450_, 0.5F, 0.8F);
        }
        return true;
    }

    @Override
    public boolean m_8045_() {
        if (!StoneveilCommonConfiguration.FLEE_PICKAXE.get()) {
            return false;
        }
        // All five must hold: threat set, alive per m_6084_, squared distance within maxRange
        // squared (maxRange 10 gives 100), still holding a pickaxe, and passing m_148306_; facing
        // is not checked again here.
        boolean hasThreat = threat != null && threat.m_6084_() && mob.m_20280_(threat) <= maxRange * maxRange && isHoldingPickaxe(threat) && mob.m_21574_().m_148306_(threat);
        // After the threat stops qualifying, the goal continues while fleeTimer is positive and
        // ends once it reaches 0.
        if (!hasThreat && fleeTimer > 0) {
            return true; // Continue fleeing until timer ends
        }
        if (hasThreat) {
            fleeTimer = 10; // Reset fleeing duration
        }
        return hasThreat;
    }

    @Override
    public void m_8056_() {
        fleeTimer = 10; // 10 ticks of fleeing after threat
        mob.m_6858_(true); // Sprinter pendant la fuite
    }

    @Override
    public void m_8041_() {
        threat = null;
        fleeTimer = 0;
        mob.m_21573_().m_26573_();
        mob.m_6858_(false); // Arrêter de sprinter
    }

    @Override
    public void m_8037_() {
        if (fleeTimer > 0) {
            fleeTimer--;
        }
        // Only non-null and m_148306_ are tested here, so during the grace period the mob still
        // runs from a threat it can sense even if that threat no longer holds a pickaxe.
        if (threat != null && mob.m_21574_().m_148306_(threat)) {
            double dx = mob.m_20185_() - threat.m_20185_();
            double dz = mob.m_20189_() - threat.m_20189_();
            // Mob at x 10, z 0 and threat at x 7, z 4 give dx 3, dz -4, length 5, so (0.6, -0.8)
            // and a point at x 12.4, z -3.2; with length 0 both stay 0 and the point is the mob's
            // own spot.
            double length = Math.sqrt(dx * dx + dz * dz);
            if (length > 0) {
                dx /= length;
                dz /= length;
            }

            // Tenter de fuir dans la direction opposée, avec vérification de l'accessibilité
            Vec3 targetPos = findAccessibleFleePosition(dx, dz, 4.0);
            if (targetPos != null) {
                lastTargetX = targetPos.f_82479_;
                lastTargetZ = targetPos.f_82481_;
            } else {
                // When every try fails, the straight-away point is used unchecked so the mob still
                // moves.
                lastTargetX = mob.m_20185_() + dx * 4.0; // Position de secours
                lastTargetZ = mob.m_20189_() + dz * 4.0;
            }
            mob.m_21573_().m_26519_(lastTargetX, mob.m_20186_(), lastTargetZ, speed);
        } else if (fleeTimer > 0) {
            mob.m_21573_().m_26519_(lastTargetX, mob.m_20186_(), lastTargetZ, speed);
        }
    }

    private LivingEntity findThreatWithPickaxe() {
        // m_82400_ grows the box on every side, so corners reach past detectionRange; isFacing
        // drops entities behind the mob.
        List<LivingEntity> nearbyEntities = mob.m_9236_().m_6443_(LivingEntity.class, mob.m_20191_().m_82400_(detectionRange),
                candidate -> candidate.m_6084_() && isHoldingPickaxe(candidate) && mob.m_21574_().m_148306_(candidate) && isFacing(candidate));
        if (nearbyEntities.isEmpty()) {
            return null;
        }
        LivingEntity closest = null;
        double closestDistance = Double.MAX_VALUE;
        for (LivingEntity entity : nearbyEntities) {
            double distance = mob.m_20280_(entity);
            if (distance < closestDistance) {
                closest = entity;
                closestDistance = distance;
            }
        }
        return closest;
    }

    private boolean isHoldingPickaxe(LivingEntity entity) {
        ItemStack mainHandItem = entity.m_21205_();
        ItemStack offHandItem = entity.m_21206_();
        return mainHandItem.m_41720_() instanceof PickaxeItem || offHandItem.m_41720_() instanceof PickaxeItem;
    }

    /**
     * Checks whether the mob itself faces the candidate. A dot product above 0.5 means within
     * about 60 degrees of the look vector, vertical offset included.
     */
    private boolean isFacing(LivingEntity candidate) {
        Vec3 lookDirection = mob.m_20252_(1.0F).m_82541_();
        Vec3 candidateDirection = new Vec3(
                candidate.m_20185_() - mob.m_20185_(),
                candidate.m_20188_() - mob.m_20188_(),
                candidate.m_20189_() - mob.m_20189_()
        ).m_82541_();
        double dotProduct = lookDirection.m_82526_(candidateDirection);
        return dotProduct > 0.5; // Seuil pour considérer que le mob regarde vers la menace
    }

    /**
     * dx and dz arrive as a unit vector, so distance is the step in blocks; returns null when the
     * straight point and all eight tries fail.
     */
    private Vec3 findAccessibleFleePosition(double dx, double dz, double distance) {
        Vec3 basePos = new Vec3(
                mob.m_20185_() + dx * distance,
                mob.m_20186_(),
                mob.m_20189_() + dz * distance
        );

        // Vérifier si la position est accessible
        BlockPos targetBlockPos = BlockPos.m_274561_(basePos.f_82479_, basePos.f_82480_, basePos.f_82481_);
        // A point counts only if its block passes the navigation's m_6342_ check and the mob's
        // box, shifted horizontally by the same offset, passes the level's m_45756_ check.
        if (mob.m_21573_().m_6342_(targetBlockPos) && mob.m_9236_().m_45756_(mob, mob.m_20191_().m_82386_(basePos.f_82479_ - mob.m_20185_(), 0, basePos.f_82481_ - mob.m_20189_()))) {
            return basePos;
        }

        // Tenter des directions alternatives (angle aléatoire dans un cône de 45°)
        for (int i = 0; i < 8; i++) {
            // A value r from m_188500_ maps to r·π/2 − π/4: r 0 gives −45°, r 0.5 gives 0°.
            double angle = (mob.m_217043_().m_188500_() * Math.PI / 2) - Math.PI / 4; // ±45°
            // 2D rotation by angle, which keeps a unit (dx, dz) at unit length.
            double newDx = dx * Math.cos(angle) - dz * Math.sin(angle);
            double newDz = dx * Math.sin(angle) + dz * Math.cos(angle);
            Vec3 tryPos = new Vec3(
                    mob.m_20185_() + newDx * distance,
                    mob.m_20186_(),
                    mob.m_20189_() + newDz * distance
            );
            BlockPos tryBlockPos = BlockPos.m_274561_(tryPos.f_82479_, tryPos.f_82480_, tryPos.f_82481_);
            if (mob.m_21573_().m_6342_(tryBlockPos) && mob.m_9236_().m_45756_(mob, mob.m_20191_().m_82386_(tryPos.f_82479_ - mob.m_20185_(), 0, tryPos.f_82481_ - mob.m_20189_()))) {
                return tryPos;
            }
        }

        return null; // Aucune position accessible trouvée
    }
}
