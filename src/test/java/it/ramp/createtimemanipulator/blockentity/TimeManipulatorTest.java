package it.ramp.createtimemanipulator.blockentity;

import static it.ramp.createtimemanipulator.effect.ManipulatorEffect.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonPrimitive;

import it.ramp.createtimemanipulator.block.TimeManipulatorBlock;
import it.ramp.createtimemanipulator.compat.jei.CreateTimeManipulatorJeiPlugin;
import it.ramp.createtimemanipulator.effect.CatalystRegistry;
import it.ramp.createtimemanipulator.effect.ManipulatorEffect;
import it.ramp.createtimemanipulator.registry.ModBlockEntityTypes;
import it.ramp.createtimemanipulator.registry.ModBlocks;
import it.ramp.createtimemanipulator.registry.ModMenuTypes;
import it.ramp.createtimemanipulator.registry.ModSounds;
import it.ramp.createtimemanipulator.screen.TimeManipulatorScreen;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import mezz.jei.api.JeiPlugin;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.createmod.ponder.api.scene.SceneBuilder;
import net.createmod.ponder.api.scene.SceneBuildingUtil;
import net.createmod.ponder.foundation.PonderIndex;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetTimePacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.items.ItemStackHandler;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The jobs of the mod, run in the stand-in host as the game runs them: the mod loaded by the loader, the
 * block placed in a server level with its client copy, and a player right-clicking and clicking its screen.
 */
class TimeManipulatorTest {

    private static final String MODID = "createtimemanipulator";
    private static final BlockPos POS = new BlockPos(0, 64, 0);
    private ServerLevel level;
    private ServerPlayer player;

    @BeforeAll
    static void load() throws Exception {
        if (ModLoader.MODS.isEmpty()) ModLoader.load(Dist.CLIENT, Path.of("target"));
    }

    @BeforeEach
    void placeBlock() {
        level = new ServerLevel(new Level(true));
        player = new ServerPlayer(level);
        player.setPos(2, 64, 0);
        level.setBlockAndUpdate(POS, ModBlocks.TIME_MANIPULATOR.get().defaultBlockState());
    }

    private TimeManipulatorBlockEntity be() { return (TimeManipulatorBlockEntity) level.getBlockEntity(POS); }
    private TimeManipulatorBlockEntity clientBe() { return (TimeManipulatorBlockEntity) level.client.getBlockEntity(POS); }
    private ItemStack catalyst(ManipulatorEffect effect) { return new ItemStack(CatalystRegistry.getCatalystForEffect(effect).get()); }
    private ItemStackHandler itemHandler() { return Capabilities.ItemHandler.BLOCK.getCapability(be(), null); }

    private void rightClick(ItemStack held) {
        player.mainHand = held;
        player.useItemOn(POS);
    }

    private TimeManipulatorScreen openScreen() {
        rightClick(ItemStack.EMPTY);
        return (TimeManipulatorScreen) Minecraft.getInstance().screen;
    }

    private static int buttonX(Screen screen, ManipulatorEffect effect) { return (screen.width - 176) / 2 + 28 + effect.ordinal() % 4 * 40; }
    private static int buttonY(Screen screen, ManipulatorEffect effect) { return (screen.height - 210) / 2 + (effect.ordinal() < 4 ? 64 : 87); }

    private void select(ManipulatorEffect effect) {
        Screen screen = openScreen();
        screen.mouseClicked(buttonX(screen, effect), buttonY(screen, effect), 0);
    }

    /** Selected, catalyst in, spinning and powered. */
    private void start(ManipulatorEffect effect, float rpm) {
        select(effect);
        rightClick(catalyst(effect));
        be().setSpeed(rpm);
        level.setSignal(POS.east(), true);
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }

    private long lastTimeSent() {
        List<Object> sent = player.connection.sent;
        return ((ClientboundSetTimePacket) sent.get(sent.size() - 1)).dayTime();
    }

    private static List<String> strings(List<Component> lines) { return lines.stream().map(Component::getString).toList(); }

    private GuiGraphics render(Screen screen, int mouseX, int mouseY) {
        GuiGraphics graphics = new GuiGraphics();
        screen.render(graphics, mouseX, mouseY, 0);
        return graphics;
    }

    // 1. Loading

    @Test
    void loadingRegistersTheBlockUnderItsOldIdTooAndOnTheClient() {
        for (String path : List.of("time_manipulator", "sculk_manipulator")) {
            ResourceLocation id = ResourceLocation.fromNamespaceAndPath(MODID, path);
            assertSame(ModBlocks.TIME_MANIPULATOR.get(), BuiltInRegistries.BLOCK.get(id));
            assertSame(ModBlocks.TIME_MANIPULATOR_ITEM.get(), BuiltInRegistries.ITEM.get(id));
            assertSame(ModBlockEntityTypes.TIME_MANIPULATOR.get(), BuiltInRegistries.BLOCK_ENTITY_TYPE.get(id));
            assertSame(ModMenuTypes.TIME_MANIPULATOR.get(), BuiltInRegistries.MENU.get(id));
        }
        assertNotNull(BuiltInRegistries.SOUND_EVENT.get(ModSounds.MANIPULATOR_OPENING.getId()));
        assertNotNull(BuiltInRegistries.SOUND_EVENT.get(ModSounds.MANIPULATOR_ACTIVE.getId()));
        assertEquals(List.of(ModBlocks.TIME_MANIPULATOR_ITEM.get()), ModLoader.TAB_CONTENTS.get(CreativeModeTabs.FUNCTIONAL_BLOCKS));
        assertEquals(List.of(), ModLoader.TAB_CONTENTS.get(CreativeModeTabs.REDSTONE_BLOCKS));
        assertSame(be().getInventory(), itemHandler());
        assertTrue(ModLoader.MODS.get(MODID).getCustomExtension(IConfigScreenFactory.class).isPresent());
        assertTrue(BlockEntityRenderers.PROVIDERS.containsKey(ModBlockEntityTypes.TIME_MANIPULATOR.get()));
    }

    // 2. Configuration, and the catalyst lookups it rebuilds

    @Test
    void configSetsCatalystsAndRpmFallingBackToDefaults(@TempDir Path gameDir) throws Exception {
        Files.createDirectories(gameDir.resolve("config"));
        Files.writeString(gameDir.resolve("config/createtimemanipulator-common.toml"), """
                catalystRain = "create:precision_mechanism"
                rpmRain = 16
                catalystThunder = "minecraft:no_such_item"
                catalystClearWeather = "Not An Id"
                rpmSetDay = 0
                maxItemsPerSlot = 2
                """);
        try {
            ModLoader.loadConfigs(gameDir);
            Item mechanism = BuiltInRegistries.ITEM.get(ResourceLocation.parse("create:precision_mechanism"));
            assertEquals(Optional.of(RAIN), CatalystRegistry.lookup(mechanism).map(CatalystRegistry.Entry::effect));
            assertEquals(16, CatalystRegistry.getMinRpmForEffect(RAIN));
            assertEquals(Optional.of(Items.LIGHTNING_ROD), CatalystRegistry.getCatalystForEffect(THUNDER));
            assertEquals(Optional.of(Items.ICE), CatalystRegistry.getCatalystForEffect(CLEAR_WEATHER));
            assertEquals(32, CatalystRegistry.getMinRpmForEffect(SET_DAY));
            assertFalse(CatalystRegistry.isCatalyst(Items.WATER_BUCKET));
            select(THUNDER);
            assertEquals(3, itemHandler().insertItem(0, new ItemStack(Items.LIGHTNING_ROD, 5), false).getCount());
        } finally {
            ModLoader.loadConfigs(gameDir.resolve("none"));
        }
        assertEquals(Optional.of(Items.WATER_BUCKET), CatalystRegistry.getCatalystForEffect(RAIN));
        assertEquals(64, CatalystRegistry.getMinRpmForEffect(RAIN));
    }

    // 3. Obtaining

    @Test
    void precisionMechanismTurnsASculkShriekerIntoTheBlock() {
        BlockPos shrieker = new BlockPos(5, 64, 0);
        level.setBlockAndUpdate(shrieker, Blocks.SCULK_SHRIEKER.defaultBlockState());
        player.mainHand = new ItemStack(Items.ICE);
        player.useItemOn(shrieker);
        assertSame(Blocks.SCULK_SHRIEKER, level.getBlockState(shrieker).getBlock());

        ItemStack mechanisms = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("create:precision_mechanism")), 2);
        player.mainHand = mechanisms;
        player.useItemOn(shrieker);
        assertSame(ModBlocks.TIME_MANIPULATOR.get(), level.getBlockState(shrieker).getBlock());
        assertInstanceOf(TimeManipulatorBlockEntity.class, level.getBlockEntity(shrieker));
        assertEquals(1, mechanisms.getCount());

        player.creative = true;
        level.setBlockAndUpdate(shrieker, Blocks.SCULK_SHRIEKER.defaultBlockState());
        player.useItemOn(shrieker);
        assertEquals(1, mechanisms.getCount());
    }

    // 4. Placing and power

    @Test
    void blockReadsRedstoneWhenPlacedAndOnChangesAndDropsItself() {
        BlockPos powered = new BlockPos(4, 64, 0);
        level.setSignal(powered.east(), true);
        level.setBlockAndUpdate(powered, ModBlocks.TIME_MANIPULATOR.get().defaultBlockState());
        assertTrue(level.getBlockState(powered).getValue(TimeManipulatorBlock.ACTIVE));
        assertEquals(7, level.getBlockState(powered).getLightEmission());
        level.setSignal(powered.east(), false);
        assertFalse(level.getBlockState(powered).getValue(TimeManipulatorBlock.ACTIVE));
        assertEquals(0, level.getBlockState(powered).getLightEmission());

        String id = MODID + ":time_manipulator";
        assertTrue(ResourceManager.readJson(ResourceManager.getResource("data/minecraft/tags/block/mineable/pickaxe.json"))
                .getAsJsonArray("values").contains(new JsonPrimitive(id)));
        assertEquals(id, ResourceManager.readJson(ResourceManager.getResource("data/" + MODID + "/loot_table/blocks/time_manipulator.json"))
                .getAsJsonArray("pools").get(0).getAsJsonObject().getAsJsonArray("entries").get(0).getAsJsonObject().get("name").getAsString());
    }

    // 5. The catalyst

    @Test
    void onlyTheSelectedEffectsCatalystGoesInAndComesBack() {
        select(RAIN);
        ItemStack ice = new ItemStack(Items.ICE);
        rightClick(ice);
        assertEquals(1, ice.getCount());
        assertTrue(be().getInventory().getStackInSlot(0).isEmpty());

        ItemStack buckets = new ItemStack(Items.WATER_BUCKET, 2);
        rightClick(buckets);
        assertEquals(1, buckets.getCount());
        assertTrue(level.getBlockState(POS).getValue(TimeManipulatorBlock.HAS_CATALYST));

        player.setShiftKeyDown(true);
        rightClick(ItemStack.EMPTY);
        assertSame(Items.WATER_BUCKET, player.getInventory().items.get(0).getItem());
        assertFalse(level.getBlockState(POS).getValue(TimeManipulatorBlock.HAS_CATALYST));
        player.setShiftKeyDown(false);

        player.creative = true;
        rightClick(buckets);
        assertEquals(1, buckets.getCount());
        select(THUNDER);
        assertSame(Items.WATER_BUCKET, player.getInventory().items.get(1).getItem());
        assertTrue(be().getInventory().getStackInSlot(0).isEmpty());

        assertEquals(1, itemHandler().insertItem(0, new ItemStack(Items.WATER_BUCKET), false).getCount());
        assertEquals(6, itemHandler().insertItem(0, new ItemStack(Items.LIGHTNING_ROD, 70), false).getCount());
    }

    // 6. Choosing the effect

    @Test
    void screenShowsTheStateAndSelectsTheClickedEffectUnlessPowered() {
        Screen screen = openScreen();
        GuiGraphics idle = render(screen, 0, 0);
        assertEquals(List.of("Time Manipulator", "container.inventory", "0 RPM", "No effect selected"), idle.strings);
        assertEquals(8, idle.items.size());
        assertEquals(List.of("item.minecraft.nether_star", "Freeze Time", "Requires 256 RPM", "Continuous"),
                strings(render(screen, buttonX(screen, FREEZE_TIME), buttonY(screen, FREEZE_TIME)).tooltips.get(0)));

        screen.mouseClicked(buttonX(screen, CLEAR_WEATHER), buttonY(screen, CLEAR_WEATHER), 0);
        assertSame(CLEAR_WEATHER, be().selectedEffect);
        assertTrue(render(screen, 0, 0).strings.contains("Clear Weather"));

        level.setSignal(POS.east(), true);
        level.tick();
        screen.mouseClicked(buttonX(screen, THUNDER), buttonY(screen, THUNDER), 0);
        assertSame(CLEAR_WEATHER, be().selectedEffect);
        assertEquals(List.of("Locked while powered by redstone"),
                strings(render(screen, buttonX(screen, THUNDER), buttonY(screen, THUNDER)).tooltips.get(0)));
    }

    // 7. Weather

    @Test
    void rainStartsOncePerCatalystAndOnlyFastEnough() {
        start(RAIN, 63);
        tick(3);
        assertFalse(level.isRaining());
        be().setSpeed(64);
        level.tick();
        assertTrue(level.isRaining());
        assertFalse(level.getBlockState(POS).getValue(TimeManipulatorBlock.HAS_CATALYST));

        level.setWeatherParameters(6000, 0, false, false);
        tick(3);
        assertFalse(level.isRaining());
        rightClick(catalyst(RAIN));
        level.tick();
        assertTrue(level.isRaining());
    }

    @Test
    void clearWeatherClearsRainThenCoolsDownAndNeedsPower() {
        start(CLEAR_WEATHER, 32);
        itemHandler().insertItem(0, catalyst(CLEAR_WEATHER), false);
        level.setSignal(POS.east(), false);
        level.setWeatherParameters(0, 6000, true, false);
        tick(3);
        assertTrue(level.isRaining());

        level.setSignal(POS.east(), true);
        level.tick();
        assertFalse(level.isRaining());
        level.setWeatherParameters(0, 6000, true, false);
        tick(100);
        assertTrue(level.isRaining());
        level.tick();
        assertFalse(level.isRaining());
    }

    // 8. Time

    @Test
    void setNightRunsTimeForwardToMidnightAndSendsItToPlayers() {
        start(SET_NIGHT, 64);
        level.tick();
        assertEquals(501, level.getDayTime());
        tick(40);
        assertEquals(18000, lastTimeSent());
        assertTrue(be().getInventory().getStackInSlot(0).isEmpty());
    }

    @Test
    void setDayWaitsForNightThenRunsPastMidnightToNoon() {
        level.setDayTime(1000);
        start(SET_DAY, 32);
        tick(3);
        assertEquals(1003, level.getDayTime());
        assertFalse(be().getInventory().getStackInSlot(0).isEmpty());

        level.setDayTime(20000);
        tick(30);
        assertEquals(30000, lastTimeSent());
    }

    @Test
    void freezeTimeHoldsTheTimeUntilPowerIsLost() {
        level.setDayTime(5000);
        start(FREEZE_TIME, 256);
        tick(10);
        assertEquals(5001, level.getDayTime());
        level.setSignal(POS.east(), false);
        tick(2);
        assertEquals(5003, level.getDayTime());
    }

    @Test
    void perpetualDayRunsToNoonHoldsItAndStopsRain() {
        level.setWeatherParameters(0, 6000, true, false);
        start(PERPETUAL_DAY, 128);
        tick(20);
        assertEquals(6000, level.getDayTime());
        assertFalse(level.isRaining());
    }

    // 9. Goggles, on the client's copy

    @Test
    void gogglesShowNameRpmEffectInForceAndCatalyst() {
        List<Component> tooltip = new ArrayList<>();
        clientBe().addToGoggleTooltip(tooltip, false);
        assertEquals(List.of(" Time Manipulator", "   0 RPM", "   Idle"), strings(tooltip));

        start(FREEZE_TIME, 256);
        level.setSignal(POS.east(), false);
        tooltip.clear();
        clientBe().addToGoggleTooltip(tooltip, false);
        assertEquals(List.of(" Time Manipulator", "   256 RPM", "   Freeze Time", "   Catalyst: item.minecraft.nether_star x1"),
                strings(tooltip));
        assertEquals(List.of(ChatFormatting.YELLOW), tooltip.get(2).getSiblings().get(0).getStyle());

        level.setSignal(POS.east(), true);
        level.tick();
        tooltip.clear();
        clientBe().addToGoggleTooltip(tooltip, false);
        assertEquals(List.of(ChatFormatting.GREEN), tooltip.get(2).getSiblings().get(0).getStyle());
    }

    // 10. Saving and syncing

    @Test
    void savingKeepsTheStateAndTheClientCopyFollows() {
        start(FREEZE_TIME, 256);
        itemHandler().insertItem(0, catalyst(FREEZE_TIME), false);
        level.setDayTime(5000);
        tick(3);
        assertSame(FREEZE_TIME, clientBe().selectedEffect);
        assertSame(FREEZE_TIME, clientBe().activeEffect);

        var saved = be().saveWithoutMetadata(null);
        placeBlock();
        be().loadWithComponents(saved, null);
        assertSame(FREEZE_TIME, be().selectedEffect);
        assertSame(FREEZE_TIME, be().activeEffect);
        assertEquals(2, be().getInventory().getStackInSlot(0).getCount());
        level.setSignal(POS.east(), true);
        level.setDayTime(9000);
        tick(2);
        assertEquals(5001, level.getDayTime());
    }

    // 11. Item tooltip

    @Test
    void itemTooltipAsksForShiftThenShowsThreeLines() {
        List<Component> tooltip = new ArrayList<>();
        ModBlocks.TIME_MANIPULATOR_ITEM.get().appendHoverText(null, null, tooltip, null);
        assertEquals(List.of("Hold [Shift] for details"), strings(tooltip));
        Screen.shiftDown = true;
        tooltip.clear();
        ModBlocks.TIME_MANIPULATOR_ITEM.get().appendHoverText(null, null, tooltip, null);
        Screen.shiftDown = false;
        assertEquals(3, tooltip.size());
        assertFalse(strings(tooltip).contains("item.createtimemanipulator.time_manipulator.tooltip.line3"));
    }

    // 12. Look and sound

    @Test
    @SuppressWarnings("unchecked")
    void rendererAnimatesWithPowerAndTheHumFollows() {
        var renderer = ((net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider<TimeManipulatorBlockEntity>)
                BlockEntityRenderers.PROVIDERS.get(ModBlockEntityTypes.TIME_MANIPULATOR.get())).create(null);
        var textures = ((TimeManipulatorRenderer) renderer).textures;
        SoundManager sounds = Minecraft.getInstance().getSoundManager();
        sounds.played.clear();
        sounds.playing.clear();
        ResourceLocation active = ModSounds.MANIPULATOR_ACTIVE.getId();
        List<String> animations = new ArrayList<>();
        Runnable frame = () -> {
            renderer.render(clientBe(), 0);
            var current = clientBe().getAnimatableInstanceCache().getManagerForId(POS.hashCode())
                    .getAnimationControllers().get(0).getCurrentRawAnimation();
            String name = current == null ? "none" : current.getAnimationStages().get(0).animationName();
            if (animations.isEmpty() || !animations.get(animations.size() - 1).equals(name)) animations.add(name);
        };

        for (int i = 0; i < 45; i++, level.tick()) frame.run();
        assertEquals(List.of(MODID + ":textures/block/time_manipulator_sleeping.png",
                MODID + ":textures/block/time_manipulator_sleeping_glowmask.png"), textures.stream().map(Object::toString).toList());
        level.setSignal(POS.east(), true);
        for (int i = 0; i < 25; i++, level.tick()) frame.run();
        SoundInstance hum = sounds.playing.get(1);
        assertEquals(active, hum.getLocation());
        sounds.tick();
        assertEquals(0.6f * (1 - (float) Math.sqrt(1.5 * 1.5 + 0.5 * 0.5 * 2) / 8), hum.getVolume(), 1e-6);
        player.setPos(9, 64, 0);
        sounds.tick();
        assertEquals(0, hum.getVolume());
        assertTrue(textures.get(0).getPath().endsWith("active.png"));

        level.setSignal(POS.east(), false);
        frame.run();
        assertEquals(List.of("opening", "none", "starting", "working", "stopping"), animations);
        assertFalse(sounds.playing.contains(hum));
        assertEquals(List.of(ModSounds.MANIPULATOR_OPENING.getId(), active),
                sounds.played.stream().map(SoundInstance::getLocation).toList());

        level.setSignal(POS.east(), true);
        frame.run();
        assertEquals(active, sounds.playing.get(1).getLocation());
        clientBe().onChunkUnloaded();
        assertEquals(1, sounds.playing.size());

        List<Object> itemRenderers = new ArrayList<>();
        ModBlocks.TIME_MANIPULATOR_ITEM.get().createGeoRenderer(provider -> itemRenderers.add(provider.getGeoItemRenderer()));
        var itemModel = ((TimeManipulatorItemRenderer) itemRenderers.get(0)).getGeoModel();
        ResourceManager.getAsset(itemModel.getModelResource(null));
        ResourceManager.getAsset(itemModel.getTextureResource(null));
    }

    // 13. JEI

    @Test
    @SuppressWarnings("unchecked")
    void jeiCategoryShowsShriekerAndMechanismMakingTheBlock() {
        assertTrue(CreateTimeManipulatorJeiPlugin.class.isAnnotationPresent(JeiPlugin.class));
        CreateTimeManipulatorJeiPlugin plugin = new CreateTimeManipulatorJeiPlugin();
        IRecipeCategoryRegistration categories = new IRecipeCategoryRegistration();
        IRecipeRegistration recipes = new IRecipeRegistration();
        IRecipeCatalystRegistration catalysts = new IRecipeCatalystRegistration();
        plugin.registerCategories(categories);
        plugin.registerRecipes(recipes);
        plugin.registerRecipeCatalysts(catalysts);

        IRecipeCategory<Object> category = (IRecipeCategory<Object>) categories.categories.get(0);
        assertEquals("Obtain Time Manipulator", category.getTitle().getString());
        IRecipeLayoutBuilder layout = new IRecipeLayoutBuilder();
        category.setRecipe(layout, recipes.recipes.get(category.getRecipeType()).get(0), null);
        assertEquals(List.of("minecraft:sculk_shrieker", "create:precision_mechanism", MODID + ":time_manipulator"),
                layout.slots.stream().map(slot -> BuiltInRegistries.ITEM.getKey(slot.stacks.get(0).getItem()).toString()).toList());
        assertEquals(List.of("Right-click a Sculk Shrieker with a Precision Mechanism", "The Precision Mechanism is consumed"),
                layout.slots.subList(0, 2).stream().map(slot -> slot.tooltip.get(0).getString()).toList());
        assertSame(ModBlocks.TIME_MANIPULATOR_ITEM.get(), catalysts.catalysts.get(category.getRecipeType()).get(0).getItem());
    }

    // 14. Ponder

    @Test
    void ponderStoryboardIsRegisteredForTheBlockAndRuns() {
        List<SceneBuilder> scenes = new ArrayList<>();
        PonderIndex.getAllPlugins().forEach(plugin -> plugin.registerScenes((block, schematic, storyBoard) -> {
            assertEquals(ResourceLocation.fromNamespaceAndPath(MODID, "time_manipulator"), block);
            assertEquals("time_manipulator", schematic);
            SceneBuilder scene = new SceneBuilder();
            storyBoard.program(scene, new SceneBuildingUtil());
            scenes.add(scene);
        }));
        assertEquals(1, scenes.size());
        assertEquals(5, scenes.get(0).texts.size());
    }
}
