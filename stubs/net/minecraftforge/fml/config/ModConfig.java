// Stand-in for Forge's ModConfig: only its Type, naming which side a config belongs to.
package net.minecraftforge.fml.config;

public class ModConfig {
    public enum Type {
        COMMON
    }
}
