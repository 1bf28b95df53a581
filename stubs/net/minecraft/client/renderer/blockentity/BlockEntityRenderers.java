// Stand-in for Minecraft's BlockEntityRenderers, not the real class.
package net.minecraft.client.renderer.blockentity;

import java.util.*;
import java.util.function.Function;

import net.minecraft.world.level.block.entity.*;

public class BlockEntityRenderers {
	public static final Map<BlockEntityType<?>, Function<Object, ?>> PROVIDERS = new HashMap<>();

	public static <T extends BlockEntity> void register(BlockEntityType<? extends T> type, Function<Object, BlockEntityRenderer<T>> provider) {
		PROVIDERS.put(type, provider);
	}
}
