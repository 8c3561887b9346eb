/*
 * Defines the compact core's screen and its upgrade button. The container shows two machine slots
 * above the player inventory. On the server, the button handler raises the core's tier by taking
 * items from both slots, then rewrites the tier, capacity, energy and requirement values kept in
 * the block's tile data for the screen to show.
 */
package rennorio.draconicmachinery.gui;

import java.util.HashMap;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.extensions.IForgeContainerType;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class CompactCoreGUIGui {
	public static HashMap guistate = new HashMap();
	/** The highest tier; MAX_TIER * ENERGY_PER_TIER is the full scale of the screen's 160-pixel charge bar. */
	static final int MAX_TIER = 8;
	static final int ENERGY_PER_TIER = 268434;
	public static final ContainerType<GuiContainerMod> containerType = IForgeContainerType.create(GuiContainerMod::new);

	public static class GuiContainerMod extends MachineGuiContainer {
		public GuiContainerMod(int id, PlayerInventory inv, PacketBuffer extraData) {
			super(containerType, id, inv, extraData, 2);
			// Slots 0 and 1 are the two inputs that the upgrade handler draws items from.
			this.bindRow(0, 1, 7, 37);
			this.bindRow(1, 1, 90, 37);
			this.bindPlayerInventory(6, 137);
		}
	}

	public static class ButtonPressedMessage extends ButtonMessage {
		public ButtonPressedMessage(int buttonID, int x, int y, int z) {
			super(buttonID, x, y, z);
		}
	}

	public static void handleButtonAction(PlayerEntity entity, int buttonID, int x, int y, int z) {
		TileEntity tileEntity = entity.field_70170_p.func_175625_s(new BlockPos(x, y, z));
		if (tileEntity == null)
			return;
		CompoundNBT data = tileEntity.getTileData();
		// Assembling tier n takes n items from each of the two slots.
		int tier = (int) data.func_74769_h("tier");
		// A block without an item handler gets an empty two-slot handler. Its counts of 0 always
		// fail the check below, so nothing is upgraded.
		IItemHandler items = tileEntity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).orElse(new ItemStackHandler(2));
		int next = tier + 1;
		// Example: at tier 2 with 5 and 4 items, next is 3. Three items leave each slot, the tier
		// becomes 3, capacity 805302 FE, and nextenergy 1073736.
		if (tier < MAX_TIER && items.getStackInSlot(0).func_190916_E() >= next && items.getStackInSlot(1).func_190916_E() >= next) {
			items.extractItem(0, next, false);
			items.extractItem(1, next, false);
			tier = next;
			data.func_74780_a("tier", tier);
			data.func_74778_a("Tiertext", "Tier " + tier);
			data.func_74778_a("Capacity", "Capacity: " + tier * ENERGY_PER_TIER + " FE");
			data.func_74780_a("maxenergy", tier * ENERGY_PER_TIER);
			// From tier 7 on, the min holds nextenergy at 8 * ENERGY_PER_TIER, the same as
			// maxenergy at tier 8.
			data.func_74780_a("nextenergy", Math.min(tier + 1, MAX_TIER) * ENERGY_PER_TIER);
		}
		// Both labels are rewritten on every press, whether or not an upgrade happened: at tier 3
		// they read Need 4, at tier 8 Max.
		String need = tier < MAX_TIER ? "Need " + (tier + 1) : "Max";
		data.func_74778_a("draconiumblocks", need);
		data.func_74778_a("redstoneblocks", need);
	}
}
