/*
 * Lays out the player grinder's container: slot 0 alone, slots 1 to 9 as a three-by-three grid at
 * x 44, then the player inventory. It has no buttons.
 */
package rennorio.draconicmachinery.gui;

import java.util.HashMap;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.common.extensions.IForgeContainerType;

public class PlayerGrinderGUIGui {
	public static HashMap guistate = new HashMap();
	public static final ContainerType<GuiContainerMod> containerType = IForgeContainerType.create(GuiContainerMod::new);

	public static class GuiContainerMod extends MachineGuiContainer {
		public GuiContainerMod(int id, PlayerInventory inv, PacketBuffer extraData) {
			super(containerType, id, inv, extraData, 10);
			// Slot 0 shares y 53 with the bottom row of the grid.
			this.bindRow(0, 1, 21, 53);
			this.bindRow(1, 3, 44, 17);
			this.bindRow(4, 3, 44, 35);
			this.bindRow(7, 3, 44, 53);
			this.bindPlayerInventory(6, 83);
		}
	}
}
