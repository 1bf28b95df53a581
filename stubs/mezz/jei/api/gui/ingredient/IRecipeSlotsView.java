// Stand-in for JEI's IRecipeSlotsView, not the real interface.
package mezz.jei.api.gui.ingredient;

public interface IRecipeSlotsView {}
