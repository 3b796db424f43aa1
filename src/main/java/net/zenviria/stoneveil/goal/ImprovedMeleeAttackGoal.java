package net.zenviria.stoneveil.goal;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.phys.Vec3;

/**
 * A melee goal that demands facing the target before a hit, and sprints while out of reach.
 */
public class ImprovedMeleeAttackGoal extends MeleeAttackGoal {
    public ImprovedMeleeAttackGoal(PathfinderMob mob, double speedIn, boolean useLongMemory) {
        super(mob, speedIn, useLongMemory);
    }

    @Override
    protected double m_6639_(LivingEntity target) {
        // Gives a squared reach: (2w)² + target width. Example: a width of 0.6 gives 1.2² + 0.6 =
        // 2.04, about 1.43 blocks.
        return f_25540_.m_20205_() * 2.0F * f_25540_.m_20205_() * 2.0F + target.m_20205_();
    }

    @Override
    public void m_8037_() {
        super.m_8037_();
        LivingEntity target = f_25540_.m_5448_();
        if (target != null) {
            double distanceToTargetSqr = f_25540_.m_20280_(target);
            double attackReachSqr = m_6639_(target);
            if (distanceToTargetSqr > attackReachSqr) {
                f_25540_.m_6858_(true); // Sprinter si la distance est supérieure à la portée d'attaque
            } else {
                f_25540_.m_6858_(false); // Arrêter de sprinter si à portée d'attaque
            }
            // While in reach, seen and faced, tries the hit through checkAndPerformAttack, so it
            // waits for the cooldown and a hit the vanilla tick made just before is not repeated.
            if (distanceToTargetSqr <= attackReachSqr && f_25540_.m_21574_().m_148306_(target) && isFacingTarget(target)) {
                m_6739_(target, distanceToTargetSqr); // Applique les dégâts après le cooldown
            }
        } else {
            f_25540_.m_6858_(false); // Arrêter de sprinter si pas de cible
        }
    }

    @Override
    protected void m_6739_(LivingEntity target, double distanceToTargetSqr) {
        double attackReachSqr = m_6639_(target);
        // Besides the cooldown, a hit needs the attacker to face the target within about 60
        // degrees.
        if (distanceToTargetSqr <= attackReachSqr && m_25565_() <= 0 && isFacingTarget(target)) {
            m_25563_(); // Réinitialise le cooldown d'attaque
            f_25540_.m_6674_(InteractionHand.MAIN_HAND); // Déclenche le swing
            f_25540_.m_7327_(target); // Applique les dégâts
        }
    }

    private boolean isFacingTarget(LivingEntity target) {
        Vec3 lookDirection = f_25540_.m_20252_(1.0F).m_82541_();
        Vec3 targetDirection = new Vec3(
                target.m_20185_() - f_25540_.m_20185_(),
                target.m_20188_() - f_25540_.m_20188_(),
                target.m_20189_() - f_25540_.m_20189_()
        ).m_82541_();
        double dotProduct = lookDirection.m_82526_(targetDirection);
        return dotProduct > 0.5; // Seuil pour considérer que le Grumblo regarde vers la cible
    }
}
