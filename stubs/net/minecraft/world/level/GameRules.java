// Stand-in for Minecraft's GameRules, not the real class: rules are named by a string.
package net.minecraft.world.level;

import java.util.*;

public class GameRules {
	public static final String RULE_DAYLIGHT = "doDaylightCycle";

	private final Map<String, Boolean> rules = new HashMap<>(Map.of(RULE_DAYLIGHT, true));

	public boolean getBoolean(String rule) {
		return rules.getOrDefault(rule, false);
	}
}
