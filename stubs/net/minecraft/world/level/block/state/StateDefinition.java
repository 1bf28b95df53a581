// Stand-in for Minecraft's StateDefinition, not the real class.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class StateDefinition<O, S> {

	public static class Builder<O, S> {
		final List<BooleanProperty> properties = new ArrayList<>();

		/**
		 * Repeated properties are kept; Minecraft's builder throws on a duplicate name.
		 */
		public Builder<O, S> add(BooleanProperty... properties) {
			this.properties.addAll(List.of(properties));
			return this;
		}
	}
}
