// Stand-in for JEI's IRecipeRegistration, not the real interface: records the recipes of each type.
package mezz.jei.api.registration;

import java.util.*;

import mezz.jei.api.recipe.RecipeType;

public class IRecipeRegistration {
	public final Map<RecipeType<?>, List<?>> recipes = new HashMap<>();

	public <T> void addRecipes(RecipeType<T> recipeType, List<T> recipes) {
		// A second call for a type replaces its list; JEI adds to it.
		this.recipes.put(recipeType, recipes);
	}
}
