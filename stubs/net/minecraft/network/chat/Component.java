// Stand-in for Minecraft's Component, not the real interface: literal or translated text with its formatting.
package net.minecraft.network.chat;

import java.util.*;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class Component {
	private final String text;
	private final Object[] args;
	private final List<Component> siblings = new ArrayList<>();
	private final List<ChatFormatting> style = new ArrayList<>();

	private Component(String text, Object[] args) {
		this.text = text;
		this.args = args;
	}

	public static Component literal(String text) {
		return new Component(text, null);
	}

	public static Component translatable(String key, Object... args) {
		return new Component(key, args);
	}

	public Component append(Component sibling) {
		siblings.add(sibling);
		return this;
	}

	public Component withStyle(ChatFormatting... formats) {
		style.addAll(List.of(formats));
		return this;
	}

	public Component copy() {
		Component copy = new Component(text, args);
		copy.siblings.addAll(siblings);
		copy.style.addAll(style);
		return copy;
	}

	public List<ChatFormatting> getStyle() { return style; }
	public List<Component> getSiblings() { return siblings; }

	public String getString() {
		// String.format throws on a bad pattern or a missing argument; Minecraft instead shows the
		// translated text unformatted.
		StringBuilder out = new StringBuilder(args == null ? text : String.format(Language.get(text),
				Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray()));
		siblings.forEach(s -> out.append(s.getString()));
		return out.toString();
	}
}
