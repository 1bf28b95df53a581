/*
 * Plays the Time Manipulator's sounds on the client, keyed by block position. A one-shot is fired
 * and then forgotten. A looping hum is stored in a static map so that stopActive can find it again
 * later. While it plays, the loop sets its own volume from the player's distance on every tick. It
 * removes itself from the map when the world or player is gone, or when the block is no longer an
 * active manipulator. An entry can leave the map through stopActive or through the sound's own
 * cancel, whichever runs first.
 */
package it.ramp.createtimemanipulator.client;

import it.ramp.createtimemanipulator.block.TimeManipulatorBlock;
import it.ramp.createtimemanipulator.registry.ModSounds;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.AbstractSoundInstance;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Plays the Time Manipulator's audio on the client:
 *
 * <ul>
 *   <li>{@link #playOpening(BlockPos)} - a non-looping one-shot positioned at the block.</li>
 *   <li>{@link #startActive(BlockPos)} / {@link #stopActive(BlockPos)} - the looping hum,
 *       whose volume fades out linearly over 8 blocks each tick; it cancels itself once
 *       the block is gone or no longer {@code ACTIVE}.</li>
 * </ul>
 */
@OnlyIn(Dist.CLIENT)
public final class TimeManipulatorSounds {

    /**
     * Shared by startActive, stopActive and ActiveLoopSound.cancel. Putting a second loop at the
     * same position replaces the stored entry.
     */
    private static final Map<BlockPos, ActiveLoopSound> activeSounds = new HashMap<>();

    public static void playOpening(BlockPos pos) {
        Minecraft.getInstance().getSoundManager().play(new PositionedOneShotSound(pos));
    }

    public static void startActive(BlockPos pos) {
        ActiveLoopSound sound = new ActiveLoopSound(pos);
        // Registered before play so that stopActive can reach the sound from its very first frame.
        activeSounds.put(pos, sound);
        Minecraft.getInstance().getSoundManager().play(sound);
    }

    public static void stopActive(BlockPos pos) {
        ActiveLoopSound sound = activeSounds.remove(pos);
        // Does nothing when no loop is stored, for example because the loop already cancelled
        // itself in tick.
        if (sound != null) sound.cancel();
    }

    private static final class PositionedOneShotSound extends AbstractSoundInstance {
        PositionedOneShotSound(BlockPos pos) {
            super(ModSounds.MANIPULATOR_OPENING.get(), SoundSource.BLOCKS, RandomSource.create());
            this.looping = false;
            this.delay = 0;
            this.volume = 1.0f;
            this.pitch = 1.0f;
            // Adding 0.5 centres the sound in the block. For a block at (10, 64, -3) the sound
            // plays from (10.5, 64.5, -2.5).
            this.x = pos.getX() + 0.5;
            this.y = pos.getY() + 0.5;
            this.z = pos.getZ() + 0.5;
            this.attenuation = SoundInstance.Attenuation.LINEAR;
        }
    }

    private static final class ActiveLoopSound extends AbstractTickableSoundInstance {
        private final BlockPos pos;
        private static final float MAX_DIST = 8.0f;
        private static final float MAX_VOL = 0.6f;

        ActiveLoopSound(BlockPos pos) {
            super(ModSounds.MANIPULATOR_ACTIVE.get(), SoundSource.BLOCKS, RandomSource.create());
            this.pos = pos;
            this.looping = true;
            this.delay = 0;
            // Starts silent, and the first tick sets the real level. This only works because
            // canStartSilent returns true.
            this.volume = 0.0f;
            this.pitch = 1.0f;
            this.x = pos.getX() + 0.5;
            this.y = pos.getY() + 0.5;
            this.z = pos.getZ() + 0.5;
            this.attenuation = SoundInstance.Attenuation.LINEAR;
        }

        @Override
        public void tick() {
            Minecraft mc = Minecraft.getInstance();
            if (mc.level == null || mc.player == null) {
                cancel();
                return;
            }

            // Fall silent while the player is beyond the max audible distance.
            float dist = (float) Math.sqrt(
                    mc.player.distanceToSqr(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5));
            // This runs before the block check. Out of range, a block that has been switched off
            // keeps its loop silent and alive. The loop is cancelled once the player is back
            // within 8 blocks.
            if (dist >= MAX_DIST) {
                this.volume = 0.0f;
                return;
            }

            BlockState state = mc.level.getBlockState(pos);
            // Cancels if the block was replaced by another kind of block, or if its ACTIVE
            // property is false.
            if (!(state.getBlock() instanceof TimeManipulatorBlock)
                    || !state.getValue(TimeManipulatorBlock.ACTIVE)) {
                cancel();
                return;
            }

            // Volume falls linearly from 0.6 at the block to 0 at 8 blocks. At 2 blocks it is 0.6
            // × (1 − 2/8) = 0.45, and at 6 blocks it is 0.6 × 0.25 = 0.15.
            this.volume = MAX_VOL * (1.0f - dist / MAX_DIST);
        }

        void cancel() {
            // Stops playback and also drops the map entry. After this, a later stopActive for the
            // same position finds nothing.
            Minecraft.getInstance().getSoundManager().stop(this);
            activeSounds.remove(pos);
        }

        @Override
        public boolean canStartSilent() {
            // Without this, the sound engine refuses to start a sound whose volume is 0, and this
            // loop is created at volume 0.
            return true;
        }
    }
}
