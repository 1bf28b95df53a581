// Stand-in for Minecraft's SoundManager, not the real class: keeps what plays and ticks the tickable sounds.
package net.minecraft.client.sounds;

import java.util.*;

import net.minecraft.client.resources.sounds.*;

public class SoundManager {
	public final List<SoundInstance> playing = new ArrayList<>();
	public final List<SoundInstance> played = new ArrayList<>();

	public void play(SoundInstance sound) {
		playing.add(sound);
		played.add(sound);
	}

	public void stop(SoundInstance sound) {
		playing.remove(sound);
	}

	public void tick() {
		// Ticks only; Minecraft also ends sounds that have stopped.
		for (SoundInstance sound : List.copyOf(playing))
			if (sound instanceof AbstractTickableSoundInstance tickable) tickable.tick();
	}
}
