package it.ramp.createtimemanipulator.effect;

/**
 * All effects the Time Manipulator can apply.
 */
public enum ManipulatorEffect {
    CLEAR_WEATHER,
    RAIN,
    THUNDER,
    SET_DAY,
    SET_NIGHT,
    FREEZE_TIME,
    PERPETUAL_DAY,
    PERPETUAL_NIGHT;

    /**
     * True for effects that stay in force over time (freeze time, perpetual day
     * or night) rather than applying once.
     */
    public boolean isContinuous() {
        // Any new effect that lasts over time must be added here too.
        return this == FREEZE_TIME || this == PERPETUAL_DAY || this == PERPETUAL_NIGHT;
    }
}
