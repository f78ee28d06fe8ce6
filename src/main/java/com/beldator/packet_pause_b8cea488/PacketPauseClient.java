/*
 * Registers three key bindings and, at the end of every client tick, drains their presses to
 * toggle pausing, open the settings screen, or set both queue/drop modes at once, reporting
 * changes in chat. When pausing is switched off, the message reads the held counts before
 * PacketPauseState.flushHeldPackets runs, so it shows what is about to be resent and replayed.
 * While paused, a new sneak press makes the player stop riding locally.
 */
package com.beldator.packet_pause_b8cea488;

import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public final class PacketPauseClient implements ClientModInitializer {
    private static KeyMapping pause;
    private static KeyMapping settings;
    private static KeyMapping globalMode;
    /**
     * Sneak state from the previous tick, so the dismount only fires on the tick the key goes from
     * up to down.
     */
    private static boolean sneakWasPressed;

    @Override
    public void onInitializeClient() {
        pause = new KeyMapping("key.packet_pause.pause", InputConstants.Type.KEYSYM,
                45, KeyMapping.Category.MISC);
        settings = new KeyMapping("key.packet_pause.settings", InputConstants.Type.KEYSYM,
                91, KeyMapping.Category.MISC);
        globalMode = new KeyMapping("key.packet_pause.global_mode", InputConstants.Type.KEYSYM,
                61, KeyMapping.Category.MISC);
        ClientTickEvents.END_CLIENT_TICK.register(PacketPauseClient::tick);
    }

    private static void tick(Minecraft client) {
        // The while loop drains every click queued since the last tick, so two presses in one tick
        // toggle twice and end where they started.
        while (pause.consumeClick()) {
            boolean paused = PacketPauseState.togglePaused();
            if (client.player != null) {
                client.player.sendSystemMessage(paused
                        ? Component.literal("[Packet Pause]: Paused Packets")
                        : Component.literal("[Packet Pause]: Unpaused Packets (In: "
                        + PacketPauseState.inboundSize() + ") (Out: " + PacketPauseState.outboundSize() + ")"));
            }
            if (!paused) {
                PacketPauseState.flushHeldPackets();
            }
        }

        while (settings.consumeClick()) {
            // Opens only when no other screen is showing, so the key does nothing inside menus or
            // chat.
            if (client.gui.screen() == null) {
                client.setScreenAndShow(new PacketPauseSettingsScreen());
            }
        }

        while (globalMode.consumeClick()) {
            boolean queue = PacketPauseState.toggleGlobalMode();
            if (client.player != null) {
                client.player.sendSystemMessage(Component.literal("[Packet Pause]: Toggled packet save mode: "
                        + (queue ? "Queue Packets" : "Drop Packets")));
            }
        }

        boolean sneakPressed = client.options.keyShift.isDown();
        // This fires on the rising edge only: holding sneak for many ticks dismounts once, because
        // sneakWasPressed is already true after the first tick.
        if (PacketPauseState.isPaused() && client.player != null && client.player.isPassenger()
                && sneakPressed && !sneakWasPressed) {
            client.player.stopRiding();
        }
        sneakWasPressed = sneakPressed;
    }
}
