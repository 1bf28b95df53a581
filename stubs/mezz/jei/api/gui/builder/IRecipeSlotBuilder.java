// Stand-in for JEI's IRecipeSlotBuilder, not the real interface: records the slot's items and tooltip lines.
package mezz.jei.api.gui.builder;

import java.util.*;
import java.util.function.BiConsumer;

import mezz.jei.api.recipe.RecipeIngredientRole;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class IRecipeSlotBuilder {
	public final RecipeIngredientRole role;
	public final List<ItemStack> stacks = new ArrayList<>();
	public final List<Component> tooltip = new ArrayList<>();

	IRecipeSlotBuilder(RecipeIngredientRole role) {
		this.role = role;
	}

	public IRecipeSlotBuilder setStandardSlotBackground() {
		return this;
	}

	public IRecipeSlotBuilder addItemStack(ItemStack stack) {
		stacks.add(stack);
		return this;
	}

	/**
	 * Runs the callback once, now, with null for the view; JEI runs it for each tooltip.
	 */
	public IRecipeSlotBuilder addTooltipCallback(BiConsumer<Object, List<Component>> callback) {
		callback.accept(null, tooltip);
		return this;
	}
}
