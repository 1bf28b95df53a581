// Stand-in for JEI's IRecipeLayoutBuilder, not the real interface: records the slots.
package mezz.jei.api.gui.builder;

import java.util.*;

import mezz.jei.api.recipe.RecipeIngredientRole;

public class IRecipeLayoutBuilder {
	public final List<IRecipeSlotBuilder> slots = new ArrayList<>();

	/**
	 * The x and y are ignored here; JEI places the slot at them.
	 */
	public IRecipeSlotBuilder addSlot(RecipeIngredientRole role, int x, int y) {
		IRecipeSlotBuilder slot = new IRecipeSlotBuilder(role);
		slots.add(slot);
		return slot;
	}
}
