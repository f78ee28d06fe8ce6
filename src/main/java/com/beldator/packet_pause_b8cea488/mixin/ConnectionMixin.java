/*
 * Stops the client connection's packets in both directions at the start of Connection.send and
 * Connection.channelRead0 whenever PacketPauseState reports a pause. A stopped packet is either
 * passed to PacketPauseState, along with its send listener and flush flag, or not processed at
 * all. In both cases the original call is cancelled. Every decision comes from PacketPauseState's
 * static methods, so this class keeps no state besides the shadowed listener.
 */
package com.beldator.packet_pause_b8cea488.mixin;

import com.beldator.packet_pause_b8cea488.PacketPauseState;

import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;

import net.minecraft.network.Connection;
import net.minecraft.network.PacketListener;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Connection.class)
public abstract class ConnectionMixin {
    /**
     * Mixin binds this to Connection's own listener field, which is the object channelRead0 hands
     * each packet to.
     */
    @Shadow
    private PacketListener packetListener;

    // While paused, a packet is held in queue mode, else dropped; resends pass.
    @Inject(method = "send(Lnet/minecraft/network/protocol/Packet;Lio/netty/channel/ChannelFutureListener;Z)V",
            at = @At("HEAD"), cancellable = true)
    private void packetPause$holdOutbound(Packet<?> packet, ChannelFutureListener listener, boolean flush,
                                          CallbackInfo ci) {
        if (PacketPauseState.isPaused() && !PacketPauseState.isBypass()) {
            if (PacketPauseState.shouldHoldOutbound()) {
                PacketPauseState.holdOutbound(packet, listener, flush);
            }
            // Cancelling at HEAD skips the whole send, so the packet never reaches the channel
            // from this call.
            ci.cancel();
        }
    }

    // Only game packets are stopped, since held ones are applied to the game listener.
    @Inject(method = "channelRead0(Lio/netty/channel/ChannelHandlerContext;Lnet/minecraft/network/protocol/Packet;)V",
            at = @At("HEAD"), cancellable = true)
    private void packetPause$holdInbound(ChannelHandlerContext context, Packet<?> packet, CallbackInfo ci) {
        if (PacketPauseState.isPaused() && packetListener instanceof ClientGamePacketListener) {
            if (PacketPauseState.shouldHoldInbound()) {
                PacketPauseState.holdInbound(packet);
            }
            ci.cancel();
        }
    }
}
