/*
 * Declares a common config with eight RPM thresholds, eight catalyst item ids and a catalyst-slot
 * cap, all defined on one shared builder, then builds the spec. When a config event for this spec
 * arrives, each catalyst id is resolved to a registered item, falling back to a vanilla default.
 * The eight item/RPM pairs are then passed to CatalystRegistry.rebuild. Static fields initialise
 * in textual order, so every define call must come before SPEC is built.
 */
package it.ramp.createtimemanipulator;

import it.ramp.createtimemanipulator.effect.CatalystRegistry;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

@EventBusSubscriber(modid = createtimemanipulator.MODID, bus = EventBusSubscriber.Bus.MOD)
public class Config {

    /**
     * Every define call appends an entry to this builder, so the order of the fields below is the
     * order of the keys in the config file.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    // RPM thresholds
    public static final ModConfigSpec.IntValue RPM_CLEAR_WEATHER = BUILDER
            .comment("Minimum RPM to apply Clear Weather effect")
            .defineInRange("rpmClearWeather", 32, 1, Integer.MAX_VALUE);

    public static final ModConfigSpec.IntValue RPM_RAIN = BUILDER
            .comment("Minimum RPM to trigger Rain")
            .defineInRange("rpmRain", 64, 1, Integer.MAX_VALUE);

    public static final ModConfigSpec.IntValue RPM_THUNDER = BUILDER
            .comment("Minimum RPM to trigger Thunder")
            .defineInRange("rpmThunder", 128, 1, Integer.MAX_VALUE);

    public static final ModConfigSpec.IntValue RPM_SET_DAY = BUILDER
            .comment("Minimum RPM to set time to Day")
            .defineInRange("rpmSetDay", 32, 1, Integer.MAX_VALUE);

    public static final ModConfigSpec.IntValue RPM_SET_NIGHT = BUILDER
            .comment("Minimum RPM to set time to Night")
            .defineInRange("rpmSetNight", 64, 1, Integer.MAX_VALUE);

    public static final ModConfigSpec.IntValue RPM_FREEZE_TIME = BUILDER
            .comment("Minimum RPM to freeze time at the current value")
            .defineInRange("rpmFreezeTime", 256, 1, Integer.MAX_VALUE);

    public static final ModConfigSpec.IntValue RPM_PERPETUAL_DAY = BUILDER
            .comment("Minimum RPM for Perpetual Day (locks time to noon)")
            .defineInRange("rpmPerpetualDay", 128, 1, Integer.MAX_VALUE);

    public static final ModConfigSpec.IntValue RPM_PERPETUAL_NIGHT = BUILDER
            .comment("Minimum RPM for Perpetual Night (locks time to midnight)")
            .defineInRange("rpmPerpetualNight", 128, 1, Integer.MAX_VALUE);

    // Catalyst items (ResourceLocation strings)
    public static final ModConfigSpec.ConfigValue<String> CATALYST_CLEAR_WEATHER = BUILDER
            .comment("Item used as catalyst for Clear Weather (ResourceLocation)")
            .define("catalystClearWeather", "minecraft:ice");

    /**
     * Unlike the clear-weather entry, this catalyst entry and the ones after it call no comment(),
     * so the config file shows them without explanatory text.
     */
    public static final ModConfigSpec.ConfigValue<String> CATALYST_RAIN = BUILDER
            .define("catalystRain", "minecraft:water_bucket");

    public static final ModConfigSpec.ConfigValue<String> CATALYST_THUNDER = BUILDER
            .define("catalystThunder", "minecraft:lightning_rod");

    public static final ModConfigSpec.ConfigValue<String> CATALYST_SET_DAY = BUILDER
            .define("catalystSetDay", "minecraft:clock");

    public static final ModConfigSpec.ConfigValue<String> CATALYST_SET_NIGHT = BUILDER
            .define("catalystSetNight", "minecraft:ender_pearl");

    public static final ModConfigSpec.ConfigValue<String> CATALYST_FREEZE_TIME = BUILDER
            .define("catalystFreezeTime", "minecraft:nether_star");

    public static final ModConfigSpec.ConfigValue<String> CATALYST_PERPETUAL_DAY = BUILDER
            .define("catalystPerpetualDay", "minecraft:daylight_detector");

    public static final ModConfigSpec.ConfigValue<String> CATALYST_PERPETUAL_NIGHT = BUILDER
            .define("catalystPerpetualNight", "minecraft:blaze_rod");

    /**
     * Bounded to 1..64, one standard stack. onLoad does not pass it to CatalystRegistry.rebuild.
     */
    public static final ModConfigSpec.IntValue MAX_ITEMS_PER_SLOT = BUILDER
            .comment("Max items allowed in the catalyst slot (1-64)")
            .defineInRange("maxItemsPerSlot", 64, 1, 64);

    /**
     * Declared after every define so the built spec holds all the entries. The main mod class
     * registers it as a COMMON config.
     */
    static final ModConfigSpec SPEC = BUILDER.build();

    /**
     * Parses the configured string and looks it up in the item registry. For example,
     * "minecraft:not_an_item" resolves to air and "Bad Id!" throws while parsing, so both return
     * the fallback. An explicit "minecraft:air" also gets the fallback, so an entry can never
     * resolve to air.
     */
    private static Item resolveItem(ModConfigSpec.ConfigValue<String> cfg, Item fallback) {
        try {
            ResourceLocation rl = ResourceLocation.parse(cfg.get());
            Item found = BuiltInRegistries.ITEM.get(rl);
            return found == Items.AIR ? fallback : found;
        } catch (Exception e) {
            return fallback;
        }
    }

    @SubscribeEvent
    static void onLoad(final ModConfigEvent event) {
        // ModConfigEvent fires for any config the mod registers, on both load and reload, so
        // events for other specs are ignored.
        if (event.getConfig().getSpec() != SPEC) return;
        // Arguments go in item-then-RPM pairs in a fixed effect order. Each reload passes fresh
        // values, so edited ids and thresholds take effect without a restart.
        CatalystRegistry.rebuild(
                resolveItem(CATALYST_CLEAR_WEATHER,    Items.ICE),            RPM_CLEAR_WEATHER.getAsInt(),
                resolveItem(CATALYST_RAIN,             Items.WATER_BUCKET),   RPM_RAIN.getAsInt(),
                resolveItem(CATALYST_THUNDER,          Items.LIGHTNING_ROD),  RPM_THUNDER.getAsInt(),
                resolveItem(CATALYST_SET_DAY,          Items.CLOCK),          RPM_SET_DAY.getAsInt(),
                resolveItem(CATALYST_SET_NIGHT,        Items.ENDER_PEARL),    RPM_SET_NIGHT.getAsInt(),
                resolveItem(CATALYST_FREEZE_TIME,      Items.NETHER_STAR),    RPM_FREEZE_TIME.getAsInt(),
                resolveItem(CATALYST_PERPETUAL_DAY,    Items.DAYLIGHT_DETECTOR), RPM_PERPETUAL_DAY.getAsInt(),
                resolveItem(CATALYST_PERPETUAL_NIGHT,  Items.BLAZE_ROD),      RPM_PERPETUAL_NIGHT.getAsInt()
        );
    }
}
