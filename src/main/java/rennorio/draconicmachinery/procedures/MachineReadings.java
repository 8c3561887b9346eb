/*
 * Reads the block at a procedure's world and x, y, z for the indicator procedures: the router's
 * stored slots count, the stored energy, and the stack in one slot. Each reading has a fallback
 * for a block with no tile or no capability, so the indicator shows unlit instead of failing. pos
 * builds the block position from the same map for every reading.
 */
package rennorio.draconicmachinery.procedures;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.items.CapabilityItemHandler;

/**
 * The readings of the block at the procedures' x, y, z and world that the indicator procedures
 * share.
 */
class MachineReadings {
	/** Whether the router's indicator number is lit: its double "slots" is at least that number. */
	static boolean routerSlotLit(Map<String, Object> dependencies, int number) {
		// The map must hold world, x, y and z. A missing coordinate throws NullPointerException in
		// pos.
		IWorld world = (IWorld) dependencies.get("world");
		return new Object() {
			public double getValue(IWorld world, BlockPos pos, String tag) {
				TileEntity tileEntity = world.func_175625_s(pos);
				if (tileEntity != null)
					return tileEntity.getTileData().func_74769_h(tag);
				// The -1 fallback lies below every number asked for, so a missing tile lights
				// nothing. With slots at 3, numbers 1 to 3 are lit and 4 and up are not.
				return -1;
			}
		}.getValue(world, pos(dependencies), "slots") >= number;
	}

	/** Whether the furnace's column burns: its input slot is not empty and it holds energy. */
	static boolean fireBurns(Map<String, Object> dependencies, int inputSlot) {
		IWorld world = (IWorld) dependencies.get("world");
		int energy = new Object() {
			public int getEnergyStored(IWorld world, BlockPos pos) {
				AtomicInteger _retval = new AtomicInteger(0);
				TileEntity _ent = world.func_175625_s(pos);
				if (_ent != null)
					_ent.getCapability(CapabilityEnergy.ENERGY, null).ifPresent(capability -> _retval.set(capability.getEnergyStored()));
				return _retval.get();
			}
		}.getEnergyStored(world, pos(dependencies));
		// Both conditions are required: a filled slot with 0 energy does not burn, and neither
		// does energy with an empty slot.
		return !stackInSlot(dependencies, inputSlot).func_190926_b() && energy > 0;
	}

	/** The stack in the block's slot, empty when the block has no tile or no item handler. */
	static ItemStack stackInSlot(Map<String, Object> dependencies, int slot) {
		IWorld world = (IWorld) dependencies.get("world");
		return new Object() {
			public ItemStack getItemStack(IWorld world, BlockPos pos, int sltid) {
				AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.field_190927_a);
				TileEntity _ent = world.func_175625_s(pos);
				if (_ent != null)
					_ent.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(sltid)));
				return _retval.get();
			}
		}.getItemStack(world, pos(dependencies), slot);
	}

	private static BlockPos pos(Map<String, Object> dependencies) {
		// intValue truncates toward zero, so 10.7 becomes 10 and -3.5 becomes -3.
		return new BlockPos(((Number) dependencies.get("x")).intValue(), ((Number) dependencies.get("y")).intValue(), ((Number) dependencies.get("z")).intValue());
	}
}
