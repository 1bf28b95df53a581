// Stand-in for Minecraft's LevelReader, not the real interface.
package net.minecraft.world.level;

public interface LevelReader {}
