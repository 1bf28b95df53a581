/*
 * A block item for the Time Manipulator that is also a GeckoLib animatable, so it is drawn by a
 * GeckoLib item renderer rather than a plain baked model, and its tooltip changes while Shift is
 * held. GeckoLib asks the item for three things: a render provider, an instance cache and its
 * animation controllers. The provider builds its renderer the first time it is asked, and each
 * item instance keeps one cache for its whole life.
 */
package it.ramp.createtimemanipulator.item;

import it.ramp.createtimemanipulator.blockentity.TimeManipulatorItemRenderer;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Block;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class TimeManipulatorItem extends BlockItem implements GeoItem {

    /**
     * Created once, with this item as the owner, and returned unchanged by
     * getAnimatableInstanceCache so GeckoLib always sees the same per-item animation state.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public TimeManipulatorItem(Block block, Properties properties) {
        super(block, properties);
        // Registers this item as a synced singleton animatable, which GeckoLib requires before
        // animation state for this item's stacks can be synchronised.
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        consumer.accept(new GeoRenderProvider() {
            private TimeManipulatorItemRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getGeoItemRenderer() {
                // The renderer is built the first time it is requested and the same instance is
                // returned after that, so constructing the item never builds a renderer.
                if (this.renderer == null)
                    this.renderer = new TimeManipulatorItemRenderer();
                return this.renderer;
            }
        });
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // No animation controllers needed for the item
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        // The superclass runs first, so any base tooltip lines stay above the lines added here.
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
        // Shift is read from the live keyboard state, so the tooltip switches between the detail
        // lines and the hint as Shift is pressed or released.
        if (Screen.hasShiftDown()) {
            tooltipComponents.add(Component.translatable("item.createtimemanipulator.time_manipulator.tooltip.line1")
                    .withStyle(ChatFormatting.GRAY));
            tooltipComponents.add(Component.translatable("item.createtimemanipulator.time_manipulator.tooltip.line2")
                    .withStyle(ChatFormatting.GRAY));
            tooltipComponents.add(Component.translatable("item.createtimemanipulator.time_manipulator.tooltip.line3")
                    .withStyle(ChatFormatting.GRAY));
        } else {
            // Without Shift, only this single dimmed hint line is added in place of the three
            // detail lines.
            tooltipComponents.add(Component.translatable("item.createtimemanipulator.time_manipulator.tooltip.hold_shift")
                    .withStyle(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC));
        }
    }
}
