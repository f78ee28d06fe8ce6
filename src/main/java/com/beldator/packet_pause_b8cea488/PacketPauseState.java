/*
 * Holds the pause flag, a queue-or-drop mode for each direction, and two concurrent FIFO queues of
 * held packets. shouldHoldInbound and shouldHoldOutbound are true only while paused and that
 * direction is in queue mode, and holdInbound and holdOutbound append to the matching queue.
 * flushHeldPackets resends outbound packets through the live connection first, then applies
 * inbound packets to the packet listener, each in arrival order. BYPASS is set during the flush so
 * isBypass reports those resends. Switching a direction to drop discards what that direction
 * holds.
 */
package com.beldator.packet_pause_b8cea488;

import io.netty.channel.ChannelFutureListener;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;

import org.jspecify.annotations.Nullable;

public final class PacketPauseState {
    private static final Queue<Packet<?>> INBOUND = new ConcurrentLinkedQueue<>();
    /**
     * Each entry keeps the listener and flush flag next to the packet, so the resend in
     * flushHeldPackets repeats the original send call's arguments.
     */
    private static final Queue<Outbound> OUTBOUND = new ConcurrentLinkedQueue<>();
    /**
     * This is true only on the thread running flushHeldPackets. Checking isBypass lets those resends
     * through instead of holding them again.
     */
    private static final ThreadLocal<Boolean> BYPASS = ThreadLocal.withInitial(() -> false);
    /**
     * These flags are volatile, so a change made on one thread is seen at once by any other thread
     * that reads them.
     */
    private static volatile boolean paused;
    private static volatile boolean queueInbound = true;
    private static volatile boolean queueOutbound = true;

    private PacketPauseState() {
    }

    public static boolean isBypass() {
        return BYPASS.get();
    }

    public static void holdInbound(Packet<?> packet) {
        INBOUND.add(packet);
    }

    public static void holdOutbound(Packet<?> packet, @Nullable ChannelFutureListener listener, boolean flush) {
        OUTBOUND.add(new Outbound(packet, listener, flush));
    }

    public static boolean togglePaused() {
        paused = !paused;
        return paused;
    }

    public static boolean isPaused() {
        return paused;
    }

    public static boolean toggleGlobalMode() {
        // Both directions go to queue unless both already queue. For example, inbound queue with
        // outbound drop gives queue for both; only queue plus queue flips to drop, which also
        // empties both queues.
        boolean queue = !queueInbound || !queueOutbound;
        queueInbound = queue;
        queueOutbound = queue;
        if (!queue) {
            clearHeldPackets();
        }
        return queue;
    }

    public static boolean isQueueInbound() {
        return queueInbound;
    }

    public static boolean isQueueOutbound() {
        return queueOutbound;
    }

    public static void setQueueInbound(boolean queue) {
        queueInbound = queue;
        if (!queue) {
            INBOUND.clear();
        }
    }

    public static void setQueueOutbound(boolean queue) {
        queueOutbound = queue;
        if (!queue) {
            OUTBOUND.clear();
        }
    }

    public static boolean shouldHoldInbound() {
        return paused && queueInbound;
    }

    public static boolean shouldHoldOutbound() {
        return paused && queueOutbound;
    }

    public static int inboundSize() {
        return INBOUND.size();
    }

    public static int outboundSize() {
        return OUTBOUND.size();
    }

    public static void clearHeldPackets() {
        INBOUND.clear();
        OUTBOUND.clear();
    }

    public static void flushHeldPackets() {
        ClientPacketListener handler = Minecraft.getInstance().getConnection();
        // Without a connection, both queues are left untouched, so held packets wait for a later
        // flush or a clear.
        if (handler == null) {
            return;
        }

        BYPASS.set(true);
        try {
            Connection connection = handler.getConnection();
            // A direction switched to drop before the flush has its leftovers discarded here
            // instead of delivered.
            if (queueOutbound) {
                Outbound outbound;
                while ((outbound = OUTBOUND.poll()) != null) {
                    connection.send(outbound.packet(), outbound.listener(), outbound.flush());
                }
            } else {
                OUTBOUND.clear();
            }

            if (queueInbound) {
                Packet<?> inbound;
                while ((inbound = INBOUND.poll()) != null) {
                    apply(inbound, handler);
                }
            } else {
                INBOUND.clear();
            }
        } finally {
            // The finally block resets the flag even if a send or handle throws. In that case,
            // packets not yet polled stay queued.
            BYPASS.set(false);
        }
    }

    /**
     * Runs the packet directly against the current listener, with no queueing; it does nothing
     * when there is no connection.
     */
    public static void applyLocal(Packet<?> packet) {
        ClientPacketListener handler = Minecraft.getInstance().getConnection();
        if (handler != null) {
            apply(packet, handler);
        }
    }

    /**
     * The cast assumes every packet reaching this method is a clientbound game packet, since
     * handle dispatches on ClientGamePacketListener.
     */
    @SuppressWarnings("unchecked")
    private static void apply(Packet<?> packet, ClientGamePacketListener handler) {
        ((Packet<ClientGamePacketListener>) packet).handle(handler);
    }

    private record Outbound(Packet<?> packet, @Nullable ChannelFutureListener listener, boolean flush) {
    }
}
