/*
 * Lays out JEI's single "obtain" page. It has two input slots and one output slot on a blank
 * 112×26 canvas, with a plus sign and an arrow drawn between them. The recipe object carries no
 * data, so setRecipe builds the same slots every time and draw paints only the fixed decorations.
 * The icon, title and slot items come from registries and translation keys at runtime.
 */
package it.ramp.createtimemanipulator.compat.jei;

import it.ramp.createtimemanipulator.registry.ModBlocks;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Draws the "Obtain Time Manipulator" recipe category in JEI: an input slot with
 * a Sculk Shrieker, a "+" and the Precision Mechanism that gets consumed, an arrow,
 * and the output Time Manipulator. Purely informational display.
 */
public class ObtainManipulatorCategory implements IRecipeCategory<ObtainManipulatorRecipe> {

    /**
     * Resolved by id through the item registry each time setRecipe runs, not held as a direct item
     * reference.
     */
    private static final ResourceLocation PRECISION_MECHANISM_ID =
            ResourceLocation.fromNamespaceAndPath("create", "precision_mechanism");

    /**
     * The plugin uses this same type to register recipes and catalysts.
     */
    public static final RecipeType<ObtainManipulatorRecipe> TYPE =
            RecipeType.create("createtimemanipulator", "obtain_time_manipulator", ObtainManipulatorRecipe.class);

    private final IDrawable background;
    private final IDrawable icon;
    private final IDrawable arrow;
    private final IDrawable plus;

    public ObtainManipulatorCategory(IGuiHelper guiHelper) {
        // The size fits the slots below. Each slot starts at y 4, and with the usual 18-pixel slot
        // size it ends at 22, under the height of 26. The output slot at x 90 ends at 108, inside
        // the width of 112.
        this.background = guiHelper.createBlankDrawable(112, 26);
        this.icon = guiHelper.createDrawableItemStack(new ItemStack(ModBlocks.TIME_MANIPULATOR_ITEM.get()));
        this.arrow = guiHelper.getRecipeArrow();
        this.plus = guiHelper.getRecipePlusSign();
    }

    @Override
    public RecipeType<ObtainManipulatorRecipe> getRecipeType() {
        return TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.translatable("createtimemanipulator.jei.obtain.title");
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, ObtainManipulatorRecipe recipe, IFocusGroup focuses) {
        // The lookup result goes straight into an ItemStack, with no check that the id is
        // registered.
        Item precisionMechanism = BuiltInRegistries.ITEM.get(PRECISION_MECHANISM_ID);

        builder.addSlot(RecipeIngredientRole.INPUT, 4, 4)
                .setStandardSlotBackground()
                .addItemStack(new ItemStack(Items.SCULK_SHRIEKER))
                .addTooltipCallback((view, tooltip) -> tooltip.add(Component.translatable("createtimemanipulator.jei.obtain.right_click_shrieker")));

        builder.addSlot(RecipeIngredientRole.INPUT, 40, 4)
                .setStandardSlotBackground()
                .addItemStack(new ItemStack(precisionMechanism))
                .addTooltipCallback((view, tooltip) -> tooltip.add(Component.translatable("createtimemanipulator.jei.obtain.consumed")));

        // The x positions 4, 40 and 90 leave gaps that draw fills with the plus sign and the
        // arrow.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 90, 4)
                .setStandardSlotBackground()
                .addItemStack(new ItemStack(ModBlocks.TIME_MANIPULATOR_ITEM.get()));
    }

    @Override
    public void draw(ObtainManipulatorRecipe recipe, IRecipeSlotsView recipeSlotsView,
                     GuiGraphics graphics, double mouseX, double mouseY) {
        // The plus sign at x 24 sits just after the first slot, which ends at 22. The arrow at x
        // 62 sits after the second slot, which ends at 58. Both coordinates are relative to the
        // recipe area.
        plus.draw(graphics, 24, 8);
        arrow.draw(graphics, 62, 5);
    }
}
