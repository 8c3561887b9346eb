/*
 * Defines the generator's screen, with four machine slots above the player inventory, and a server
 * handler. On any button press, the handler moves the generator's stored genmode to the next entry
 * of a fixed cycle.
 */
package rennorio.draconicmachinery.gui;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.extensions.IForgeContainerType;

public class GeneratorGUIGui {
	public static HashMap guistate = new HashMap();
	/**
	 * The list order is the cycle order. The stored genmode must match an entry exactly, case
	 * included, for the cycle to continue from it.
	 */
	private static final List<String> MODES = Arrays.asList("Normal", "Eco", "Boost");
	public static final ContainerType<GuiContainerMod> containerType = IForgeContainerType.create(GuiContainerMod::new);

	public static class GuiContainerMod extends MachineGuiContainer {
		public GuiContainerMod(int id, PlayerInventory inv, PacketBuffer extraData) {
			super(containerType, id, inv, extraData, 4);
			// Slot 0 stands alone; slots 1 to 3 form one row at y 24.
			this.bindRow(0, 1, 22, 53);
			this.bindRow(1, 3, 62, 24);
			// These offsets are one pixel more than the 6, 83 of other screens, so every inventory
			// slot sits one pixel further right and down.
			this.bindPlayerInventory(7, 84);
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
		// After the last mode comes the first; an unknown mode (index -1) also becomes the first.
		int next = MODES.indexOf(data.func_74779_i("genmode")) + 1;
		// Example: from Boost, at index 2, next is 3, and 3 % 3 gives Normal. The button id is
		// never consulted.
		data.func_74778_a("genmode", MODES.get(next % MODES.size()));
	}
}
