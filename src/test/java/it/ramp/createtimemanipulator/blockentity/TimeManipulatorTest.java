/*
 * Exercises the mod end to end inside the host that ModLoader boots. It covers registration,
 * config, in-world crafting, the redstone, catalyst and menu rules, how each effect moves time and
 * weather, client sync, saving, tooltips, rendering with sound, and the JEI and Ponder plugins.
 * Each test starts from a fresh server level with the block at POS and a player two blocks away.
 * Helpers stand in for the player's actions: right-clicks, screen clicks at computed button
 * positions and a redstone signal on the east neighbour.
 */
package it.ramp.createtimemanipulator.blockentity;

import static it.ramp.createtimemanipulator.block.TimeManipulatorBlock.*;
import static it.ramp.createtimemanipulator.effect.ManipulatorEffect.*;
import static org.junit.jupiter.api.Assertions.*;

import it.ramp.createtimemanipulator.compat.jei.CreateTimeManipulatorJeiPlugin;
import it.ramp.createtimemanipulator.effect.*;
import it.ramp.createtimemanipulator.registry.*;

import java.nio.file.*;
import java.util.*;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.*;

import net.createmod.ponder.api.scene.*;
import net.createmod.ponder.foundation.PonderIndex;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetTimePacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.items.ItemStackHandler;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

/** The jobs, with the mod loaded in the stand-in host as the game loads it. */
class TimeManipulatorTest {

    private static final BlockPos POS = new BlockPos(0, 64, 0);
    private ServerLevel level;
    private ServerPlayer player;

    @BeforeAll
    static void load() throws Exception {
        // ModLoader.MODS is static, so the mod is loaded only once per JVM even when several test
        // classes run.
        if (ModLoader.MODS.isEmpty()) ModLoader.load(Dist.CLIENT, Path.of("target"));
    }

    @BeforeEach
    void placeBlock() {
        level = new ServerLevel(new Level(true));
        player = new ServerPlayer(level);
        // Two blocks east of POS, inside the 8-block range that keeps the menu valid.
        player.setPos(2, 64, 0);
        level.setBlockAndUpdate(POS, ModBlocks.TIME_MANIPULATOR.get().defaultBlockState());
    }

    private static Item mechanism() { return BuiltInRegistries.ITEM.get(ResourceLocation.parse("create:precision_mechanism")); }
    private TimeManipulatorBlockEntity be() { return (TimeManipulatorBlockEntity) level.getBlockEntity(POS); }
    /**
     * level.client holds the client-side copy, which is what the goggles, the renderer and the
     * sounds read.
     */
    private TimeManipulatorBlockEntity clientBe() { return (TimeManipulatorBlockEntity) level.client.getBlockEntity(POS); }
    /**
     * The item handler capability queried with a null side, as a pipe would query it.
     */
    private ItemStackHandler pipe() { return Capabilities.ItemHandler.BLOCK.getCapability(be(), null); }
    private ItemStack catalyst(ManipulatorEffect e) { return new ItemStack(CatalystRegistry.getCatalystForEffect(e).get()); }
    private boolean is(BooleanProperty property) { return level.getBlockState(POS).getValue(property); }
    private void power(boolean on) { level.setSignal(POS.east(), on); }
    /**
     * Button centres: four columns 40 pixels apart from left + 28, with rows at top + 64 and top +
     * 87. For example, on a 320 by 240 screen ordinal 5 is at (140, 102).
     */
    private static int x(Screen s, ManipulatorEffect e) { return (s.width - 176) / 2 + 28 + e.ordinal() % 4 * 40; }
    private static int y(Screen s, ManipulatorEffect e) { return (s.height - 210) / 2 + (e.ordinal() < 4 ? 64 : 87); }
    private static List<String> strings(List<Component> lines) { return lines.stream().map(Component::getString).toList(); }

    private void rightClick(BlockPos pos, ItemStack held) {
        player.mainHand = held;
        player.useItemOn(pos);
    }

    /**
     * An empty hand opens the menu screen. Passing null skips the click, returning the screen with
     * the selection unchanged.
     */
    private Screen select(ManipulatorEffect e) {
        rightClick(POS, ItemStack.EMPTY);
        Screen screen = Minecraft.getInstance().screen;
        if (e != null) screen.mouseClicked(x(screen, e), y(screen, e), 0);
        return screen;
    }

    /**
     * Order matters. The effect is selected first because only the selected effect's catalyst is
     * accepted, and power comes last because selection locks while powered.
     */
    private void start(ManipulatorEffect e, float rpm) {
        select(e);
        rightClick(POS, catalyst(e));
        be().setSpeed(rpm);
        power(true);
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }

    private long lastTimeSent() {
        // Takes the newest packet sent to the player to be a time packet and reads its day time.
        return ((ClientboundSetTimePacket) player.connection.sent.get(player.connection.sent.size() - 1)).dayTime();
    }

    private GuiGraphics render(Screen screen, ManipulatorEffect hovered) {
        GuiGraphics graphics = new GuiGraphics();
        // Putting the mouse on a button makes the screen add that button's tooltip; null leaves
        // the mouse at the origin.
        screen.render(graphics, hovered == null ? 0 : x(screen, hovered), hovered == null ? 0 : y(screen, hovered), 0);
        return graphics;
    }

    private List<Component> goggles() {
        List<Component> tooltip = new ArrayList<>();
        clientBe().addToGoggleTooltip(tooltip, false);
        return tooltip;
    }

    @Test
    void loadingRegistersEverythingAlsoUnderTheOldId() {
        for (String path : List.of("time_manipulator", "sculk_manipulator")) {
            ResourceLocation id = ResourceLocation.fromNamespaceAndPath("createtimemanipulator", path);
            assertSame(ModBlocks.TIME_MANIPULATOR.get(), BuiltInRegistries.BLOCK.get(id));
            assertSame(ModBlocks.TIME_MANIPULATOR_ITEM.get(), BuiltInRegistries.ITEM.get(id));
            assertSame(ModBlockEntityTypes.TIME_MANIPULATOR.get(), BuiltInRegistries.BLOCK_ENTITY_TYPE.get(id));
            assertSame(ModMenuTypes.TIME_MANIPULATOR.get(), BuiltInRegistries.MENU.get(id));
        }
        for (var sound : List.of(ModSounds.MANIPULATOR_OPENING, ModSounds.MANIPULATOR_ACTIVE))
            assertSame(sound.get(), BuiltInRegistries.SOUND_EVENT.get(sound.getId()));
        // The block item appears in the functional blocks tab and not among the redstone blocks.
        assertEquals(List.of(ModBlocks.TIME_MANIPULATOR_ITEM.get()), ModLoader.TAB_CONTENTS.get(CreativeModeTabs.FUNCTIONAL_BLOCKS));
        assertEquals(List.of(), ModLoader.TAB_CONTENTS.get(CreativeModeTabs.REDSTONE_BLOCKS));
        // A pipe reaches the very handler the block entity stores its items in.
        assertSame(be().getInventory(), pipe());
        assertTrue(ModLoader.MODS.get("createtimemanipulator").getCustomExtension(IConfigScreenFactory.class).isPresent());
    }

    @Test
    void configSetsCatalystsRpmAndSlotLimitWithFallbacks(@TempDir Path dir) throws Exception {
        Files.createDirectories(dir.resolve("config"));
        // Each entry tests a different path. A valid id and rpm apply. An unknown item id and a
        // malformed id fall back to the default catalysts. An rpm of 0 falls back to 32.
        Files.writeString(dir.resolve("config/createtimemanipulator-common.toml"), """
                catalystRain = "create:precision_mechanism"
                rpmRain = 16
                catalystThunder = "minecraft:no_such_item"
                catalystClearWeather = "Not An Id"
                rpmSetDay = 0
                maxItemsPerSlot = 2
                """);
        try {
            ModLoader.loadConfigs(dir);
            assertEquals(RAIN, CatalystRegistry.lookup(mechanism()).get().effect());
            assertEquals(16, CatalystRegistry.getMinRpmForEffect(RAIN));
            assertSame(Items.LIGHTNING_ROD, CatalystRegistry.getCatalystForEffect(THUNDER).get());
            assertSame(Items.ICE, CatalystRegistry.getCatalystForEffect(CLEAR_WEATHER).get());
            assertEquals(32, CatalystRegistry.getMinRpmForEffect(SET_DAY));
            select(THUNDER);
            // With maxItemsPerSlot 2, five rods insert two and return a remainder of three.
            assertEquals(3, pipe().insertItem(0, new ItemStack(Items.LIGHTNING_ROD, 5), false).getCount());
        } finally {
            // Loading from a directory with no config restores the defaults, which the final check
            // confirms.
            ModLoader.loadConfigs(dir.resolve("none"));
        }
        assertSame(Items.WATER_BUCKET, CatalystRegistry.getCatalystForEffect(RAIN).get());
    }

    @Test
    void precisionMechanismTurnsASculkShriekerIntoTheBlock() {
        BlockPos shrieker = new BlockPos(5, 64, 0);
        level.setBlockAndUpdate(shrieker, Blocks.SCULK_SHRIEKER.defaultBlockState());
        // Ice leaves the shrieker alone; only the mechanism converts it.
        rightClick(shrieker, new ItemStack(Items.ICE));
        assertSame(Blocks.SCULK_SHRIEKER, level.getBlockState(shrieker).getBlock());
        ItemStack mechanisms = new ItemStack(mechanism(), 2);
        rightClick(shrieker, mechanisms);
        assertInstanceOf(TimeManipulatorBlockEntity.class, level.getBlockEntity(shrieker));
        player.creative = true;
        level.setBlockAndUpdate(shrieker, Blocks.SCULK_SHRIEKER.defaultBlockState());
        rightClick(shrieker, mechanisms);
        // From two mechanisms, the survival conversion took one and the creative one took none, so
        // one remains.
        assertEquals(1, mechanisms.getCount());
    }

    @Test
    void placedBlockFollowsRedstoneAndDropsItself() throws Exception {
        BlockPos pos = new BlockPos(4, 64, 0);
        // The signal is on before placement, so onPlace alone must switch the block on, giving
        // light level 7. Removing the signal drops it to 0 through neighborChanged.
        level.setSignal(pos.east(), true);
        level.setBlockAndUpdate(pos, ModBlocks.TIME_MANIPULATOR.get().defaultBlockState());
        assertEquals(7, level.getBlockState(pos).getLightEmission());
        level.setSignal(pos.east(), false);
        assertEquals(0, level.getBlockState(pos).getLightEmission());

        // Both the pickaxe tag and the loot table must name the block.
        for (String data : List.of("minecraft/tags/block/mineable/pickaxe", "createtimemanipulator/loot_table/blocks/time_manipulator"))
            assertTrue(new String(ResourceManager.getResource("data/" + data + ".json").openStream().readAllBytes())
                    .contains("\"createtimemanipulator:time_manipulator\""));
    }

    @Test
    void onlyTheSelectedCatalystGoesInAndComesBackOut() {
        select(RAIN);
        ItemStack ice = new ItemStack(Items.ICE), buckets = new ItemStack(Items.WATER_BUCKET, 2);
        // With RAIN selected, the ice is refused and only one of the two buckets goes in, leaving
        // one of each in hand.
        rightClick(POS, ice);
        rightClick(POS, buckets);
        assertEquals(List.of(1, 1), List.of(ice.getCount(), buckets.getCount()));
        assertTrue(is(HAS_CATALYST));

        // Sneaking with an empty hand pulls the bucket into the first inventory slot and clears
        // HAS_CATALYST.
        player.setShiftKeyDown(true);
        rightClick(POS, ItemStack.EMPTY);
        player.setShiftKeyDown(false);
        assertSame(Items.WATER_BUCKET, player.getInventory().items.get(0).getItem());
        assertFalse(is(HAS_CATALYST));

        player.creative = true;
        // In creative the bucket goes in without shrinking the held stack.
        rightClick(POS, buckets);
        assertEquals(1, buckets.getCount());
        // Changing the selection pushes the stored bucket out into the next inventory slot.
        select(THUNDER);
        assertSame(Items.WATER_BUCKET, player.getInventory().items.get(1).getItem());
        // Now only lightning rods are accepted; the pipe takes 64 of 70 and returns 6.
        assertEquals(1, pipe().insertItem(0, new ItemStack(Items.WATER_BUCKET), false).getCount());
        assertEquals(6, pipe().insertItem(0, new ItemStack(Items.LIGHTNING_ROD, 70), false).getCount());
    }

    @Test
    void screenShowsTheStateAndSelectsUnlessPowered() {
        // Opened without a click, the screen shows 0 RPM and no selection, and draws eight item
        // icons.
        Screen screen = select(null);
        GuiGraphics idle = render(screen, null);
        assertEquals(List.of("Time Manipulator", "container.inventory", "0 RPM", "No effect selected"), idle.strings);
        assertEquals(8, idle.items.size());
        // Hovering a button lists its catalyst, name, RPM need and whether it runs continuously.
        assertEquals(List.of("item.minecraft.nether_star", "Freeze Time", "Requires 256 RPM", "Continuous"),
                strings(render(screen, FREEZE_TIME).tooltips.get(0)));

        screen.mouseClicked(x(screen, CLEAR_WEATHER), y(screen, CLEAR_WEATHER), 0);
        assertTrue(render(screen, null).strings.contains("Clear Weather"));
        power(true);
        level.tick();
        screen.mouseClicked(x(screen, THUNDER), y(screen, THUNDER), 0);
        // The click while powered is refused, so the selection stays on clear weather and the
        // tooltip explains the lock.
        assertSame(CLEAR_WEATHER, be().selectedEffect);
        assertEquals(List.of("Locked while powered by redstone"), strings(render(screen, THUNDER).tooltips.get(0)));
    }

    @Test
    void rainStartsOncePerCatalystFastEnoughAndClearWeatherCoolsDown() {
        start(RAIN, 63);
        // 63 RPM is too slow: three ticks pass with no rain. At 64, one tick starts it.
        tick(3);
        assertFalse(level.isRaining());
        be().setSpeed(64);
        level.tick();
        // Clearing the sky by hand and ticking again shows the single catalyst was spent, so rain
        // starts once per catalyst.
        level.setWeatherParameters(6000, 0, false, false);
        tick(3);
        assertFalse(level.isRaining());
        // A fresh catalyst starts rain again on the next tick.
        rightClick(POS, catalyst(RAIN));
        level.tick();
        assertTrue(level.isRaining());

        // Power goes off first because selection is locked while powered. While unpowered, the
        // inserted ice does nothing for three ticks.
        power(false);
        select(CLEAR_WEATHER);
        pipe().insertItem(0, new ItemStack(Items.ICE, 2), false);
        tick(3);
        assertTrue(level.isRaining());
        power(true);
        level.tick();
        assertFalse(level.isRaining());
        // With rain forced back on, clear weather waits out a cooldown: still raining after 100
        // ticks, cleared by the second ice on the 101st.
        level.setWeatherParameters(0, 6000, true, false);
        tick(100);
        assertTrue(level.isRaining());
        level.tick();
        assertFalse(level.isRaining());
    }

    @Test
    void setNightAndSetDayRunTimeForwardWhenDueAndSendIt() {
        start(SET_NIGHT, 64);
        // From day time 0, one tick gives 501.
        level.tick();
        assertEquals(501, level.getDayTime());
        // After 40 more ticks, the last time sent to the player is 18000.
        tick(40);
        assertEquals(18000, lastTimeSent());

        placeBlock();
        level.setDayTime(1000);
        // Starting at 1000, three ticks give 1003, one per tick, so SET_DAY leaves the time alone
        // here.
        start(SET_DAY, 32);
        tick(3);
        assertEquals(1003, level.getDayTime());
        // From 20000 it runs forward to 30000 rather than back, crossing into the next 24000-tick
        // day, and the player receives that time.
        level.setDayTime(20000);
        tick(30);
        assertEquals(30000, lastTimeSent());
    }

    @Test
    void freezeHoldsTimeUntilPowerIsLostAndPerpetualDayStopsRain() {
        level.setDayTime(5000);
        // Freezing lets one tick through each time it starts: over ten ticks, 5000 becomes 5001.
        start(FREEZE_TIME, 256);
        tick(10);
        assertEquals(5001, level.getDayTime());
        // Trace: with the catalyst out, two free ticks reach 5003. Once it is back in, one tick
        // slips through before time holds, giving 5004.
        player.setShiftKeyDown(true);
        rightClick(POS, ItemStack.EMPTY);
        player.setShiftKeyDown(false);
        tick(2);
        rightClick(POS, catalyst(FREEZE_TIME));
        tick(2);
        assertEquals(5004, level.getDayTime());
        // Zero speed gives two free ticks, and restarting lets one more through, giving 5007.
        // Losing power releases time, and two ticks reach 5009.
        be().setSpeed(0);
        tick(2);
        be().setSpeed(256);
        tick(2);
        assertEquals(5007, level.getDayTime());
        power(false);
        tick(2);
        assertEquals(5009, level.getDayTime());

        placeBlock();
        level.setWeatherParameters(0, 6000, true, false);
        // Over 20 ticks from 0, perpetual day brings the day time to 6000 and ends the rain.
        start(PERPETUAL_DAY, 128);
        tick(20);
        assertEquals(6000, level.getDayTime());
        assertFalse(level.isRaining());
    }

    @Test
    void gogglesOnTheClientShowRpmEffectInForceAndCatalyst() {
        // With nothing running, the client copy shows 0 RPM and Idle.
        assertEquals(List.of(" Time Manipulator", "   0 RPM", "   Idle"), strings(goggles()));
        start(FREEZE_TIME, 256);
        assertEquals(List.of(" Time Manipulator", "   256 RPM", "   Freeze Time", "   Catalyst: item.minecraft.nether_star x1"),
                strings(goggles()));
        // The effect line is yellow right after start, before any server tick, and green once a
        // tick has run.
        assertEquals(List.of(ChatFormatting.YELLOW), goggles().get(2).getSiblings().get(0).getStyle());
        level.tick();
        assertEquals(List.of(ChatFormatting.GREEN), goggles().get(2).getSiblings().get(0).getStyle());
    }

    @Test
    void savingKeepsTheStateAndTheClientCopyFollows() {
        start(FREEZE_TIME, 256);
        // A second catalyst through the pipe makes the stored stack two.
        pipe().insertItem(0, catalyst(FREEZE_TIME), false);
        level.setDayTime(5000);
        tick(3);
        // Three ticks are enough for the running effect to reach the client copy.
        assertSame(FREEZE_TIME, clientBe().activeEffect);

        // Saving, placing a fresh block and loading into it must restore the selection and both
        // catalysts.
        var saved = be().saveWithoutMetadata(null);
        placeBlock();
        be().loadWithComponents(saved, null);
        assertSame(FREEZE_TIME, be().selectedEffect);
        assertEquals(2, be().getInventory().getStackInSlot(0).getCount());
        power(true);
        tick(2);
        assertEquals(5001, level.getDayTime());
    }

    @Test
    void itemTooltipAsksForShiftThenShowsThreeLines() {
        List<Component> tooltip = new ArrayList<>();
        // Without Shift only the hint line is added; the second call, with Shift held, adds the
        // three detail lines.
        ModBlocks.TIME_MANIPULATOR_ITEM.get().appendHoverText(null, null, tooltip, null);
        Screen.shiftDown = true;
        ModBlocks.TIME_MANIPULATOR_ITEM.get().appendHoverText(null, null, tooltip, null);
        // shiftDown is static, so it is reset for the tests that follow.
        Screen.shiftDown = false;
        assertEquals(List.of("Hold [Shift] for details", "Spin it with a shaft and feed it a catalyst",
                "Pick the effect in its screen", "A redstone signal starts it"), strings(tooltip));
    }

    @Test
    @SuppressWarnings("unchecked")
    void rendererAnimatesWithPowerAndTheHumFollows() {
        // The registered provider is applied with a null context to obtain the renderer.
        var renderer = ((java.util.function.Function<Object, TimeManipulatorRenderer>)
                BlockEntityRenderers.PROVIDERS.get(ModBlockEntityTypes.TIME_MANIPULATOR.get())).apply(null);
        List<SoundInstance> playing = Minecraft.getInstance().getSoundManager().playing;
        playing.clear();
        List<String> animations = new ArrayList<>();
        // Each frame renders the client copy and records the controller's current animation name,
        // but only when it differs from the last one recorded, so the list holds each change once.
        Runnable frame = () -> {
            renderer.render(clientBe(), 0);
            var current = clientBe().getAnimatableInstanceCache().getManagerForId(POS.hashCode())
                    .getAnimationControllers().get(0).getCurrentRawAnimation();
            String name = current == null ? "none" : current.getAnimationStages().get(0).animationName();
            if (animations.isEmpty() || !animations.get(animations.size() - 1).equals(name)) animations.add(name);
        };

        // 45 unpowered frames, with a tick between each, show the sleeping glow mask and start the
        // opening sound.
        for (int i = 0; i < 45; i++, level.tick()) frame.run();
        assertTrue(renderer.textures.get(1).getPath().endsWith("sleeping_glowmask.png"));
        assertEquals(ModSounds.MANIPULATOR_OPENING.getId(), playing.get(0).getLocation());
        power(true);
        for (int i = 0; i < 25; i++, level.tick()) frame.run();
        assertTrue(renderer.textures.get(0).getPath().endsWith("active.png"));
        SoundInstance hum = playing.get(1);
        // Standing four blocks above the block centre at y 64.5, the hum plays at volume 0.3 after
        // a sound tick.
        player.setPos(0.5, 68.5, 0.5);
        Minecraft.getInstance().getSoundManager().tick();
        assertEquals(0.3f, hum.getVolume(), 1e-6);

        // Losing power plays the stopping animation and ends the hum; powering again starts a new
        // active sound.
        power(false);
        frame.run();
        assertEquals(List.of("opening", "none", "starting", "working", "stopping"), animations);
        assertFalse(playing.contains(hum));
        power(true);
        frame.run();
        assertEquals(ModSounds.MANIPULATOR_ACTIVE.getId(), playing.get(1).getLocation());
        // Unloading the chunk stops that sound, leaving one playing.
        clientBe().onChunkUnloaded();
        assertEquals(1, playing.size());

        // The item renderer's texture must resolve to an existing asset.
        ModBlocks.TIME_MANIPULATOR_ITEM.get().createGeoRenderer(provider -> ResourceManager.getAsset(
                ((TimeManipulatorItemRenderer) provider.getGeoItemRenderer()).getGeoModel().getTextureResource(null)));
    }

    @Test
    @SuppressWarnings("unchecked")
    void jeiShowsShriekerAndMechanismMakingTheBlock() {
        var plugin = new CreateTimeManipulatorJeiPlugin();
        var categories = new IRecipeCategoryRegistration();
        var recipes = new IRecipeRegistration();
        plugin.registerCategories(categories);
        plugin.registerRecipes(recipes);

        var category = (IRecipeCategory<Object>) categories.categories.get(0);
        var layout = new IRecipeLayoutBuilder();
        // The single recipe is laid out as shrieker, mechanism, then block item, with a tooltip on
        // the mechanism slot.
        category.setRecipe(layout, recipes.recipes.get(category.getRecipeType()).get(0), null);
        assertEquals(List.of(Items.SCULK_SHRIEKER, mechanism(), ModBlocks.TIME_MANIPULATOR_ITEM.get()),
                layout.slots.stream().map(slot -> slot.stacks.get(0).getItem()).toList());
        assertEquals("The Precision Mechanism is consumed", layout.slots.get(1).tooltip.get(0).getString());
        var catalysts = new IRecipeCatalystRegistration();
        plugin.registerRecipeCatalysts(catalysts);
        // The block item is registered as the category's catalyst.
        assertSame(ModBlocks.TIME_MANIPULATOR_ITEM.get(), catalysts.catalysts.get(category.getRecipeType()).get(0).getItem());
    }

    @Test
    void ponderStoryboardIsRegisteredForTheBlockAndRuns() {
        List<SceneBuilder> scenes = new ArrayList<>();
        // Each plugin's registration callback checks the block id and runs the storyboard into a
        // recording SceneBuilder.
        PonderIndex.getAllPlugins().forEach(plugin -> plugin.registerScenes((block, schematic, storyBoard) -> {
            assertEquals(ModBlocks.TIME_MANIPULATOR.getId(), block);
            scenes.add(new SceneBuilder());
            storyBoard.accept(scenes.get(0), new SceneBuildingUtil());
        }));
        assertEquals(5, scenes.get(0).texts.size());
    }
}
