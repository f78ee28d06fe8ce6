// Stand-in for Minecraft's local player: system messages print as chat.
package net.minecraft.client.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public void sendSystemMessage(Component message) { System.out.println("[CHAT] " + message.getString()); }
}
