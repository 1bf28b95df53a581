// Stand-in for Minecraft's BlockEntityWithoutLevelRenderer, not the real class.
package net.minecraft.client.renderer;

public class BlockEntityWithoutLevelRenderer {}
