// Stand-in for Minecraft's ClientGamePacketListener: the client side that spawn packets address.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
