// Stand-in for Minecraft's client main: a console client, ticking after each line.
package net.minecraft.client.main;

import io.netty.channel.embedded.EmbeddedChannel;
import java.io.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.game.ClientboundGameEventPacket;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.vehicle.boat.Boat;
import net.minecraft.world.entity.vehicle.minecart.AbstractMinecart;
import net.minecraft.world.phys.*;

public final class Main {
    public static void main(String[] args) throws IOException {
        Connection connection = new Connection();
        // Its outbound queue is what the server got.
        EmbeddedChannel server = new EmbeddedChannel(connection);
        Minecraft client = new Minecraft(new ClientPacketListener(connection));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // The console replaces Minecraft's window and game loop. Input is read until it ends, and
        // every line, even an unknown one, is followed by exactly one end-of-tick event.
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split(" ");
            String last = words[words.length - 1];
            switch (words[0]) {
                case "key" -> KeyMapping.click(Integer.parseInt(last));
                case "down", "up" -> KeyMapping.set(Integer.parseInt(last), words[0].equals("down"));
                // A recv line arrives through the channel as if from the server, and it always
                // carries a game mode change.
                case "recv" -> server.writeInbound(new ClientboundGameEventPacket(
                        ClientboundGameEventPacket.CHANGE_GAME_MODE, Float.parseFloat(last)));
                case "use" -> {
                    Entity vehicle = last.equals("boat") ? new Boat() : new AbstractMinecart();
                    client.gameMode.interact(client.player, vehicle, new EntityHitResult(vehicle), InteractionHand.MAIN_HAND);
                }
                case "pick" -> {
                    BlockPos pos = new BlockPos(0, 64, 0);
                    client.level.setBlockAndUpdate(pos, new ClientLevel.BlockState(
                            BuiltInRegistries.ITEM.get(Identifier.tryParse(last)).orElse(null)));
                    client.hitResult = new BlockHitResult(pos);
                    client.pickBlockOrEntity();
                }
                case "click" -> client.gui.screen().click(Integer.parseInt(last));
                case "status" -> System.out.println("mode " + client.gameMode.getPlayerMode() + ", riding "
                        + client.player.isPassenger() + ", inventory " + client.player.getInventory()
                        + ", server got " + server.outboundMessages());
                default -> {
                    if (line.startsWith("/")) client.getConnection().sendCommand(line.substring(1));
                }
            }
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        }
    }
}
