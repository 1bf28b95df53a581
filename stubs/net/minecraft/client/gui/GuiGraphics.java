// Stand-in for Minecraft's GuiGraphics, not the real class: keeps the text, items and tooltips drawn.
package net.minecraft.client.gui;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
	public final List<String> strings = new ArrayList<>();
	public final List<ItemStack> items = new ArrayList<>();
	public final List<List<Component>> tooltips = new ArrayList<>();

	public void drawString(Object font, String text, int x, int y, int color, boolean dropShadow) {
		strings.add(text);
	}

	public void drawString(Object font, Component text, int x, int y, int color, boolean dropShadow) {
		strings.add(text.getString());
	}

	public void renderItem(ItemStack stack, int x, int y) {
		items.add(stack);
	}

	public void renderTooltip(Object font, List<Component> lines, Optional<?> image, int mouseX, int mouseY) {
		tooltips.add(lines);
	}

	/**
	 * Draws nothing here, unlike Minecraft's blit, which copies part of the texture onto the
	 * screen.
	 */
	public void blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {}

	public void fill(int minX, int minY, int maxX, int maxY, int color) {}
}
