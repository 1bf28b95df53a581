// Stand-in for Minecraft's Screen, not the real class; the caller sets whether Shift is held.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Screen {
	public static boolean shiftDown;

	protected final Component title;
	protected Minecraft minecraft;
	protected Object font;
	public int width, height;

	protected Screen(Component title) {
		this.title = title;
	}

	public static boolean hasShiftDown() { return shiftDown; }

	public final void init(Minecraft minecraft, int width, int height) {
		this.minecraft = minecraft;
		this.font = minecraft.font;
		this.width = width;
		this.height = height;
		init();
	}

	protected void init() {}

	public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {}

	public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {}

	/**
	 * Always false here; Minecraft's screen first passes the click to its child widgets.
	 */
	public boolean mouseClicked(double mouseX, double mouseY, int button) {
		return false;
	}
}
