/*
 * Handles block right-clicks from the game event bus. On the server, a matching click converts the
 * clicked block in place and consumes one held item. It then cancels the event so no further use
 * logic runs.
 */
package it.ramp.createtimemanipulator.event;

import it.ramp.createtimemanipulator.registry.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/**
 * Game bus handlers: a Precision Mechanism turns a Sculk Shrieker into the block.
 */
@EventBusSubscriber(modid = "createtimemanipulator")
public final class GameEvents {

    /**
     * Resolved by id at click time, so Create's item needs no compile-time reference.
     */
    private static final ResourceLocation PRECISION_MECHANISM_ID =
            ResourceLocation.fromNamespaceAndPath("create", "precision_mechanism");

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        Level level = event.getLevel();
        BlockPos pos = event.getPos();
        ItemStack held = event.getItemStack();
        // If any check fails, the event is left untouched. Because the client never converts, the
        // client-side event is never cancelled here.
        if (level.isClientSide || !level.getBlockState(pos).is(Blocks.SCULK_SHRIEKER)
                || held.getItem() != BuiltInRegistries.ITEM.get(PRECISION_MECHANISM_ID)) return;

        level.setBlockAndUpdate(pos, ModBlocks.TIME_MANIPULATOR.get().defaultBlockState());
        // Creative players keep the mechanism; everyone else loses one from the held stack.
        if (!event.getEntity().isCreative()) held.shrink(1);
        event.setCancellationResult(InteractionResult.SUCCESS);
        // Cancelling stops the block's and the item's own use, and the interaction then reports
        // the SUCCESS set just above.
        event.setCanceled(true);
    }
}
