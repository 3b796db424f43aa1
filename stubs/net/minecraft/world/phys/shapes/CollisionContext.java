// Stand-in for Minecraft's CollisionContext: only a parameter type here; the stand-in's shapes ignore it.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
}
