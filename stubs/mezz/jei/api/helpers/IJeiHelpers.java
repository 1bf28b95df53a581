// Stand-in for JEI's IJeiHelpers, not the real interface.
package mezz.jei.api.helpers;

public class IJeiHelpers {

	public IGuiHelper getGuiHelper() {
		return new IGuiHelper();
	}
}
