// Stand-in for Minecraft's SoundEvent: a named sound; playing one only records it in the level.
package net.minecraft.sounds;

public record SoundEvent(String name) {
}
