// Stand-in for Minecraft's Tag, not the real interface.
package net.minecraft.nbt;

public interface Tag {}
