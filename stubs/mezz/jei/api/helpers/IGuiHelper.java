// Stand-in for JEI's IGuiHelper, not the real interface: its drawables are pictures, which nothing draws here.
package mezz.jei.api.helpers;

import mezz.jei.api.gui.drawable.IDrawable;

import net.minecraft.world.item.ItemStack;

public class IGuiHelper {
	/**
	 * Draws nothing and has no size, unlike JEI's drawables.
	 */
	private static final IDrawable PICTURE = (graphics, x, y) -> {};

	public IDrawable createBlankDrawable(int width, int height) { return PICTURE; }
	public IDrawable createDrawableItemStack(ItemStack stack) { return PICTURE; }
	public IDrawable getRecipeArrow() { return PICTURE; }
	public IDrawable getRecipePlusSign() { return PICTURE; }
}
