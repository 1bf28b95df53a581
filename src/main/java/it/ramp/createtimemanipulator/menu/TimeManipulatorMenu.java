/*
 * Builds the container behind the Time Manipulator screen: the player's 36 inventory slots, no
 * slots of its own, and four integers synced from server to client. The server constructor shares
 * the block entity's ContainerData directly. The client constructor reads the block position from
 * the open packet and starts with a blank four-int store, which menu sync then fills. Button
 * clicks carry an effect ordinal and are refused while the block is ACTIVE.
 */
package it.ramp.createtimemanipulator.menu;

import it.ramp.createtimemanipulator.block.TimeManipulatorBlock;
import it.ramp.createtimemanipulator.blockentity.TimeManipulatorBlockEntity;
import it.ramp.createtimemanipulator.effect.ManipulatorEffect;
import it.ramp.createtimemanipulator.registry.ModMenuTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Menu of the Time Manipulator; the block entity's container data is synced.
 */
public class TimeManipulatorMenu extends AbstractContainerMenu {

    private final TimeManipulatorBlockEntity blockEntity;
    private final ContainerData data;

    /** Client side: the block entity at the position that openFor wrote. */
    public TimeManipulatorMenu(int containerId, Inventory playerInv, RegistryFriendlyByteBuf extraData) {
        // Reads exactly one BlockPos, so the data openFor writes must start with that position.
        this(containerId, playerInv, (TimeManipulatorBlockEntity) playerInv.player.level().getBlockEntity(extraData.readBlockPos()),
                new SimpleContainerData(4));
    }

    /** Server side. */
    public TimeManipulatorMenu(int containerId, Inventory playerInv, TimeManipulatorBlockEntity blockEntity) {
        this(containerId, playerInv, blockEntity, blockEntity.getContainerData());
    }

    private TimeManipulatorMenu(int containerId, Inventory playerInv, TimeManipulatorBlockEntity blockEntity, ContainerData data) {
        super(ModMenuTypes.TIME_MANIPULATOR.get(), containerId);
        this.blockEntity = blockEntity;
        this.data = data;

        // Player inventory below the "Inventory" label, then the hotbar
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Inventory indexes col + row*9 + 9 cover 9 to 35, the main rows. Their y values
                // 128 + row*18 give rows at 128, 146 and 164.
                addSlot(new Slot(playerInv, col + row * 9 + 9, 8 + col * 18, 128 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            // Hotbar indexes 0 to 8 sit at y 186, four pixels below where the last main row ends
            // at 182.
            addSlot(new Slot(playerInv, col, 8 + col * 18, 186));
        }
        // Registers the four ints for syncing; on the client they are overwritten with server
        // values.
        addDataSlots(data);
    }

    @Override
    public boolean clickMenuButton(Player player, int id) {
        // Locked while powered, as the screen shows
        if (blockEntity.getBlockState().getValue(TimeManipulatorBlock.ACTIVE)) return false;
        // id is taken as an index into ManipulatorEffect.values(), so button ids must follow the
        // enum order.
        blockEntity.setSelectedEffect(ManipulatorEffect.values()[id], player);
        return true;
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        // With no block slots to move into, shift-click moves nothing.
        return ItemStack.EMPTY;
    }

    @Override
    public boolean stillValid(Player player) {
        BlockPos pos = blockEntity.getBlockPos();
        // 64.0 is a squared distance, so the menu closes once the player is more than 8 blocks
        // from the block centre or the block entity is removed.
        return !blockEntity.isRemoved()
                && player.distanceToSqr(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5) <= 64.0;
    }

    /**
     * Each getter reads one synced int by index, so this order must match the block entity's
     * ContainerData.
     */
    public int getSyncedRpm() { return data.get(0); }
    public int getSyncedSelectedIndex() { return data.get(1); }
    public int getSyncedActiveFlag() { return data.get(2); }
    public int getSyncedCooldown() { return data.get(3); }
}
