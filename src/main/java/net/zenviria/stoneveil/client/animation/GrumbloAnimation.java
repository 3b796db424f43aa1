/*
 * Holds four ready-made animation clips for a model with parts named head, right_leg and left_leg:
 * idle, walk, sprint and sit. Each clip is built once, when the class loads, from the same builder
 * chain. The chain starts with m_232275_ given the clip length, and each m_232279_ call then adds
 * one channel for a named part. Each channel lists keyframes with a time in seconds and a
 * three-component vector. Vectors made with m_253186_ always go under target f_232251_, and
 * vectors made with m_253126_ always go under target f_232250_. The chain ends with m_232282_, and
 * other code reads the results through the public static fields.
 */
package net.zenviria.stoneveil.client.animation;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * There are no methods or instance state, only the four static final fields. Each field holds one
 * definition object that every caller shares. In the looping clips the last keyframe of every
 * channel sits exactly at the length given to m_232275_ and repeats the first keyframe's vector.
 * Keep both of these true when editing, or the cycle will jump where it wraps.
 */
public class GrumbloAnimation {
    /**
     * Idle runs 2.0 s and gives "head" two channels, so the part name appears in two m_232279_
     * calls with different targets. The f_232251_ channel sways the z component 0 → -5 → 0 → 5 and
     * ends at 0.83. That 0.83 is the value a straight line from 5.0 at 1.5833 to 0.0 at 2.0833,
     * one keyframe past the loop point, would have at 2.0: 5 × (2.0833 − 2.0) / 0.5 ≈ 0.83. The
     * start repeats 0.83 so the wrap is continuous. The f_232250_ channel moves only y, dipping to
     * -0.5 at 1.25.
     */
    public static final AnimationDefinition idle = AnimationDefinition.Builder.m_232275_(2.0F).m_232274_()
            .m_232279_("head", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.83F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.0833F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.5833F, KeyframeAnimations.m_253186_(0.0F, 0.0F, -5.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.0833F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.5833F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 5.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(2.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.83F), AnimationChannel.Interpolations.f_232230_)
            ))
            .m_232279_("head", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, -0.08F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.25F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.25F, KeyframeAnimations.m_253126_(0.0F, -0.5F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(2.0F, KeyframeAnimations.m_253126_(0.0F, -0.08F, 0.0F), AnimationChannel.Interpolations.f_232230_)
            ))
            .m_232282_();
    /**
     * Walk is one 0.5 s stride with keyframes every 0.125 s on the legs. The left leg is the right
     * leg shifted by half the cycle: left at t equals right at t + 0.25, wrapping past 0.5. For
     * example, right rotation at 0.0 is -57.5 and left is 30.0, and at 0.25 they swap. The
     * position channels follow the same shift, so right (0, 0.5, -0.5) at 0.0 reappears on the
     * left at 0.25. Any edit to one leg needs the matching shifted edit on the other to keep them
     * out of phase.
     */
    public static final AnimationDefinition walk = AnimationDefinition.Builder.m_232275_(0.5F).m_232274_()
            .m_232279_("right_leg", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0F, KeyframeAnimations.m_253186_(-57.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.125F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.25F, KeyframeAnimations.m_253186_(30.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.375F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.5F, KeyframeAnimations.m_253186_(-57.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
            ))
            .m_232279_("right_leg", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.5F, -0.5F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.125F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.25F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.5F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.375F, KeyframeAnimations.m_253126_(0.0F, 1.0F, 0.5F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.5F, KeyframeAnimations.m_253126_(0.0F, 0.5F, -0.5F), AnimationChannel.Interpolations.f_232230_)
            ))
            .m_232279_("head", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, -3.29F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.0417F, KeyframeAnimations.m_253186_(0.0F, 0.0F, -5.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.1667F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.2917F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 5.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.4167F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.5F, KeyframeAnimations.m_253186_(0.0F, 0.0F, -3.29F), AnimationChannel.Interpolations.f_232229_)
            ))
            .m_232279_("left_leg", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0F, KeyframeAnimations.m_253186_(30.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.125F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.25F, KeyframeAnimations.m_253186_(-57.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.375F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.5F, KeyframeAnimations.m_253186_(30.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
            ))
            .m_232279_("left_leg", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.5F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.125F, KeyframeAnimations.m_253126_(0.0F, 1.0F, 0.5F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.25F, KeyframeAnimations.m_253126_(0.0F, 0.5F, -0.5F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.375F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.5F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.5F), AnimationChannel.Interpolations.f_232230_)
            ))
            .m_232282_();
    /**
     * Sprint has the same 0.5 s length as walk but fits two full strides into it. Each leg's
     * keyframe vectors repeat at 0.25: right rotation is -57.5 at 0.0, 0.25 and 0.5. Spacing is
     * uneven, alternating gaps of 0.0833 and 0.0417 (0 → 0.0833 → 0.125 → 0.2083 → 0.25). The
     * swing toward 0 therefore takes twice as long as the step that follows it. The values
     * themselves (-57.5, 30, and the 0.5 / 1.0 position offsets) are the same as in walk, so only
     * the timing differs.
     */
    public static final AnimationDefinition sprint = AnimationDefinition.Builder.m_232275_(0.5F).m_232274_()
            .m_232279_("right_leg", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0F, KeyframeAnimations.m_253186_(-57.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.0833F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.125F, KeyframeAnimations.m_253186_(30.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.2083F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.25F, KeyframeAnimations.m_253186_(-57.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.3333F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.375F, KeyframeAnimations.m_253186_(30.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.4583F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.5F, KeyframeAnimations.m_253186_(-57.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
            ))
            .m_232279_("right_leg", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.5F, -0.5F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.0833F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.125F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.5F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.2083F, KeyframeAnimations.m_253126_(0.0F, 1.0F, 0.5F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.25F, KeyframeAnimations.m_253126_(0.0F, 0.5F, -0.5F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.3333F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.375F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.5F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.4583F, KeyframeAnimations.m_253126_(0.0F, 1.0F, 0.5F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.5F, KeyframeAnimations.m_253126_(0.0F, 0.5F, -0.5F), AnimationChannel.Interpolations.f_232230_)
            ))
            .m_232279_("head", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, -3.29F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.0417F, KeyframeAnimations.m_253186_(0.0F, 0.0F, -5.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.0833F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.1667F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 5.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.2083F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.25F, KeyframeAnimations.m_253186_(0.0F, 0.0F, -3.29F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.2917F, KeyframeAnimations.m_253186_(0.0F, 0.0F, -5.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.3333F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.4167F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 5.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.4583F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.5F, KeyframeAnimations.m_253186_(0.0F, 0.0F, -3.29F), AnimationChannel.Interpolations.f_232229_)
            ))
            .m_232279_("left_leg", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0F, KeyframeAnimations.m_253186_(30.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.0833F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.125F, KeyframeAnimations.m_253186_(-57.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.2083F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.25F, KeyframeAnimations.m_253186_(30.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.3333F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.375F, KeyframeAnimations.m_253186_(-57.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.4583F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.5F, KeyframeAnimations.m_253186_(30.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
            ))
            .m_232279_("left_leg", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.5F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.0833F, KeyframeAnimations.m_253126_(0.0F, 1.0F, 0.5F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.125F, KeyframeAnimations.m_253126_(0.0F, 0.5F, -0.5F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.2083F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.25F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.5F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.3333F, KeyframeAnimations.m_253126_(0.0F, 1.0F, 0.5F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.375F, KeyframeAnimations.m_253126_(0.0F, 0.5F, -0.5F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.4583F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.5F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.5F), AnimationChannel.Interpolations.f_232230_)
            ))
            .m_232282_();
    /**
     * Sit is the only clip built without the m_232274_ call that the other three add after
     * m_232275_. Its length is 0.0, and every channel has a single keyframe at time 0.0, so each
     * channel supplies one constant vector. The legs mirror each other across x. Rotation is
     * (-97.5, -20, 0) on the right and (-97.5, 20, 0) on the left, and position x is 1.0 on the
     * right and -1.0 on the left, with z -4.0 on both. The head has no channel here.
     */
    public static final AnimationDefinition sit = AnimationDefinition.Builder.m_232275_(0.0F)
            .m_232279_("right_leg", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0F, KeyframeAnimations.m_253186_(-97.5F, -20.0F, 0.0F), AnimationChannel.Interpolations.f_232229_)
            ))
            .m_232279_("right_leg", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    new Keyframe(0.0F, KeyframeAnimations.m_253126_(1.0F, 0.0F, -4.0F), AnimationChannel.Interpolations.f_232229_)
            ))
            .m_232279_("left_leg", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0F, KeyframeAnimations.m_253186_(-97.5F, 20.0F, 0.0F), AnimationChannel.Interpolations.f_232229_)
            ))
            .m_232279_("left_leg", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    new Keyframe(0.0F, KeyframeAnimations.m_253126_(-1.0F, 0.0F, -4.0F), AnimationChannel.Interpolations.f_232229_)
            ))
            .m_232282_();
}
