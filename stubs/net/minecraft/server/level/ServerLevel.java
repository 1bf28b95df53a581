// Stand-in for Minecraft's ServerLevel, not the real class: the server's world, mirrored into a client level.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
	private final List<ServerPlayer> players = new ArrayList<>();

	public ServerLevel(Level client) {
		super(false);
		this.client = client;
	}

	public List<ServerPlayer> players() { return players; }

	public void setDayTime(long time) { dayTime = time; }

	/**
	 * The two durations are ignored here, unlike Minecraft, which keeps them.
	 */
	public void setWeatherParameters(int clearTime, int weatherTime, boolean raining, boolean thundering) {
		this.raining = raining;
		this.thundering = thundering;
	}

	@Override
	public void tick() {
		super.tick();
		for (ServerPlayer player : players)
			if (player.containerMenu != null) player.containerMenu.broadcastChanges();
	}
}
