// Stand-in for JEI's IRecipeSlotView, not the real interface.
package mezz.jei.api.gui.ingredient;

public interface IRecipeSlotView {}
