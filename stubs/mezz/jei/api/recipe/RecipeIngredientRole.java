// Stand-in for JEI's RecipeIngredientRole, not the real class.
package mezz.jei.api.recipe;

/**
 * Only INPUT and OUTPUT; JEI also has CATALYST and RENDER_ONLY.
 */
public enum RecipeIngredientRole { INPUT, OUTPUT }
