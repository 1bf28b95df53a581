// Stand-in for Minecraft's BlockPos, not the real class.
package net.minecraft.core;

public record BlockPos(int getX, int getY, int getZ) {

	public BlockPos east() {
		return relative(Direction.EAST);
	}

	public BlockPos relative(Direction direction) {
		return new BlockPos(getX + direction.x, getY + direction.y, getZ + direction.z);
	}
}
