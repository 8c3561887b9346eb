/*
 * Lays out the draconium furnace's container: slot 0 alone on the left, slots 1 to 5 and 6 to 10
 * in two rows of five, then the player inventory. It has no buttons.
 */
package rennorio.draconicmachinery.gui;

import java.util.HashMap;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.common.extensions.IForgeContainerType;

public class DraconiumFurnaceGUIGui {
	public static HashMap guistate = new HashMap();
	public static final ContainerType<GuiContainerMod> containerType = IForgeContainerType.create(GuiContainerMod::new);

	public static class GuiContainerMod extends MachineGuiContainer {
		public GuiContainerMod(int id, PlayerInventory inv, PacketBuffer extraData) {
			super(containerType, id, inv, extraData, 11);
			this.bindRow(0, 1, 25, 58);
			// Slots 1 to 5 are the input slots that the five fire procedures check, one procedure
			// per slot.
			this.bindRow(1, 5, 61, 17);
			this.bindRow(6, 5, 61, 49);
			this.bindPlayerInventory(6, 83);
		}
	}
}
