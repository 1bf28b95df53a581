// Stand-in for JEI's IFocusGroup, not the real interface.
package mezz.jei.api.recipe;

public interface IFocusGroup {}
