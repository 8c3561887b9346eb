// Stand-in for Minecraft's world interface: the tile entity at a block.
package net.minecraft.world;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

public interface IWorld {
	TileEntity func_175625_s(BlockPos pos);
}
