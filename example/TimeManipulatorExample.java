import it.ramp.createtimemanipulator.blockentity.TimeManipulatorBlockEntity;
import it.ramp.createtimemanipulator.effect.CatalystRegistry;
import it.ramp.createtimemanipulator.effect.ManipulatorEffect;
import it.ramp.createtimemanipulator.registry.ModBlocks;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

/**
 * Runs the mod in the stand-in host (stubs/): loads it as the game does, places a Time Manipulator, picks the
 * effect in its screen, puts the catalyst in, spins and powers it, and prints what changes.
 * Arguments: EFFECT RPM RAINING, e.g. CLEAR_WEATHER 64 true.
 */
public class TimeManipulatorExample {

    public static void main(String[] args) throws Exception {
        ManipulatorEffect effect = ManipulatorEffect.valueOf(args[0]);
        float rpm = Float.parseFloat(args[1]);
        ModLoader.load(Dist.CLIENT, Path.of(""));

        ServerLevel level = new ServerLevel(new Level(true));
        if (Boolean.parseBoolean(args[2])) level.setWeatherParameters(0, 6000, true, false);
        ServerPlayer player = new ServerPlayer(level);
        BlockPos pos = new BlockPos(0, 64, 0);
        player.setPos(2, 64, 0);
        level.setBlockAndUpdate(pos, ModBlocks.TIME_MANIPULATOR.get().defaultBlockState());

        player.useItemOn(pos);
        Minecraft minecraft = Minecraft.getInstance();
        int i = effect.ordinal();
        minecraft.screen.mouseClicked((minecraft.screen.width - 176) / 2 + 9 + i % 4 * 40 + 19,
                (minecraft.screen.height - 210) / 2 + (i < 4 ? 55 : 78) + 9, 0);
        player.mainHand = new ItemStack(CatalystRegistry.getCatalystForEffect(effect).orElseThrow());
        player.useItemOn(pos);
        ((TimeManipulatorBlockEntity) level.getBlockEntity(pos)).setSpeed(rpm);
        level.setSignal(pos.east(), true);

        System.out.println("tick 0: day time " + level.getDayTime() + ", " + weather(level));
        for (int tick = 1; tick <= 60; tick++) {
            long dayTime = level.getDayTime();
            String weather = weather(level);
            level.tick();
            if (level.getDayTime() != dayTime + 1 && level.getDayTime() != dayTime || !weather.equals(weather(level)))
                System.out.println("tick " + tick + ": day time " + level.getDayTime() + ", " + weather(level));
        }

        List<Component> goggles = new ArrayList<>();
        ((TimeManipulatorBlockEntity) minecraft.level.getBlockEntity(pos)).addToGoggleTooltip(goggles, false);
        System.out.println("Goggles:");
        goggles.forEach(line -> System.out.println(line.getString()));
        GuiGraphics graphics = new GuiGraphics();
        minecraft.screen.render(graphics, 0, 0, 0);
        System.out.println("Screen: " + String.join(" | ", graphics.strings));
    }

    private static String weather(ServerLevel level) {
        return level.isThundering() ? "thundering" : level.isRaining() ? "raining" : "clear";
    }
}
