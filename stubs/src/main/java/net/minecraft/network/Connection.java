// Stand-in for Minecraft's connection: a netty handler of packet objects.
package net.minecraft.network;

import io.netty.channel.*;
import net.minecraft.network.protocol.Packet;

public class Connection extends SimpleChannelInboundHandler<Packet<?>> {
    private Channel channel;
    private PacketListener packetListener;

    public void setListener(PacketListener listener) { packetListener = listener; }
    public void channelActive(ChannelHandlerContext context) { channel = context.channel(); }
    /**
     * Sends go straight to the channel here, while Minecraft's connection queues them until it is
     * connected.
     */
    public void send(Packet<?> packet) { send(packet, null, true); }

    protected void channelRead0(ChannelHandlerContext context, Packet<?> packet) {
        ((Packet<PacketListener>) packet).handle(packetListener);
    }

    // Netty skips a null listener.
    public void send(Packet<?> packet, ChannelFutureListener listener, boolean flush) {
        (flush ? channel.writeAndFlush(packet) : channel.write(packet)).addListeners(listener);
    }
}
