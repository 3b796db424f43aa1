// Stand-in for Minecraft's GameEvent: a named game event, recorded by the level.
package net.minecraft.world.level.gameevent;

public record GameEvent(String name) {
    // ENTITY_PLACE
    public static final GameEvent f_157810_ = new GameEvent("entity_place");
}
