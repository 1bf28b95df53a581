// Stand-in for Minecraft's client (Minecraft), not the real class: its level, player, game mode, screen and sounds.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();

	public Level level;
	public Player player;
	public MultiPlayerGameMode gameMode;
	public Screen screen;
	public final Object font = new Object();
	private final SoundManager soundManager = new SoundManager();

	public static Minecraft getInstance() { return INSTANCE; }

	public SoundManager getSoundManager() { return soundManager; }

	public void setScreen(Screen screen) {
		this.screen = screen;
		// Always 427 by 240; Minecraft uses the scaled window size.
		if (screen != null) screen.init(this, 427, 240);
	}
}
