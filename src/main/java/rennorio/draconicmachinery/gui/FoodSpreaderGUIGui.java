/*
 * Lays out the food spreader's container: slot 0 alone, slots 1 to 9 as a three-by-three grid at x
 * 43, slot 10 apart at x 133, then the player inventory. It has no buttons.
 */
package rennorio.draconicmachinery.gui;

import java.util.HashMap;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.common.extensions.IForgeContainerType;

public class FoodSpreaderGUIGui {
	public static HashMap guistate = new HashMap();
	public static final ContainerType<GuiContainerMod> containerType = IForgeContainerType.create(GuiContainerMod::new);

	public static class GuiContainerMod extends MachineGuiContainer {
		public GuiContainerMod(int id, PlayerInventory inv, PacketBuffer extraData) {
			super(containerType, id, inv, extraData, 11);
			this.bindRow(0, 1, 22, 58);
			// Each grid row sits 18 pixels below the one before, at y 20, 38 and 56.
			this.bindRow(1, 3, 43, 20);
			this.bindRow(4, 3, 43, 38);
			this.bindRow(7, 3, 43, 56);
			this.bindRow(10, 1, 133, 22);
			this.bindPlayerInventory(6, 83);
		}
	}
}
