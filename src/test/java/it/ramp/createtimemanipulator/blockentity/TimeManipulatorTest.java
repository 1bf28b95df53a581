package it.ramp.createtimemanipulator.blockentity;

import static it.ramp.createtimemanipulator.block.TimeManipulatorBlock.*;
import static it.ramp.createtimemanipulator.effect.ManipulatorEffect.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonPrimitive;

import it.ramp.createtimemanipulator.compat.jei.CreateTimeManipulatorJeiPlugin;
import it.ramp.createtimemanipulator.effect.*;
import it.ramp.createtimemanipulator.registry.*;

import java.nio.file.*;
import java.util.*;

import mezz.jei.api.JeiPlugin;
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
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.items.ItemStackHandler;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

/** The jobs, run in the stand-in host: the mod loaded as the game loads it, the block in a server level with its client copy. */
class TimeManipulatorTest {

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

    private static Item mechanism() { return BuiltInRegistries.ITEM.get(ResourceLocation.parse("create:precision_mechanism")); }
    private TimeManipulatorBlockEntity be() { return (TimeManipulatorBlockEntity) level.getBlockEntity(POS); }
    private TimeManipulatorBlockEntity clientBe() { return (TimeManipulatorBlockEntity) level.client.getBlockEntity(POS); }
    private ItemStackHandler pipe() { return Capabilities.ItemHandler.BLOCK.getCapability(be(), null); }
    private ItemStack catalyst(ManipulatorEffect e) { return new ItemStack(CatalystRegistry.getCatalystForEffect(e).get()); }
    private boolean has(BlockPos pos, Object property) { return level.getBlockState(pos).getValue(property == ACTIVE ? ACTIVE : HAS_CATALYST); }
    private static int x(Screen s, ManipulatorEffect e) { return (s.width - 176) / 2 + 28 + e.ordinal() % 4 * 40; }
    private static int y(Screen s, ManipulatorEffect e) { return (s.height - 210) / 2 + (e.ordinal() < 4 ? 64 : 87); }
    private static List<String> strings(List<Component> lines) { return lines.stream().map(Component::getString).toList(); }

    private void rightClick(ItemStack held) {
        player.mainHand = held;
        player.useItemOn(POS);
    }

    private Screen openScreen() {
        rightClick(ItemStack.EMPTY);
        return Minecraft.getInstance().screen;
    }

    private void select(ManipulatorEffect e) {
        Screen screen = openScreen();
        screen.mouseClicked(x(screen, e), y(screen, e), 0);
    }

    private void start(ManipulatorEffect e, float rpm) {
        select(e);
        rightClick(catalyst(e));
        be().setSpeed(rpm);
        power(true);
    }

    private void power(boolean on) { level.setSignal(POS.east(), on); }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }

    private long lastTimeSent() {
        return ((ClientboundSetTimePacket) player.connection.sent.get(player.connection.sent.size() - 1)).dayTime();
    }

    private GuiGraphics render(Screen screen, int mouseX, int mouseY) {
        GuiGraphics graphics = new GuiGraphics();
        screen.render(graphics, mouseX, mouseY, 0);
        return graphics;
    }

    private List<String> goggles() {
        List<Component> tooltip = new ArrayList<>();
        clientBe().addToGoggleTooltip(tooltip, false);
        return strings(tooltip);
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
        assertNotNull(BuiltInRegistries.SOUND_EVENT.get(ModSounds.MANIPULATOR_OPENING.getId()));
        assertNotNull(BuiltInRegistries.SOUND_EVENT.get(ModSounds.MANIPULATOR_ACTIVE.getId()));
        assertEquals(List.of(ModBlocks.TIME_MANIPULATOR_ITEM.get()), ModLoader.TAB_CONTENTS.get(CreativeModeTabs.FUNCTIONAL_BLOCKS));
        assertEquals(List.of(), ModLoader.TAB_CONTENTS.get(CreativeModeTabs.REDSTONE_BLOCKS));
        assertSame(be().getInventory(), pipe());
        assertTrue(ModLoader.MODS.get("createtimemanipulator").getCustomExtension(IConfigScreenFactory.class).isPresent());
    }

    @Test
    void configSetsCatalystsRpmAndSlotLimitWithFallbacks(@TempDir Path dir) throws Exception {
        Files.createDirectories(dir.resolve("config"));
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
            assertEquals(3, pipe().insertItem(0, new ItemStack(Items.LIGHTNING_ROD, 5), false).getCount());
        } finally {
            ModLoader.loadConfigs(dir.resolve("none"));
        }
        assertSame(Items.WATER_BUCKET, CatalystRegistry.getCatalystForEffect(RAIN).get());
    }

    @Test
    void precisionMechanismTurnsASculkShriekerIntoTheBlock() {
        BlockPos shrieker = new BlockPos(5, 64, 0);
        level.setBlockAndUpdate(shrieker, Blocks.SCULK_SHRIEKER.defaultBlockState());
        player.mainHand = new ItemStack(Items.ICE);
        player.useItemOn(shrieker);
        assertSame(Blocks.SCULK_SHRIEKER, level.getBlockState(shrieker).getBlock());

        ItemStack mechanisms = new ItemStack(mechanism(), 2);
        player.mainHand = mechanisms;
        player.useItemOn(shrieker);
        assertInstanceOf(TimeManipulatorBlockEntity.class, level.getBlockEntity(shrieker));
        assertEquals(1, mechanisms.getCount());
        player.creative = true;
        level.setBlockAndUpdate(shrieker, Blocks.SCULK_SHRIEKER.defaultBlockState());
        player.useItemOn(shrieker);
        assertEquals(1, mechanisms.getCount());
    }

    @Test
    void placedBlockFollowsRedstoneAndDropsItself() {
        BlockPos pos = new BlockPos(4, 64, 0);
        level.setSignal(pos.east(), true);
        level.setBlockAndUpdate(pos, ModBlocks.TIME_MANIPULATOR.get().defaultBlockState());
        assertTrue(has(pos, ACTIVE));
        assertEquals(7, level.getBlockState(pos).getLightEmission());
        level.setSignal(pos.east(), false);
        assertFalse(has(pos, ACTIVE));
        assertEquals(0, level.getBlockState(pos).getLightEmission());

        JsonPrimitive id = new JsonPrimitive("createtimemanipulator:time_manipulator");
        assertTrue(ResourceManager.readJson(ResourceManager.getResource("data/minecraft/tags/block/mineable/pickaxe.json"))
                .getAsJsonArray("values").contains(id));
        assertEquals(id, ResourceManager.readJson(ResourceManager.getResource("data/createtimemanipulator/loot_table/blocks/time_manipulator.json"))
                .getAsJsonArray("pools").get(0).getAsJsonObject().getAsJsonArray("entries").get(0).getAsJsonObject().get("name"));
    }

    @Test
    void onlyTheSelectedCatalystGoesInAndComesBackOut() {
        select(RAIN);
        ItemStack ice = new ItemStack(Items.ICE), buckets = new ItemStack(Items.WATER_BUCKET, 2);
        rightClick(ice);
        assertEquals(1, ice.getCount());
        rightClick(buckets);
        assertEquals(1, buckets.getCount());
        assertTrue(has(POS, HAS_CATALYST));

        player.setShiftKeyDown(true);
        rightClick(ItemStack.EMPTY);
        player.setShiftKeyDown(false);
        assertSame(Items.WATER_BUCKET, player.getInventory().items.get(0).getItem());
        assertFalse(has(POS, HAS_CATALYST));

        player.creative = true;
        rightClick(buckets);
        assertEquals(1, buckets.getCount());
        select(THUNDER);
        assertSame(Items.WATER_BUCKET, player.getInventory().items.get(1).getItem());
        assertEquals(1, pipe().insertItem(0, new ItemStack(Items.WATER_BUCKET), false).getCount());
        assertEquals(6, pipe().insertItem(0, new ItemStack(Items.LIGHTNING_ROD, 70), false).getCount());
    }

    @Test
    void screenShowsTheStateAndSelectsUnlessPowered() {
        Screen screen = openScreen();
        GuiGraphics idle = render(screen, 0, 0);
        assertEquals(List.of("Time Manipulator", "container.inventory", "0 RPM", "No effect selected"), idle.strings);
        assertEquals(8, idle.items.size());
        assertEquals(List.of("item.minecraft.nether_star", "Freeze Time", "Requires 256 RPM", "Continuous"),
                strings(render(screen, x(screen, FREEZE_TIME), y(screen, FREEZE_TIME)).tooltips.get(0)));

        screen.mouseClicked(x(screen, CLEAR_WEATHER), y(screen, CLEAR_WEATHER), 0);
        assertTrue(render(screen, 0, 0).strings.contains("Clear Weather"));
        power(true);
        level.tick();
        screen.mouseClicked(x(screen, THUNDER), y(screen, THUNDER), 0);
        assertSame(CLEAR_WEATHER, be().selectedEffect);
        assertEquals(List.of("Locked while powered by redstone"),
                strings(render(screen, x(screen, THUNDER), y(screen, THUNDER)).tooltips.get(0)));
    }

    @Test
    void rainStartsOncePerCatalystAndOnlyFastEnough() {
        start(RAIN, 63);
        tick(3);
        assertFalse(level.isRaining());
        be().setSpeed(64);
        level.tick();
        assertTrue(level.isRaining());
        level.setWeatherParameters(6000, 0, false, false);
        tick(3);
        assertFalse(level.isRaining());
        rightClick(catalyst(RAIN));
        level.tick();
        assertTrue(level.isRaining());
    }

    @Test
    void clearWeatherNeedsPowerThenCoolsDown() {
        start(CLEAR_WEATHER, 32);
        pipe().insertItem(0, catalyst(CLEAR_WEATHER), false);
        power(false);
        level.setWeatherParameters(0, 6000, true, false);
        tick(3);
        assertTrue(level.isRaining());
        power(true);
        level.tick();
        assertFalse(level.isRaining());
        level.setWeatherParameters(0, 6000, true, false);
        tick(100);
        assertTrue(level.isRaining());
        level.tick();
        assertFalse(level.isRaining());
    }

    @Test
    void setNightRunsTimeToMidnightAndSendsIt() {
        start(SET_NIGHT, 64);
        level.tick();
        assertEquals(501, level.getDayTime());
        tick(40);
        assertEquals(18000, lastTimeSent());
        assertFalse(has(POS, HAS_CATALYST));
    }

    @Test
    void setDayWaitsForNightThenRunsPastMidnightToNoon() {
        level.setDayTime(1000);
        start(SET_DAY, 32);
        tick(3);
        assertEquals(1003, level.getDayTime());
        level.setDayTime(20000);
        tick(30);
        assertEquals(30000, lastTimeSent());
    }

    @Test
    void freezeHoldsTimeUntilPowerIsLostAndPerpetualDayStopsRain() {
        level.setDayTime(5000);
        start(FREEZE_TIME, 256);
        tick(10);
        assertEquals(5001, level.getDayTime());
        power(false);
        tick(2);
        assertEquals(5003, level.getDayTime());

        placeBlock();
        level.setWeatherParameters(0, 6000, true, false);
        start(PERPETUAL_DAY, 128);
        tick(20);
        assertEquals(6000, level.getDayTime());
        assertFalse(level.isRaining());
    }

    @Test
    void gogglesOnTheClientShowRpmEffectInForceAndCatalyst() {
        assertEquals(List.of(" Time Manipulator", "   0 RPM", "   Idle"), goggles());
        start(FREEZE_TIME, 256);
        assertEquals(List.of(" Time Manipulator", "   256 RPM", "   Freeze Time", "   Catalyst: item.minecraft.nether_star x1"), goggles());
        List<Component> tooltip = new ArrayList<>();
        clientBe().addToGoggleTooltip(tooltip, false);
        assertEquals(List.of(ChatFormatting.YELLOW), tooltip.get(2).getSiblings().get(0).getStyle());
        level.tick();
        tooltip.clear();
        clientBe().addToGoggleTooltip(tooltip, false);
        assertEquals(List.of(ChatFormatting.GREEN), tooltip.get(2).getSiblings().get(0).getStyle());
    }

    @Test
    void savingKeepsTheStateAndTheClientCopyFollows() {
        start(FREEZE_TIME, 256);
        pipe().insertItem(0, catalyst(FREEZE_TIME), false);
        level.setDayTime(5000);
        tick(3);
        assertSame(FREEZE_TIME, clientBe().selectedEffect);
        assertSame(FREEZE_TIME, clientBe().activeEffect);

        var saved = be().saveWithoutMetadata(null);
        placeBlock();
        be().loadWithComponents(saved, null);
        assertSame(FREEZE_TIME, be().activeEffect);
        assertEquals(2, be().getInventory().getStackInSlot(0).getCount());
        power(true);
        tick(2);
        assertEquals(5001, level.getDayTime());
    }

    @Test
    void itemTooltipAsksForShiftThenShowsThreeLines() {
        List<Component> tooltip = new ArrayList<>();
        ModBlocks.TIME_MANIPULATOR_ITEM.get().appendHoverText(null, null, tooltip, null);
        assertEquals(List.of("Hold [Shift] for details"), strings(tooltip));
        Screen.shiftDown = true;
        tooltip.clear();
        ModBlocks.TIME_MANIPULATOR_ITEM.get().appendHoverText(null, null, tooltip, null);
        Screen.shiftDown = false;
        assertEquals("Spin it with a shaft and feed it a catalyst", tooltip.get(0).getString());
        assertEquals(3, tooltip.size());
    }

    @Test
    @SuppressWarnings("unchecked")
    void rendererAnimatesWithPowerAndTheHumFollows() {
        var renderer = (TimeManipulatorRenderer) ((BlockEntityRendererProvider<TimeManipulatorBlockEntity>)
                BlockEntityRenderers.PROVIDERS.get(ModBlockEntityTypes.TIME_MANIPULATOR.get())).create(null);
        List<SoundInstance> playing = Minecraft.getInstance().getSoundManager().playing;
        playing.clear();
        List<String> animations = new ArrayList<>();
        Runnable frame = () -> {
            renderer.render(clientBe(), 0);
            var current = clientBe().getAnimatableInstanceCache().getManagerForId(POS.hashCode())
                    .getAnimationControllers().get(0).getCurrentRawAnimation();
            String name = current == null ? "none" : current.getAnimationStages().get(0).animationName();
            if (!name.equals(animations.isEmpty() ? null : animations.get(animations.size() - 1))) animations.add(name);
        };

        for (int i = 0; i < 45; i++, level.tick()) frame.run();
        assertTrue(renderer.textures.get(1).getPath().endsWith("sleeping_glowmask.png"));
        assertEquals(ModSounds.MANIPULATOR_OPENING.getId(), playing.get(0).getLocation());
        power(true);
        for (int i = 0; i < 25; i++, level.tick()) frame.run();
        assertTrue(renderer.textures.get(0).getPath().endsWith("active.png"));
        SoundInstance hum = playing.get(1);
        assertEquals(ModSounds.MANIPULATOR_ACTIVE.getId(), hum.getLocation());
        player.setPos(0.5, 68.5, 0.5);
        Minecraft.getInstance().getSoundManager().tick();
        assertEquals(0.3f, hum.getVolume(), 1e-6);

        power(false);
        frame.run();
        assertEquals(List.of("opening", "none", "starting", "working", "stopping"), animations);
        assertFalse(playing.contains(hum));
        power(true);
        frame.run();
        assertEquals(2, playing.size());
        clientBe().onChunkUnloaded();
        assertEquals(1, playing.size());

        List<Object> itemRenderers = new ArrayList<>();
        ModBlocks.TIME_MANIPULATOR_ITEM.get().createGeoRenderer(provider -> itemRenderers.add(provider.getGeoItemRenderer()));
        var model = ((TimeManipulatorItemRenderer) itemRenderers.get(0)).getGeoModel();
        ResourceManager.getAsset(model.getModelResource(null));
        ResourceManager.getAsset(model.getTextureResource(null));
    }

    @Test
    @SuppressWarnings("unchecked")
    void jeiShowsShriekerAndMechanismMakingTheBlock() {
        assertTrue(CreateTimeManipulatorJeiPlugin.class.isAnnotationPresent(JeiPlugin.class));
        var plugin = new CreateTimeManipulatorJeiPlugin();
        var categories = new IRecipeCategoryRegistration();
        var recipes = new IRecipeRegistration();
        var catalysts = new IRecipeCatalystRegistration();
        plugin.registerCategories(categories);
        plugin.registerRecipes(recipes);
        plugin.registerRecipeCatalysts(catalysts);

        var category = (IRecipeCategory<Object>) categories.categories.get(0);
        assertEquals("Obtain Time Manipulator", category.getTitle().getString());
        var layout = new IRecipeLayoutBuilder();
        category.setRecipe(layout, recipes.recipes.get(category.getRecipeType()).get(0), null);
        assertEquals(List.of(Items.SCULK_SHRIEKER, mechanism(), ModBlocks.TIME_MANIPULATOR_ITEM.get()),
                layout.slots.stream().map(slot -> slot.stacks.get(0).getItem()).toList());
        assertEquals("The Precision Mechanism is consumed", layout.slots.get(1).tooltip.get(0).getString());
        assertSame(ModBlocks.TIME_MANIPULATOR_ITEM.get(), catalysts.catalysts.get(category.getRecipeType()).get(0).getItem());
    }

    @Test
    void ponderStoryboardIsRegisteredForTheBlockAndRuns() {
        List<SceneBuilder> scenes = new ArrayList<>();
        PonderIndex.getAllPlugins().forEach(plugin -> plugin.registerScenes((block, schematic, storyBoard) -> {
            assertEquals(ModBlocks.TIME_MANIPULATOR.getId(), block);
            SceneBuilder scene = new SceneBuilder();
            storyBoard.program(scene, new SceneBuildingUtil());
            scenes.add(scene);
        }));
        assertEquals(5, scenes.get(0).texts.size());
    }
}
