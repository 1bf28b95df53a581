/*
 * Each server tick, this block entity checks the block's ACTIVE property, the selected effect, a
 * matching catalyst in a one-slot inventory and the rotation speed, and then changes day-time or
 * weather on the ServerLevel. Time effects move the clock forward in capped steps and send the new
 * time to every player. The selected and active effect, frozen time, transition target and
 * cooldown are shared by tick, selection changes, the inventory callback and NBT save and load;
 * client packets carry only the effects, the opened flag and the inventory. On the client, a
 * GeckoLib controller derives an animation phase from the synced ACTIVE property, and phase
 * changes start or stop the looping sound.
 */
package it.ramp.createtimemanipulator.blockentity;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import it.ramp.createtimemanipulator.Config;
import it.ramp.createtimemanipulator.block.TimeManipulatorBlock;
import it.ramp.createtimemanipulator.client.TimeManipulatorSounds;
import it.ramp.createtimemanipulator.effect.CatalystRegistry;
import it.ramp.createtimemanipulator.effect.ManipulatorEffect;
import it.ramp.createtimemanipulator.menu.TimeManipulatorMenu;
import it.ramp.createtimemanipulator.registry.ModBlockEntityTypes;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetTimePacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.ItemStackHandler;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.Animation;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Stores the selected effect and the catalyst, and applies the effect while
 * powered and spinning fast enough. Carries the GeckoLib instance cache and the
 * container data so the screen can read both kinetic state and selection.
 */
public class TimeManipulatorBlockEntity extends KineticBlockEntity implements GeoBlockEntity, MenuProvider {

    /**
     * Client animation state machine; a null phase means it has not yet been derived from synced
     * state, and prevPhase is the last phase for which sounds were handled.
     */
    private enum Phase { OPENING, IDLE, STARTING, WORKING, STOPPING }
    private transient Phase phase = null;
    private transient Phase prevPhase = null;

    /**
     * Set on the first server tick and saved and synced; when the client first derives a phase,
     * this decides whether the opening animation plays.
     */
    private boolean hasOpened = false;

    /**
     * The PLAY_ONCE animations let hasAnimationFinished report completion, which handleAnimation
     * uses to move from OPENING, STARTING or STOPPING to the next phase; WORKING loops until power
     * drops.
     */
    private static final RawAnimation OPEN_ANIM = RawAnimation.begin().then("opening", Animation.LoopType.PLAY_ONCE);
    private static final RawAnimation START_ANIM = RawAnimation.begin().then("starting", Animation.LoopType.PLAY_ONCE);
    private static final RawAnimation WORKING_ANIM = RawAnimation.begin().thenLoop("working");
    private static final RawAnimation STOP_ANIM = RawAnimation.begin().then("stopping", Animation.LoopType.PLAY_ONCE);

    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    public TimeManipulatorBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntityTypes.TIME_MANIPULATOR.get(), pos, state);
    }

    @Override
    public Component getDisplayName() {
        return Component.translatable("block.createtimemanipulator.time_manipulator");
    }

    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory playerInv, Player player) {
        return new TimeManipulatorMenu(containerId, playerInv, this);
    }

    public void openFor(ServerPlayer player) {
        // The block position is written into the menu-open extra data buffer.
        player.openMenu(this, buf -> buf.writeBlockPos(worldPosition));
    }

    @Override
    public boolean addToGoggleTooltip(List<Component> tooltip, boolean isPlayerSneaking) {
        tooltip.add(Component.literal(" ").append(
                Component.translatable("block.createtimemanipulator.time_manipulator")
                        .withStyle(ChatFormatting.DARK_AQUA)));

        // Speed is negative for the opposite rotation direction, so the absolute value is shown
        // and truncated, e.g. -64.5 becomes 64 RPM.
        int rpm = (int) Math.abs(getSpeed());
        tooltip.add(Component.literal("   ").append(
                Component.literal(rpm + " RPM").withStyle(ChatFormatting.AQUA)));

        if (selectedEffect != null) {
            // Green means the selected effect is the one currently applied; yellow means it is
            // selected but not active, e.g. waiting for power, speed or a catalyst.
            ChatFormatting color = (activeEffect == selectedEffect)
                    ? ChatFormatting.GREEN : ChatFormatting.YELLOW;
            tooltip.add(Component.literal("   ").append(
                    Component.translatable("createtimemanipulator.effect." + selectedEffect.name().toLowerCase())
                            .withStyle(color)));
        } else {
            tooltip.add(Component.literal("   ").append(
                    Component.translatable("createtimemanipulator.goggles.idle")
                            .withStyle(ChatFormatting.GRAY)));
        }

        ItemStack catalyst = inventory.getStackInSlot(SLOT_CATALYST);
        if (!catalyst.isEmpty()) {
            tooltip.add(Component.literal("   ").append(
                    Component.translatable("createtimemanipulator.goggles.catalyst",
                            catalyst.getHoverName(), catalyst.getCount())
                            .withStyle(ChatFormatting.YELLOW)));
        }

        // Returns true because the name and RPM lines are always added.
        return true;
    }

    public static final int SLOT_CATALYST = 0;

    private final ItemStackHandler inventory = new ItemStackHandler(1) {
        @Override
        protected void onContentsChanged(int slot) {
            ItemStack current = getStackInSlot(slot);
            boolean nowEmpty = current.isEmpty();
            // A refill from empty while RAIN or THUNDER is already active clears activeEffect,
            // because tick skips those effects once active; the next powered tick applies the
            // weather again and consumes one of the new items.
            if (!nowEmpty && catalystWasEmpty
                    && (selectedEffect == ManipulatorEffect.RAIN
                    || selectedEffect == ManipulatorEffect.THUNDER)
                    && activeEffect == selectedEffect) {
                activeEffect = null;
                notifyUpdate();
            }
            // Records emptiness for the next change, then mirrors it into the HAS_CATALYST block
            // property.
            catalystWasEmpty = nowEmpty;
            updateHasCatalystState();
            setChanged();
        }

        @Override
        public boolean isItemValid(int slot, ItemStack stack) {
            // insertItem uses this check, so nothing can be inserted while no effect is selected,
            // and only the item registered for the selected effect is accepted.
            if (selectedEffect == null) return false;
            return CatalystRegistry.getCatalystForEffect(selectedEffect)
                    .map(item -> item == stack.getItem())
                    .orElse(false);
        }

        @Override
        public int getSlotLimit(int slot) {
            // Read from config on each call, so a config change applies to later insertions.
            return Config.MAX_ITEMS_PER_SLOT.getAsInt();
        }
    };

    /**
     * Absolute day-time captured by FREEZE_TIME; -1 means nothing has been captured, so the next
     * freeze tick takes the current time.
     */
    private long frozenTime = -1L;
    private transient boolean catalystWasEmpty = false;
    /**
     * Time of day (0..23999) being stepped toward, or -1 when no transition is running.
     */
    private long timeTransitionTarget = -1L;
    /**
     * Day-time ticks advanced per server tick during a transition, e.g. a 12000-tick gap closes in
     * 24 ticks.
     */
    private static final long TIME_TRANSITION_SPEED = 500L;
    /**
     * Server ticks CLEAR_WEATHER waits after firing before it can consume another catalyst.
     */
    private static final int CLEAR_WEATHER_COOLDOWN = 100;
    ManipulatorEffect selectedEffect = null;
    ManipulatorEffect activeEffect = null;
    /**
     * Counts down only in the CLEAR_WEATHER branch, so it pauses whenever that branch is not
     * reached (no power, no valid catalyst, too slow).
     */
    private int effectCooldown = 0;

    @Override
    public void tick() {
        super.tick();
        if (level == null || level.isClientSide) return;
        if (!(level instanceof ServerLevel sl)) return;

        // setChanged here makes the opened flag persist, so a reloaded block does not replay the
        // opening.
        if (!hasOpened) {
            hasOpened = true;
            setChanged();
        }

        boolean powered = getBlockState().getValue(TimeManipulatorBlock.ACTIVE);
        // When unpowered, continuous effects and SET_DAY/SET_NIGHT lose activeEffect, so they
        // start fresh on repower; other effects keep it.
        if (!powered) {
            boolean changed = false;
            if (activeEffect != null
                    && (activeEffect.isContinuous() || activeEffect == ManipulatorEffect.SET_DAY || activeEffect == ManipulatorEffect.SET_NIGHT)) {
                activeEffect = null;
                frozenTime = -1L;
                changed = true;
            }
            // A pending transition is dropped unless it belongs to SET_DAY/SET_NIGHT, whose
            // catalyst was already spent, so that transition resumes once power returns.
            if (timeTransitionTarget >= 0L
                    && selectedEffect != ManipulatorEffect.SET_DAY
                    && selectedEffect != ManipulatorEffect.SET_NIGHT) {
                timeTransitionTarget = -1L;
                changed = true;
            }
            if (changed) notifyUpdate();
            return;
        }

        if (selectedEffect == null) return;

        // An SET_DAY/SET_NIGHT transition already paid for keeps going without a catalyst while
        // speed meets the minimum; it stalls below it, and returning here stops a second catalyst
        // being spent mid-transition.
        if (timeTransitionTarget >= 0L
                && (selectedEffect == ManipulatorEffect.SET_DAY || selectedEffect == ManipulatorEffect.SET_NIGHT)) {
            float rpm = Math.abs(getSpeed());
            if (rpm >= CatalystRegistry.getMinRpmForEffect(selectedEffect)) {
                if (!advanceTimeToward(sl, timeTransitionTarget)) {
                    timeTransitionTarget = -1L;
                    activeEffect = selectedEffect;
                    notifyUpdate();
                }
            }
            return;
        }

        ItemStack catalyst = inventory.getStackInSlot(SLOT_CATALYST);
        // Clearing frozenTime makes FREEZE_TIME capture a fresh time once a catalyst returns.
        if (catalyst.isEmpty()) { frozenTime = -1L; return; }
        Item required = CatalystRegistry.getCatalystForEffect(selectedEffect).orElse(null);
        // A wrong item only pauses the effect; frozenTime and activeEffect are left unchanged.
        if (required == null || catalyst.getItem() != required) return;

        float rpm = Math.abs(getSpeed());
        float minRpm = CatalystRegistry.getMinRpmForEffect(selectedEffect);
        // Too slow also releases the frozen time, so the clock resumes from wherever it is.
        if (rpm < minRpm) { frozenTime = -1L; return; }

        ManipulatorEffect effect = selectedEffect;

        if (effect == ManipulatorEffect.FREEZE_TIME) {
            // Rewrites the captured day-time every tick; this branch never consumes the catalyst.
            if (frozenTime < 0) frozenTime = sl.getDayTime();
            sl.setDayTime(frozenTime);
            if (activeEffect != effect) { activeEffect = effect; notifyUpdate(); }
            return;
        }

        // 6000 and 18000 are the time-of-day values for noon and midnight; perpetual day also
        // forces clear weather whenever it rains or thunders.
        if (effect == ManipulatorEffect.PERPETUAL_DAY) {
            tickPerpetual(sl, effect, 6000L);
            if (sl.isRaining() || sl.isThundering()) {
                sl.setWeatherParameters(6000, 0, false, false);
            }
            return;
        }
        if (effect == ManipulatorEffect.PERPETUAL_NIGHT) {
            tickPerpetual(sl, effect, 18000L);
            return;
        }

        if (effect == ManipulatorEffect.SET_DAY || effect == ManipulatorEffect.SET_NIGHT) {
            long target = effect == ManipulatorEffect.SET_DAY ? 6000L : 18000L;
            // activeEffect is reset when power drops, so firstActivation is true again after every
            // repower.
            boolean firstActivation = activeEffect != effect;
            if (firstActivation) { activeEffect = effect; notifyUpdate(); }

            // Remainder of a day, e.g. day-time 30000 gives 6000.
            long timeOfDay = sl.getDayTime() % 24000L;
            boolean shouldFire;
            // SET_NIGHT fires from 23000 on, or on first activation during the day (before 13000);
            // SET_DAY fires from 13000 on, e.g. selected at 14000 it fires toward 6000, 16000
            // ticks ahead, taking 32 ticks.
            if (effect == ManipulatorEffect.SET_NIGHT) {
                shouldFire = timeOfDay >= 23000L || (firstActivation && timeOfDay < 13000L);
            } else {
                shouldFire = timeOfDay >= 13000L;
            }
            if (!shouldFire) return;

            // One catalyst item is consumed per firing; after arrival the time sits outside the
            // firing window until the next night or dawn, so firing happens about once per day.
            catalyst.shrink(1);
            updateHasCatalystState();
            timeTransitionTarget = target;
            // The first step runs at once; if it already reaches the target the transition ends
            // here, otherwise the branch above continues it.
            if (!advanceTimeToward(sl, timeTransitionTarget)) {
                timeTransitionTarget = -1L;
                setChanged();
            }
            return;
        }

        if (effect == ManipulatorEffect.CLEAR_WEATHER) {
            // While cooling down, nothing fires, even in rain.
            if (effectCooldown > 0) { effectCooldown--; return; }
            // Fires only during rain, so a catalyst is consumed only when there is weather to
            // clear.
            if (!sl.isRaining()) return;
            applyOneShot(effect, sl);
            catalyst.shrink(1);
            updateHasCatalystState();
            effectCooldown = CLEAR_WEATHER_COOLDOWN;
            activeEffect = effect;
            notifyUpdate();
            return;
        }

        // RAIN or THUNDER
        if (activeEffect == effect) return;
        // RAIN and THUNDER get here only when not yet active, so each activation applies the
        // weather once and consumes one item.
        applyOneShot(effect, sl);
        catalyst.shrink(1);
        updateHasCatalystState();
        activeEffect = effect;
        notifyUpdate();
    }

    /** Time-lapse to the target, then lock it in perpetual mode. */
    private void tickPerpetual(ServerLevel level, ManipulatorEffect effect, long target) {
        // On the first activation with no transition pending, a forward transition starts unless
        // the time is already at the target, e.g. from 20000 toward 6000 the gap is
        // (6000-20000+24000)%24000 = 10000, taking 20 ticks.
        if (activeEffect != effect && timeTransitionTarget < 0L) {
            long timeOfDay = level.getDayTime() % 24000L;
            long forwardDist = ((target - timeOfDay) + 24000L) % 24000L;
            if (forwardDist > 0L) {
                timeTransitionTarget = target;
            }
            activeEffect = effect;
            notifyUpdate();
        }
        // After the transition ends, the absolute day-time value target itself is written every
        // tick, not a time within the current day.
        if (timeTransitionTarget >= 0L) {
            if (!advanceTimeToward(level, target)) {
                timeTransitionTarget = -1L;
                setChanged();
            }
        } else {
            level.setDayTime(target);
        }
    }

    /**
     * Steps from the current day-time toward {@code targetTimeOfDay} (0..23999)
     * without "going back" around midnight. Broadcasts a time packet when it
     * actually advances. Returns {@code true} while still in transition.
     */
    private boolean advanceTimeToward(ServerLevel level, long targetTimeOfDay) {
        // Worked example: current 23800, target 6000 gives a gap of 6200, step 500, returns true;
        // later a gap of 300 steps exactly 300 and returns false.
        long current = level.getDayTime();
        long timeOfDay = current % 24000L;
        long forwardDist = ((targetTimeOfDay - timeOfDay) + 24000L) % 24000L;
        // Already at the target: no change and no packet.
        if (forwardDist == 0L) return false;
        long step = Math.min(forwardDist, TIME_TRANSITION_SPEED);
        level.setDayTime(current + step);
        broadcastTime(level);
        return forwardDist > step;
    }

    private void broadcastTime(ServerLevel level) {
        // The daylight-cycle rule is passed so clients keep advancing time locally only when that
        // rule is on.
        ClientboundSetTimePacket pkt = new ClientboundSetTimePacket(
                level.getGameTime(), level.getDayTime(),
                level.getGameRules().getBoolean(GameRules.RULE_DAYLIGHT));
        for (ServerPlayer player : level.players()) {
            player.connection.send(pkt);
        }
    }

    private void applyOneShot(ManipulatorEffect effect, ServerLevel level) {
        // Arguments are clear-weather duration, rain duration, raining and thundering; each
        // weather effect lasts 6000 ticks, and other effects do nothing here.
        switch (effect) {
            case CLEAR_WEATHER -> level.setWeatherParameters(
                    6000, 0, false, false);
            case RAIN -> level.setWeatherParameters(
                    0, 6000, true, false);
            case THUNDER -> level.setWeatherParameters(
                    0, 6000, true, true);
            default -> {}
        }
    }

    public boolean tryInsertFromPlayer(Player player, ItemStack heldStack) {
        // Accepts only into an empty slot and only one item; insertItem still applies isItemValid,
        // so a catalyst for a different effect is refused and the player keeps it.
        if (heldStack.isEmpty() || !CatalystRegistry.isCatalyst(heldStack.getItem())) return false;
        ItemStack existing = inventory.getStackInSlot(SLOT_CATALYST);
        if (!existing.isEmpty()) return false;
        ItemStack toInsert = heldStack.copyWithCount(1);
        ItemStack remainder = inventory.insertItem(SLOT_CATALYST, toInsert, false);
        if (remainder.isEmpty()) {
            // Creative players keep their held item.
            if (!player.isCreative()) heldStack.shrink(1);
            return true;
        }
        return false;
    }

    public ItemStack tryExtractForPlayer() {
        ItemStack inSlot = inventory.getStackInSlot(SLOT_CATALYST);
        if (inSlot.isEmpty()) return ItemStack.EMPTY;
        // The whole stack is handed back; clearing the slot fires onContentsChanged, which updates
        // HAS_CATALYST.
        ItemStack copy = inSlot.copy();
        inventory.setStackInSlot(SLOT_CATALYST, ItemStack.EMPTY);
        return copy;
    }

    public void setSelectedEffect(ManipulatorEffect newEffect, Player player) {
        // Reselecting the same effect keeps all runtime state.
        if (newEffect == selectedEffect) return;
        ItemStack current = inventory.getStackInSlot(SLOT_CATALYST);
        if (!current.isEmpty()) {
            Item correctForNew = CatalystRegistry.getCatalystForEffect(newEffect).orElse(null);
            // A catalyst that does not match the new effect goes back to the player's inventory,
            // or is dropped at the player if it does not fit.
            if (correctForNew == null || current.getItem() != correctForNew) {
                ItemStack toReturn = current.copy();
                inventory.setStackInSlot(SLOT_CATALYST, ItemStack.EMPTY);
                boolean added = player.getInventory().add(toReturn);
                if (!added) player.drop(toReturn, false);
            }
        }
        // All runtime state resets, so the new effect starts from its first-activation path.
        selectedEffect = newEffect;
        activeEffect = null;
        frozenTime = -1L;
        timeTransitionTarget = -1L;
        effectCooldown = 0;
        updateHasCatalystState();
        notifyUpdate();
    }

    private void updateHasCatalystState() {
        // Keeps the refill check in onContentsChanged in step with direct shrink calls, which do
        // not fire that callback.
        catalystWasEmpty = inventory.getStackInSlot(SLOT_CATALYST).isEmpty();
        if (level == null) return;
        BlockState worldState = level.getBlockState(worldPosition);
        if (!(worldState.getBlock() instanceof TimeManipulatorBlock)) return;
        boolean has = !inventory.getStackInSlot(SLOT_CATALYST).isEmpty();
        boolean currentHas = worldState.getValue(TimeManipulatorBlock.HAS_CATALYST);
        // The block is written only when the property differs; UPDATE_ALL sends the change to
        // clients, which can then render it.
        if (currentHas != has) {
            level.setBlock(worldPosition,
                    worldState.setValue(TimeManipulatorBlock.HAS_CATALYST, has),
                    Block.UPDATE_ALL);
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A single controller named "main" with a 3-tick transition between animations.
        controllers.add(new AnimationController<>(this, "main", 3, this::handleAnimation));
    }

    private PlayState handleAnimation(AnimationState<TimeManipulatorBlockEntity> state) {
        // Client-side only: the synced block-state drives the animation phase.
        boolean active = getBlockState().getValue(TimeManipulatorBlock.ACTIVE);
        var controller = state.getController();

        // Derived lazily on the client: an unopened machine plays OPENING, otherwise it jumps
        // straight to WORKING or IDLE without a start animation.
        if (phase == null) {
            if (!hasOpened) {
                phase = Phase.OPENING;
            } else {
                phase = active ? Phase.WORKING : Phase.IDLE;
            }
        }

        PlayState result;
        // STARTING and STOPPING can interrupt each other mid-animation when power flips; finished
        // PLAY_ONCE animations advance to WORKING or IDLE.
        switch (phase) {
            case OPENING -> {
                if (controller.hasAnimationFinished()) {
                    phase = Phase.IDLE;
                    result = PlayState.STOP;
                } else {
                    result = state.setAndContinue(OPEN_ANIM);
                }
            }
            case IDLE -> {
                if (active) {
                    phase = Phase.STARTING;
                    result = state.setAndContinue(START_ANIM);
                } else {
                    result = PlayState.STOP;
                }
            }
            case STARTING -> {
                if (!active) {
                    phase = Phase.STOPPING;
                    result = state.setAndContinue(STOP_ANIM);
                } else if (controller.hasAnimationFinished()) {
                    phase = Phase.WORKING;
                    result = state.setAndContinue(WORKING_ANIM);
                } else {
                    result = state.setAndContinue(START_ANIM);
                }
            }
            case WORKING -> {
                if (!active) {
                    phase = Phase.STOPPING;
                    result = state.setAndContinue(STOP_ANIM);
                } else {
                    result = state.setAndContinue(WORKING_ANIM);
                }
            }
            case STOPPING -> {
                if (active) {
                    phase = Phase.STARTING;
                    result = state.setAndContinue(START_ANIM);
                } else if (controller.hasAnimationFinished()) {
                    phase = Phase.IDLE;
                    result = PlayState.STOP;
                } else {
                    result = state.setAndContinue(STOP_ANIM);
                }
            }
            default -> result = PlayState.STOP;
        }

        // Drive the continuous active-loop sound from the phase transitions
        // (it follows the visual: start on STARTING, stop on STOPPING).
        if (level != null && level.isClientSide && phase != prevPhase) {
            // prevPhase starts null, so the first derived phase counts as a change, e.g. a machine
            // loaded as WORKING starts its loop sound.
            onPhaseChanged(prevPhase, phase);
            prevPhase = phase;
        }

        return result;
    }

    private void onPhaseChanged(Phase from, Phase to) {
        if (to == Phase.OPENING) {
            TimeManipulatorSounds.playOpening(worldPosition);
        }
        // STARTING and WORKING count as active, so STARTING to WORKING leaves the loop running,
        // while STOPPING back to STARTING restarts it.
        boolean wasActive = from == Phase.STARTING || from == Phase.WORKING;
        boolean isActive = to == Phase.STARTING || to == Phase.WORKING;
        if (!wasActive && isActive) {
            TimeManipulatorSounds.startActive(worldPosition);
        } else if (wasActive && !isActive) {
            TimeManipulatorSounds.stopActive(worldPosition);
        }
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }

    private final ContainerData containerData = new ContainerData() {
        @Override
        public int get(int index) {
            // Index 0 is RPM, 1 is the selected ordinal or -1, 2 is ACTIVE as 1/0, and 3 is the
            // cooldown clamped to the short range that container data syncs; writes are ignored.
            return switch (index) {
                case 0 -> (int) Math.abs(getSpeed());
                case 1 -> selectedEffect == null ? -1 : selectedEffect.ordinal();
                case 2 -> getBlockState().getValue(TimeManipulatorBlock.ACTIVE) ? 1 : 0;
                case 3 -> Math.min(effectCooldown, Short.MAX_VALUE);
                default -> 0;
            };
        }
        @Override public void set(int index, int value) { }
        @Override public int getCount() { return 4; }
    };

    @Override
    protected void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        super.write(tag, registries, clientPacket);
        // Effects are saved by ordinal, so the enum's order defines what saved data means.
        tag.putInt("SelectedIdx", selectedEffect == null ? -1 : selectedEffect.ordinal());
        tag.putInt("ActiveIdx", activeEffect == null ? -1 : activeEffect.ordinal());
        tag.putBoolean("HasOpened", hasOpened);
        tag.put("Inventory", inventory.serializeNBT(registries));
        // The frozen time, transition target and cooldown stay on the server and are left out of
        // client packets.
        if (!clientPacket) {
            tag.putLong("FrozenTime", frozenTime);
            tag.putLong("TimeTransitionTarget", timeTransitionTarget);
            tag.putInt("Cooldown", effectCooldown);
        }
    }

    @Override
    protected void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        super.read(tag, registries, clientPacket);
        // For non-packet reads only super.read runs; this class restores its saved fields in
        // loadAdditional.
        if (clientPacket) {
            selectedEffect = decodeEffect(tag, "SelectedIdx");
            activeEffect = decodeEffect(tag, "ActiveIdx");
            hasOpened = tag.getBoolean("HasOpened");
            inventory.deserializeNBT(registries, tag.getCompound("Inventory"));
            // Re-derive the animation phase from the synced state so it can
            // replay the open animation if it never finished opening.
            if (phase == Phase.OPENING) phase = null;
        }
    }

    @Override
    public void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // An absent inventory tag leaves the current contents in place.
        if (tag.contains("Inventory")) {
            inventory.deserializeNBT(registries, tag.getCompound("Inventory"));
        }
        catalystWasEmpty = inventory.getStackInSlot(SLOT_CATALYST).isEmpty();
        frozenTime = tag.getLong("FrozenTime");
        // A missing transition key falls back to -1 (none); a missing cooldown reads as 0.
        timeTransitionTarget = tag.contains("TimeTransitionTarget")
                ? tag.getLong("TimeTransitionTarget") : -1L;
        effectCooldown = tag.getInt("Cooldown");
        selectedEffect = decodeEffect(tag, "SelectedIdx");
        activeEffect = decodeEffect(tag, "ActiveIdx");
        hasOpened = tag.getBoolean("HasOpened");
    }

    private static ManipulatorEffect decodeEffect(CompoundTag tag, String key) {
        // A missing key or an out-of-range index, including -1, gives null.
        if (!tag.contains(key)) return null;
        int idx = tag.getInt(key);
        return (idx >= 0 && idx < ManipulatorEffect.values().length)
                ? ManipulatorEffect.values()[idx] : null;
    }

    @Override
    public void onChunkUnloaded() {
        super.onChunkUnloaded();
        // Stop the client-side active loop sound when the chunk unloads.
        if (level != null && level.isClientSide) {
            TimeManipulatorSounds.stopActive(worldPosition);
        }
    }

    /**
     * The handler is returned directly, so outside insertions still pass isItemValid and fire
     * onContentsChanged.
     */
    public ItemStackHandler getInventory() { return inventory; }
    public ContainerData getContainerData() { return containerData; }
}
