// Stand-in for Minecraft's ClientboundSetTimePacket, not the real class.
package net.minecraft.network.protocol.game;

public record ClientboundSetTimePacket(long gameTime, long dayTime, boolean tickDayTime) {}
