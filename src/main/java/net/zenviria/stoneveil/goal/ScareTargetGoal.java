package net.zenviria.stoneveil.goal;

import java.util.EnumSet;
import java.util.List;

import net.zenviria.stoneveil.configuration.StoneveilCommonConfiguration;
import net.zenviria.stoneveil.entity.GrumbloEntity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.phys.Vec3;

/**
 * Makes a Grumblo chase a random nearby animal or monster. The target gets a high-priority goal to
 * avoid Grumblos while the chase lasts.
 */
public class ScareTargetGoal extends Goal {
    private final GrumbloEntity grumblo;
    private final double speedModifier = 0.9;
    private final double followDistance = 12.0;
    private int nextTargetCheck = 0;

    private int stuckTicks = 0; // Compteur pour détecter si bloqué
    private Vec3 lastPosition = null; // Dernière position pour vérifier mouvement
    private PathfinderMob scaredMob = null; // Cible qui a reçu l'objectif de fuite
    private AvoidEntityGoal<GrumbloEntity> avoidGoal = null;
    /**
     * 60 ticks is about 3 seconds at 20 ticks per second.
     */
    private static final int STUCK_THRESHOLD = 60; // ~3 secondes à 20 TPS



    public ScareTargetGoal(GrumbloEntity grumblo) {
        this.grumblo = grumblo;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (!StoneveilCommonConfiguration.SCARE_TARGET.get()) {
            return false;
        }
        if (grumblo.isScaring() || grumblo.isSitting() || grumblo.m_5448_() != null || grumblo.getScareCooldown() > 0) {
            return false;
        }
        // This is throttling: after a failed search or the end of a scare, searching pauses for
        // 100 start checks.
        if (nextTargetCheck > 0) {
            nextTargetCheck--;
            return false;
        }
        return findTarget();
    }

    @Override
    public boolean m_8045_() {
        if (!StoneveilCommonConfiguration.SCARE_TARGET.get()) {
            return false;
        }
        if (!grumblo.isScaring() || grumblo.getScareTarget() == null || !grumblo.getScareTarget().m_6084_()) {
            return false;
        }
        // Targets that get followDistance away are dropped.
        if (grumblo.m_20280_(grumblo.getScareTarget()) >= followDistance * followDistance) {
            return false;
        }
        // Arrêter si bloqué trop longtemps
        if (stuckTicks >= STUCK_THRESHOLD) {
            return false;
        }
        return true;
    }


    @Override
    public void m_8056_() {
        if (grumblo.getScareTarget() instanceof PathfinderMob mob) {
            grumblo.startScaring();
            // An avoid goal is added at priority 0 each time this starts, when the target is a
            // PathfinderMob, and taken out again when the scare stops.
            scaredMob = mob;
            avoidGoal = new AvoidEntityGoal<>(mob, GrumbloEntity.class, 8.0F, 1.2, 1.2);
            mob.f_21345_.m_25352_(0, avoidGoal);
        }

        stuckTicks = 0;
        lastPosition = grumblo.m_20182_();
    }

    @Override
    public void m_8041_() {
        if (scaredMob != null) {
            // Removes the avoid goal added at the start, which also stops it, even when the
            // Grumblo has already dropped its scare target. The target's own goals stay.
            scaredMob.f_21345_.m_25363_(avoidGoal);
            scaredMob = null;
            avoidGoal = null;
        }

        grumblo.setScareTarget(null);
        grumblo.stopScaring();
        // Blocks a new search for 100 start checks, even after a successful scare.
        nextTargetCheck = 100;
        stuckTicks = 0;
        lastPosition = null;
    }


    @Override
    public void m_8037_() {
        if (grumblo.getScareTarget() != null) {
            grumblo.m_21573_().m_5624_(grumblo.getScareTarget(), speedModifier);
            grumblo.m_21563_().m_24960_(grumblo.getScareTarget(), 30.0F, 30.0F);

            // Vérifier si le Grumblo bouge
            Vec3 currentPosition = grumblo.m_20182_();
            // A squared move below 0.01 means less than 0.1 blocks in a tick, which counts as
            // being stuck.
            if (lastPosition != null && currentPosition.m_82557_(lastPosition) < 0.01) {
                stuckTicks++;
            } else {
                stuckTicks = 0; // Réinitialiser si mouvement
            }
            lastPosition = currentPosition;
        } else {
            stuckTicks++; // Incrémenter si pas de cible
        }
    }

    private boolean findTarget() {
        List<LivingEntity> entities = grumblo.m_9236_().m_6443_(
                LivingEntity.class,
                grumblo.m_20191_().m_82400_(followDistance),
                e -> (e instanceof Animal || e instanceof Monster) && !(e instanceof GrumbloEntity) && e != grumblo && e.m_6084_()
        );

        if (entities.isEmpty()) {
            nextTargetCheck = 100;
            return false;
        }

        // Choisir une cible aléatoire
        grumblo.setScareTarget(entities.get(grumblo.m_217043_().m_188503_(entities.size())));

        if (grumblo.getScareTarget() != null) {
            // Starts a cooldown of 200 to 399 ticks at selection time, before the scare even
            // begins.
            grumblo.setScareCooldown(200 + grumblo.m_217043_().m_188503_(200));
            return true;
        }

        nextTargetCheck = 100;
        return false;
    }

    public int getScareCooldown() {
        return grumblo.getScareCooldown();
    }
}
