// Stand-in for Minecraft's play packet listener.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.network.*;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.*;

public class ClientPacketListener implements ClientGamePacketListener {
    private final Connection connection;

    public ClientPacketListener(Connection connection) {
        this.connection = connection;
        connection.setListener(this);
    }

    public Connection getConnection() { return connection; }
    public void sendCommand(String command) { connection.send(new ServerboundChatCommandPacket(command)); }

    /**
     * Only the game mode change is handled here, while Minecraft's handler also acts on other
     * events, such as rain.
     */
    public void handleGameEvent(ClientboundGameEventPacket packet) {
        if (packet.event() == ClientboundGameEventPacket.CHANGE_GAME_MODE) {
            Minecraft.getInstance().gameMode.setLocalMode(MultiPlayerGameMode.GameType.byId((int) packet.param()));
        }
    }

    // No server runs here to handle it.
    public record ServerboundChatCommandPacket(String command) implements Packet<PacketListener> {
        public void handle(PacketListener listener) {}
    }
}
