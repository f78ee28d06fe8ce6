// Stand-in for Minecraft's game event packet.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public record ClientboundGameEventPacket(Type event, float param) implements Packet<ClientGamePacketListener> {
    public static final Type CHANGE_GAME_MODE = new Type(3);

    public void handle(ClientGamePacketListener listener) { listener.handleGameEvent(this); }

    public record Type(int id) {}
}
