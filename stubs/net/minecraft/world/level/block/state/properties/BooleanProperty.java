// Stand-in for Minecraft's BooleanProperty, not the real class.
package net.minecraft.world.level.block.state.properties;

public final class BooleanProperty {
	private final String name;

	private BooleanProperty(String name) {
		this.name = name;
	}

	public static BooleanProperty create(String name) {
		return new BooleanProperty(name);
	}

	@Override
	public String toString() {
		// Only the name here; Minecraft's Property also lists class and values.
		return name;
	}
}
