// Stand-in for Minecraft's world: it holds only tile entities, by block position.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

public class World implements IWorld {
	private final Map<BlockPos, TileEntity> tiles = new HashMap<>();

	@Override
	public TileEntity func_175625_s(BlockPos pos) {
		return tiles.get(pos);
	}

	public void func_175690_a(BlockPos pos, TileEntity tile) {
		// Only maps the tile, while Minecraft also gives it this world and position.
		tiles.put(pos, tile);
	}
}
