// Stand-in for Minecraft's client play listener.
package net.minecraft.network.protocol.game;

import net.minecraft.network.PacketListener;

public interface ClientGamePacketListener extends PacketListener {
    void handleGameEvent(ClientboundGameEventPacket packet);
}
