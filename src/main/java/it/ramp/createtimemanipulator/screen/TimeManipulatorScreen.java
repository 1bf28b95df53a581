/*
 * Client-side screen for the Time Manipulator menu. It draws the panel, shows the RPM, the
 * selected effect and any cooldown from the menu's synced values, and lays out one button per
 * ManipulatorEffect. Button geometry is recomputed from the same constants in renderBg, render and
 * mouseClicked, so all three must stay in step. Index i goes in column i % 4, in row 0 when i is
 * below 4 and row 1 otherwise, inside a 38×20 cell. A click sends the index to the server through
 * the container button callback. The screen keeps no selection of its own; it only displays what
 * the menu syncs.
 */
package it.ramp.createtimemanipulator.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import it.ramp.createtimemanipulator.effect.CatalystRegistry;
import it.ramp.createtimemanipulator.effect.ManipulatorEffect;
import it.ramp.createtimemanipulator.menu.TimeManipulatorMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Screen for the Time Manipulator.
 * Layout (176×210):
 *   - RPM and selected effect text at the top
 *   - 8 clickable effect buttons in two rows of 4
 *   - Standard player inventory below
 */
@OnlyIn(Dist.CLIENT)
public class TimeManipulatorScreen extends AbstractContainerScreen<TimeManipulatorMenu> {

    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath(
            "createtimemanipulator", "textures/gui/time_manipulator.png"
    );

    /**
     * Effect button grid origin (row-0 y = 55, row-1 y = 78), relative to the GUI corner.
     */
    private static final int GRID_COL_0 = 9;
    private static final int GRID_COL_STEP = 40;  // x step between columns
    /**
     * Cells start one pixel above these rows, so row 0 covers y 54–73 and row 1 covers y 77–96,
     * leaving a 3-pixel gap between them. Columns leave a 2-pixel gap.
     */
    private static final int GRID_ROW_0 = 55;
    private static final int GRID_ROW_1 = 78;
    private static final int ICON_OFFSET = 11;    // x offset of the item icon inside a button

    // ── Constructor ───────────────────────────────────────────────────────────

    public TimeManipulatorScreen(TimeManipulatorMenu menu, Inventory playerInventory, Component title) {
        // The image size must be set before the screen is initialised, because leftPos and topPos
        // are centred from imageWidth and imageHeight.
        super(menu, playerInventory, title);
        this.imageWidth = 176;
        this.imageHeight = 210;   // extra height for the player inventory below the button panel
        this.inventoryLabelY = this.imageHeight - 94;  // 116: "Inventory" label just above the player inventory
    }


    // ── Background ────────────────────────────────────────────────────────────

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        // Resets any leftover tint so the panel texture is drawn in its own colours.
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
        graphics.blit(TEXTURE, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight);

        // Highlight the currently active effect button with a semi-transparent bright cover
        int selectedIdx = this.menu.getSyncedSelectedIndex();
        // A negative index means nothing is selected, so no highlight is drawn.
        if (selectedIdx >= 0 && selectedIdx < ManipulatorEffect.values().length) {
            // Example: index 5 gives column 1 and row 1, so the highlight starts at leftPos+49 and
            // topPos+77.
            int col = selectedIdx % 4;
            int row = selectedIdx < 4 ? 0 : 1;
            int bx = this.leftPos + GRID_COL_0 + col * GRID_COL_STEP;
            int by = this.topPos + (row == 0 ? GRID_ROW_0 : GRID_ROW_1) - 1;
            graphics.fill(bx, by, bx + 38, by + 20, 0x5500C8C8);
        }
    }

    // ── Render ────────────────────────────────────────────────────────────────

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // super.render draws renderBg, the slots and the labels. Everything after it is painted on
        // top of the panel.
        this.renderBackground(graphics, mouseX, mouseY, partialTick);
        super.render(graphics, mouseX, mouseY, partialTick);

        // RPM and selected effect info text overlaid on the background
        int rpm = this.menu.getSyncedRpm();
        int selectedIdx = this.menu.getSyncedSelectedIndex();
        int cooldown = this.menu.getSyncedCooldown();
        // Any nonzero flag counts as locked.
        boolean isLocked = this.menu.getSyncedActiveFlag() != 0;

        // RPM label
        graphics.drawString(this.font,
                rpm + " RPM",
                this.leftPos + 8, this.topPos + 18,
                0xC8C8,
                false);

        // Selected effect name
        String effectText;
        if (selectedIdx < 0) {
            effectText = "No effect selected";
        } else {
            // The selected index is used directly as an ordinal into ManipulatorEffect.
            ManipulatorEffect eff = ManipulatorEffect.values()[selectedIdx];
            effectText = localizeEffect(eff);
            // Continuous effects never show a countdown. The cooldown is in ticks and is divided
            // by 20 with truncation, so 130 ticks shows as "(6s)".
            if (!eff.isContinuous() && cooldown > 0) {
                effectText += " (" + (cooldown / 20) + "s)";
            }
        }
        graphics.drawString(this.font,
                effectText,
                this.leftPos + 8, this.topPos + 28,
                0xFFFFFF,
                false);

        // Effect buttons (item icon + dim overlay when redstone-locked)
        ManipulatorEffect[] effects = ManipulatorEffect.values();
        // In one pass per effect, this loop draws the icon, then the lock overlay, then the
        // tooltip if the cursor is over the cell.
        for (int i = 0; i < effects.length; i++) {
            ManipulatorEffect effect = effects[i];

            int col = i % 4;
            int row = i < 4 ? 0 : 1;
            // The icon sits 11 pixels into the cell and one pixel below the cell's top edge.
            int bx = this.leftPos + GRID_COL_0 + col * GRID_COL_STEP + ICON_OFFSET;
            int by = this.topPos + (row == 0 ? GRID_ROW_0 : GRID_ROW_1);

            // Draw catalyst item icon inside the button area
            int cellX = this.leftPos + GRID_COL_0 + col * GRID_COL_STEP;
            int cellY = this.topPos + (row == 0 ? GRID_ROW_0 : GRID_ROW_1) - 1;

            // When no catalyst is registered for the effect, the icon stays empty. Neither the
            // icon nor its name line is drawn.
            ItemStack icon = CatalystRegistry.getCatalystForEffect(effect).map(ItemStack::new).orElse(ItemStack.EMPTY);
            if (!icon.isEmpty()) {
                graphics.renderItem(icon, bx, by);
            }

            // Dim overlay when redstone-locked
            if (isLocked) {
                // The overlay is filled after the icon, so it darkens the icon as well as the
                // cell.
                graphics.fill(cellX, cellY, cellX + 38, cellY + 20,
                        0xAA111111);
            }

            // Tooltip on hover
            if (this.isHovering(GRID_COL_0 + col * GRID_COL_STEP, (row == 0 ? GRID_ROW_0 : GRID_ROW_1) - 1, 38, 20, mouseX, mouseY)) {
                List<Component> tooltip = new ArrayList<>();
                // While locked, the effect details are replaced by the single lock message.
                if (isLocked) {
                    tooltip.add(Component.translatable("createtimemanipulator.gui.redstone_locked")
                            .withStyle(ChatFormatting.RED));
                } else {
                    if (!icon.isEmpty()) {
                        tooltip.add(icon.getHoverName().copy().withStyle(ChatFormatting.WHITE));
                    }
                    // The key comes from the lowercased enum name; for example, SET_DAY becomes
                    // createtimemanipulator.effect.set_day.
                    tooltip.add(Component.translatable("createtimemanipulator.effect." + effect.name().toLowerCase())
                            .withStyle(ChatFormatting.AQUA));
                    // The effect's minimum RPM is passed as the translation argument.
                    tooltip.add(Component.translatable("createtimemanipulator.gui.requires_rpm",
                                    CatalystRegistry.getMinRpmForEffect(effect))
                            .withStyle(ChatFormatting.GRAY));
                    if (effect.isContinuous()) {
                        tooltip.add(Component.translatable("createtimemanipulator.gui.continuous")
                                .withStyle(ChatFormatting.GREEN));
                    }
                }
                graphics.renderTooltip(this.font, tooltip, Optional.empty(), mouseX, mouseY);
            }
        }
    }

    // ── Mouse interaction ─────────────────────────────────────────────────────

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Only the left button selects effects. Other buttons fall through to the default
        // handling.
        if (button == 0) {
            ManipulatorEffect[] effects = ManipulatorEffect.values();
            for (int i = 0; i < effects.length; i++) {
                int col = i % 4;
                int row = i < 4 ? 0 : 1;
                int bx = this.leftPos + GRID_COL_0 + col * GRID_COL_STEP;
                int by = this.topPos + (row == 0 ? GRID_ROW_0 : GRID_ROW_1) - 1;

                // The bounds are half-open. For index 0, x runs from leftPos+9 up to but not
                // including leftPos+47, and y from topPos+54 up to but not including topPos+74.
                if (mouseX >= bx && mouseX < bx + 38 && mouseY >= by && mouseY < by + 20) {
                    // Send button index to the server via the standard GUI callback
                    assert this.minecraft != null;
                    // The click is sent whether or not the lock flag is set; this screen does not
                    // check it.
                    this.minecraft.gameMode.handleInventoryButtonClick(this.menu.containerId, i);
                    // Returning true consumes the click, so it does not also reach the slots.
                    return true;
                }
            }
        }
        // Clicks outside every cell go to the default handler, which keeps slot interaction
        // working.
        return super.mouseClicked(mouseX, mouseY, button);
    }

    // ── Labels ────────────────────────────────────────────────────────────────

    @Override
    protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
        // Title at top
        graphics.drawString(this.font, this.title,
                this.titleLabelX, this.titleLabelY, 0xC8C8, false);
        // "Inventory" label above the player inventory
        graphics.drawString(this.font, this.playerInventoryTitle,
                this.inventoryLabelX, this.inventoryLabelY, 0xFFFFFF, false);
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    private static String localizeEffect(ManipulatorEffect effect) {
        // Returns fixed English names, unlike the tooltip, which uses translation keys. Because
        // this switch expression has no default branch, it must cover every ManipulatorEffect
        // constant, so adding an effect will not compile until a case is added here.
        return switch (effect) {
            case CLEAR_WEATHER    -> "Clear Weather";
            case RAIN             -> "Rain";
            case THUNDER          -> "Thunder";
            case SET_DAY          -> "Set Day";
            case SET_NIGHT        -> "Set Night";
            case FREEZE_TIME      -> "Freeze Time";
            case PERPETUAL_DAY    -> "Perpetual Day";
            case PERPETUAL_NIGHT  -> "Perpetual Night";
        };
    }
}
