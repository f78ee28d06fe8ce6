// Stand-in for Minecraft's packet listener.
package net.minecraft.network;

public interface PacketListener {}
