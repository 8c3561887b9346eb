// Stand-in for Minecraft's player inventory: 36 stacks, the hotbar first.
package net.minecraft.entity.player;

import java.util.Arrays;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class PlayerInventory implements IInventory {
	public final PlayerEntity field_70458_d;
	public final ItemStack[] stacks = new ItemStack[36];

	public PlayerInventory(PlayerEntity player) {
		this.field_70458_d = player;
		Arrays.fill(stacks, ItemStack.field_190927_a);
	}

	@Override
	public ItemStack func_70301_a(int index) {
		// Indexes past 35 throw here, while Minecraft also serves armor and offhand slots and then
		// returns the empty stack.
		return stacks[index];
	}
}
