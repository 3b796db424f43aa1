/*
 * Declares four switches that default to true and two tick counts that default to 100 and are
 * limited to 0 to 24000, all on one shared builder. Static fields start in the order they are
 * written, so every define runs before SPEC is built and SPEC holds all six values.
 */
package net.zenviria.stoneveil.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Common options, read from config/stoneveil-common.toml. Durations are in ticks (20 per second).
 */
public class StoneveilCommonConfiguration {
    /**
     * The one builder for every value below; anything defined on it after build() is not part of
     * SPEC.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec.BooleanValue FLEE_PICKAXE = BUILDER.comment("Grumblos flee from entities holding a pickaxe.")
            .define("flee_pickaxe", true);
    public static final ForgeConfigSpec.BooleanValue SCARE_TARGET = BUILDER.comment("Grumblos chase nearby animals and monsters to scare them.")
            .define("scare_target", true);
    public static final ForgeConfigSpec.BooleanValue HELMET_PICKUP = BUILDER.comment("Bare-headed Grumblos pick up and wear dropped helmets.")
            .define("helmet_pickup", true);
    public static final ForgeConfigSpec.BooleanValue PICKAXE_TO_POCKET = BUILDER.comment("Using a pickaxe on a Grumblo turns it into a Pocket Grumblo item.")
            .define("pickaxe_to_pocket", true);
    /**
     * A value outside 0 to 24000 in the file is not kept: the load test writes 99999 for the
     * cooldown and reads back the default of 100.
     */
    public static final ForgeConfigSpec.IntValue SCARE_DURATION = BUILDER.comment("How long a Grumblo keeps scaring, in ticks.")
            .defineInRange("scare_duration", 100, 0, 24000);
    public static final ForgeConfigSpec.IntValue HELMET_PICKUP_COOLDOWN = BUILDER.comment("Ticks after shears remove a helmet before the Grumblo picks one up again.")
            .defineInRange("helmet_pickup_cooldown", 100, 0, 24000);
    /**
     * Must stay the last field, because build() only takes in the values defined above it.
     */
    public static final ForgeConfigSpec SPEC = BUILDER.build();
}
