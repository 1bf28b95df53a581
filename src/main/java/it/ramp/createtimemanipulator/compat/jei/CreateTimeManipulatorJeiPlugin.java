/*
 * Hooks the mod into JEI through a single "obtain" pseudo-recipe. JEI first calls
 * registerCategories to create the category. It then calls registerRecipes to give that category
 * its one fixed instance. Last, it calls registerRecipeCatalysts to tie the Time Manipulator item
 * to the category. All three steps use the shared ObtainManipulatorCategory.TYPE, so they must
 * agree on it.
 */
package it.ramp.createtimemanipulator.compat.jei;

import it.ramp.createtimemanipulator.registry.ModBlocks;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * JEI integration: registers the "Obtain Time Manipulator" recipe category,
 * registers the known recipe instance, and marks the block as a valid catalyst
 * (so its "Usage" tab opens this category).
 */
@JeiPlugin
public class CreateTimeManipulatorJeiPlugin implements IModPlugin {

    /**
     * Must be unique among all JEI plugins.
     */
    private static final ResourceLocation PLUGIN_ID = ResourceLocation.fromNamespaceAndPath(
            "createtimemanipulator", "jei_plugin");

    @Override
    public ResourceLocation getPluginUid() {
        return PLUGIN_ID;
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        // The category pulls its drawables from JEI's gui helper, so it can only be built here,
        // once JEI provides that helper.
        registration.addRecipeCategories(new ObtainManipulatorCategory(registration.getJeiHelpers().getGuiHelper()));
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // A list with just the singleton means the category always shows exactly one recipe page.
        registration.addRecipes(ObtainManipulatorCategory.TYPE, List.of(ObtainManipulatorRecipe.INSTANCE));
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        // Links this item stack to the category, so the item's usages lead to the obtain page.
        registration.addRecipeCatalyst(
                new ItemStack(ModBlocks.TIME_MANIPULATOR_ITEM.get()),
                ObtainManipulatorCategory.TYPE);
    }
}
