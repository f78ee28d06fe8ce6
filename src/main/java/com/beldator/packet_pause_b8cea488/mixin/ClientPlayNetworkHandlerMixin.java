/*
 * At the start of sendCommand, and only while paused, mirrors two commands on the client. The
 * first is "give @s <item> [count]", which adds the stack straight to the local inventory. The
 * second is "gamemode" or "gmode" with a mode and an optional "@s", which runs a locally built
 * game-event packet through PacketPauseState.applyLocal. The injection is not cancellable, so the
 * command still continues into the normal send path.
 */
package com.beldator.packet_pause_b8cea488.mixin;

import com.beldator.packet_pause_b8cea488.PacketPauseState;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.protocol.game.ClientboundGameEventPacket;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ClientPacketListener.class)
public abstract class ClientPlayNetworkHandlerMixin {
    @Inject(method = "sendCommand", at = @At("HEAD"))
    private void packetPause$applyLocalCommands(String command, CallbackInfo ci) {
        if (!PacketPauseState.isPaused()) {
            return;
        }

        // Trimming and splitting on runs of whitespace means "give  @s stone  5" becomes give, @s,
        // stone, 5.
        String[] parts = command.trim().split("\\s+");
        if (parts.length >= 3 && parts[0].equalsIgnoreCase("give") && parts[1].equalsIgnoreCase("@s")) {
            Identifier id = Identifier.tryParse(parts[2]);
            Holder.Reference<Item> item = id == null
                    ? null : BuiltInRegistries.ITEM.get(id).orElse(null);
            Minecraft client = Minecraft.getInstance();
            int count = parts.length >= 4 ? parseCount(parts[3]) : 1;
            if (item != null && client.player != null) {
                // A count of 0 or less becomes 1, and a non-numeric count already became 1 in
                // parseCount, so "give @s stone x" adds one stone.
                client.player.getInventory().add(new ItemStack(item, Math.max(1, count)));
            }
            return;
        }

        if (parts.length >= 2 && (parts[0].equalsIgnoreCase("gamemode") || parts[0].equalsIgnoreCase("gmode"))
                && (parts.length < 3 || parts[2].equalsIgnoreCase("@s"))) {
            // Names and their digits map to the same value, so "gmode 3" gives 3.0F. Any other
            // word, including "survival", "0" or a typo, falls through to 0.0F.
            float mode = switch (parts[1].toLowerCase()) {
                case "creative", "1" -> 1.0F;
                case "adventure", "2" -> 2.0F;
                case "spectator", "3" -> 3.0F;
                default -> 0.0F;
            };
            PacketPauseState.applyLocal(new ClientboundGameEventPacket(
                    ClientboundGameEventPacket.CHANGE_GAME_MODE, mode));
        }
    }

    private static int parseCount(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException ignored) {
            return 1;
        }
    }
}
