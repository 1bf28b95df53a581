package it.ramp.createtimemanipulator.compat.jei;

/**
 * A single, fixed recipe for JEI's "how to obtain" pseudo-recipe category.
 * It exists purely so JEI can display the Sculk Shrieker + Precision Mechanism
 * -> Time Manipulator conversion as a recipe. All slot logic lives in
 * {@link ObtainManipulatorCategory}, so this is just a tag class.
 */
public final class ObtainManipulatorRecipe {

    /**
     * Only instance; with the private constructor, JEI always receives this same object.
     */
    public static final ObtainManipulatorRecipe INSTANCE = new ObtainManipulatorRecipe();

    private ObtainManipulatorRecipe() {}
}
