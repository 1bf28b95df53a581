// Stand-in for Mojang's RenderSystem, not the real class: nothing is drawn.
package com.mojang.blaze3d.systems;

public final class RenderSystem {

	/**
	 * Draws nothing is affected here; Minecraft tints later draws with this colour.
	 */
	public static void setShaderColor(float red, float green, float blue, float alpha) {}
}
