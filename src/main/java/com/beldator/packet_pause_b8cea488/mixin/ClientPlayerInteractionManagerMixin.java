/*
 * After interact returns, and only while paused, mounts the player locally onto a boat or minecart
 * if the player is not already riding and the interaction consumed the action. Sneaking while
 * paused undoes this through the tick handler in PacketPauseClient.
 */
package com.beldator.packet_pause_b8cea488.mixin;

import com.beldator.packet_pause_b8cea488.PacketPauseState;

import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.boat.Boat;
import net.minecraft.world.entity.vehicle.minecart.AbstractMinecart;
import net.minecraft.world.phys.EntityHitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(MultiPlayerGameMode.class)
public abstract class ClientPlayerInteractionManagerMixin {
    @Inject(method = "interact", at = @At("RETURN"))
    private void packetPause$mountLocally(Player player, Entity entity, EntityHitResult hit, InteractionHand hand,
                                          CallbackInfoReturnable<InteractionResult> cir) {
        // Checking consumesAction means a refused interaction leaves the player unmounted, and the
        // isPassenger check stops a remount onto a second vehicle.
        if (PacketPauseState.isPaused() && (entity instanceof Boat || entity instanceof AbstractMinecart)
                && !player.isPassenger() && cir.getReturnValue().consumesAction()) {
            player.startRiding(entity, true, false);
        }
    }
}
