package it.ramp.createtimemanipulator.effect;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.world.item.Item;

/**
 * Static lookup table mapping a catalyst item to its manipulator effect and
 * minimum RPM.
 */
public final class CatalystRegistry {

    public record Entry(ManipulatorEffect effect, int minRpm) {}

    /**
     * Insertion order is kept, so reverse lookups return the first item put in for an effect.
     */
    private static final Map<Item, Entry> CATALOG = new LinkedHashMap<>();

    /**
     * Rebuilds the catalog from the given items and minimum RPMs.
     *
     * @param clearWeather    item for CLEAR_WEATHER recipe
     * @param clearWeatherRpm min RPM for CLEAR_WEATHER
     * @param rain            item for RAIN recipe
     * @param rainRpm         min RPM for RAIN
     * @param thunder         item for THUNDER recipe
     * @param thunderRpm      min RPM for THUNDER
     * @param setDay          item for SET_DAY recipe
     * @param setDayRpm       min RPM for SET_DAY
     * @param setNight        item for SET_NIGHT recipe
     * @param setNightRpm     min RPM for SET_NIGHT
     * @param freezeTime      item for FREEZE_TIME recipe
     * @param freezeTimeRpm   min RPM for FREEZE_TIME
     * @param perpetualDay    item for PERPETUAL_DAY recipe
     * @param perpetualDayRpm min RPM for PERPETUAL_DAY
     * @param perpetualNight  item for PERPETUAL_NIGHT recipe
     * @param perpetualNightRpm min RPM for PERPETUAL_NIGHT
     */
    public static void rebuild(
            Item clearWeather,    int clearWeatherRpm,
            Item rain,            int rainRpm,
            Item thunder,         int thunderRpm,
            Item setDay,          int setDayRpm,
            Item setNight,        int setNightRpm,
            Item freezeTime,      int freezeTimeRpm,
            Item perpetualDay,    int perpetualDayRpm,
            Item perpetualNight,  int perpetualNightRpm
    ) {
        // Cleared first so items from an earlier configuration do not stay active.
        CATALOG.clear();
        // If two parameters are the same item, the later put wins: with rain equal to thunder, the
        // item triggers THUNDER and RAIN has no catalyst.
        CATALOG.put(clearWeather,   new Entry(ManipulatorEffect.CLEAR_WEATHER,   clearWeatherRpm));
        CATALOG.put(rain,           new Entry(ManipulatorEffect.RAIN,            rainRpm));
        CATALOG.put(thunder,        new Entry(ManipulatorEffect.THUNDER,         thunderRpm));
        CATALOG.put(setDay,         new Entry(ManipulatorEffect.SET_DAY,         setDayRpm));
        CATALOG.put(setNight,       new Entry(ManipulatorEffect.SET_NIGHT,       setNightRpm));
        CATALOG.put(freezeTime,     new Entry(ManipulatorEffect.FREEZE_TIME,     freezeTimeRpm));
        CATALOG.put(perpetualDay,   new Entry(ManipulatorEffect.PERPETUAL_DAY,   perpetualDayRpm));
        CATALOG.put(perpetualNight, new Entry(ManipulatorEffect.PERPETUAL_NIGHT, perpetualNightRpm));
    }

    /**
     * Empty for items that are not catalysts, and for every item before the first rebuild.
     */
    public static Optional<Entry> lookup(Item item) {
        return Optional.ofNullable(CATALOG.get(item));
    }

    public static boolean isCatalyst(Item item) {
        return CATALOG.containsKey(item);
    }

    /**
     * Reverse lookup: find the item that triggers a given effect.
     * Returns Optional.empty() if no item is registered for that effect.
     */
    public static Optional<Item> getCatalystForEffect(ManipulatorEffect effect) {
        // Linear scan over at most eight entries.
        return CATALOG.entrySet().stream()
                .filter(e -> e.getValue().effect() == effect)
                .map(Map.Entry::getKey)
                .findFirst();
    }

    /**
     * Reverse lookup for minimum RPM needed for a given effect.
     * Returns 0 if no effect found.
     */
    public static int getMinRpmForEffect(ManipulatorEffect effect) {
        // A result of 0 looks the same whether the effect has no catalyst or is configured with a
        // minimum of 0.
        return CATALOG.entrySet().stream()
                .filter(e -> e.getValue().effect() == effect)
                .mapToInt(e -> e.getValue().minRpm())
                .findFirst()
                .orElse(0);
    }
}
