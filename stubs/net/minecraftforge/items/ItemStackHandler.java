// Stand-in for Forge's item stack handler: a fixed number of stacks.
package net.minecraftforge.items;

import java.util.Arrays;

import net.minecraft.item.ItemStack;

public class ItemStackHandler implements IItemHandler {
	private final ItemStack[] stacks;

	public ItemStackHandler(int size) {
		stacks = new ItemStack[size];
		Arrays.fill(stacks, ItemStack.field_190927_a);
	}

	/**
	 * Unlike Forge, no slot check or change callback.
	 */
	public void setStackInSlot(int slot, ItemStack stack) {
		stacks[slot] = stack;
	}

	@Override
	public ItemStack getStackInSlot(int slot) {
		return stacks[slot];
	}

	@Override
	public ItemStack extractItem(int slot, int amount, boolean simulate) {
		ItemStack stack = stacks[slot];
		// No stack-size cap, unlike Forge.
		int taken = Math.min(amount, stack.func_190916_E());
		if (taken <= 0)
			return ItemStack.field_190927_a;
		if (!simulate)
			stack.func_190918_g(taken);
		return new ItemStack(stack.func_77973_b(), taken);
	}
}
