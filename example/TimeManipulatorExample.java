/*
 * Drives one Time Manipulator from the command line. It loads the mod and builds a server level,
 * optionally already raining. It then plays the player's part: it opens the screen, clicks the
 * chosen effect's button, inserts that effect's catalyst, sets the shaft speed and powers the east
 * neighbour. Next it ticks for three seconds, printing the day time and weather whenever they jump
 * or change. Finally it prints the client-side goggle lines and the text the screen draws.
 */
import it.ramp.createtimemanipulator.blockentity.TimeManipulatorBlockEntity;
import it.ramp.createtimemanipulator.effect.CatalystRegistry;
import it.ramp.createtimemanipulator.effect.ManipulatorEffect;
import it.ramp.createtimemanipulator.registry.ModBlocks;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

/**
 * Runs the mod in the stand-in host (stubs/). Arguments: EFFECT RPM RAINING, e.g. CLEAR_WEATHER 64 true.
 */
public class TimeManipulatorExample {

    public static void main(String[] args) throws Exception {
        // valueOf throws on any name that is not an effect constant, so the first argument must
        // match exactly, e.g. CLEAR_WEATHER.
        ManipulatorEffect effect = ManipulatorEffect.valueOf(args[0]);
        ModLoader.load(Dist.CLIENT, Path.of(""));
        ServerLevel level = new ServerLevel(new Level(true));
        // Vanilla weather parameters are clear time, weather time, raining and thundering, so true
        // starts rain for 6000 ticks.
        if (Boolean.parseBoolean(args[2])) level.setWeatherParameters(0, 6000, true, false);
        ServerPlayer player = new ServerPlayer(level);
        BlockPos pos = new BlockPos(0, 64, 0);
        level.setBlockAndUpdate(pos, ModBlocks.TIME_MANIPULATOR.get().defaultBlockState());

        player.useItemOn(pos);
        Screen screen = Minecraft.getInstance().screen;
        int i = effect.ordinal();
        // Buttons sit in a 176 by 210 panel centred on the screen, four per row, 40 pixels apart.
        // For example, ordinal 5 lands in column 1 at left + 68, on the second row at top + 87.
        screen.mouseClicked((screen.width - 176) / 2 + 28 + i % 4 * 40, (screen.height - 210) / 2 + (i < 4 ? 64 : 87), 0);
        player.mainHand = new ItemStack(CatalystRegistry.getCatalystForEffect(effect).get());
        player.useItemOn(pos);
        ((TimeManipulatorBlockEntity) level.getBlockEntity(pos)).setSpeed(Float.parseFloat(args[1]));
        level.setSignal(pos.east(), true);

        for (int tick = 0; tick <= 60; tick++) {
            long dayTime = level.getDayTime();
            boolean raining = level.isRaining();
            if (tick > 0) level.tick();
            // Day time normally grows by one per tick, so only ticks 0 and 60, forward jumps,
            // rewinds and weather changes are printed.
            if (tick % 60 == 0 || level.getDayTime() > dayTime + 1 || level.getDayTime() < dayTime || raining != level.isRaining())
                System.out.println("tick " + tick + ": day time " + level.getDayTime() + (level.isThundering() ? ", thunder" : level.isRaining() ? ", rain" : ", clear"));
        }
        List<Component> goggles = new ArrayList<>();
        ((TimeManipulatorBlockEntity) level.client.getBlockEntity(pos)).addToGoggleTooltip(goggles, false);
        goggles.forEach(line -> System.out.println("Goggles:" + line.getString()));
        GuiGraphics graphics = new GuiGraphics();
        screen.render(graphics, 0, 0, 0);
        System.out.println("Screen: " + String.join(" | ", graphics.strings));
    }
}
