// Stand-in for Minecraft's AnimationChannel: keyframes for one target of a part, sampled linearly or by Catmull-Rom.
package net.minecraft.client.animation;

import net.minecraft.client.model.geom.ModelPart;
import org.joml.Vector3f;

public record AnimationChannel(Target target, Keyframe... keyframes) {
    public interface Target {
        void apply(ModelPart part, Vector3f value);
    }

    public interface Interpolation {
        float apply(float t, float before, float from, float to, float after);
    }

    public static class Targets {
        public static final Target f_232250_ = ModelPart::offsetPos, f_232251_ = ModelPart::offsetRotation; // POSITION, ROTATION
    }

    public static class Interpolations {
        public static final Interpolation f_232229_ = (t, a, b, c, d) -> b + (c - b) * t; // LINEAR
        public static final Interpolation f_232230_ = (t, a, b, c, d) -> // CATMULLROM
                0.5F * (2 * b + (c - a) * t + (2 * a - 5 * b + 4 * c - d) * t * t + (3 * b - a - 3 * c + d) * t * t * t);
    }

    /**
     * Minecraft does this sampling in KeyframeAnimations.animate and not on the channel, and there
     * it clamps the fraction t to 0 to 1, while this stub only keeps t from going below 0.
     */
    public Vector3f sample(float time, float scale) {
        int n = keyframes.length, i = 0;
        while (i < n - 1 && keyframes[i + 1].timestamp() <= time) i++;
        int j = Math.min(i + 1, n - 1);
        Vector3f a = keyframes[Math.max(0, i - 1)].target(), b = keyframes[i].target(), c = keyframes[j].target(),
                d = keyframes[Math.min(n - 1, j + 1)].target();
        float t = i == j ? 0 : Math.max(0, (time - keyframes[i].timestamp()) / (keyframes[j].timestamp() - keyframes[i].timestamp()));
        Interpolation f = keyframes[j].interpolation();
        return new Vector3f(f.apply(t, a.x, b.x, c.x, d.x), f.apply(t, a.y, b.y, c.y, d.y), f.apply(t, a.z, b.z, c.z, d.z)).mul(scale);
    }
}
