/*
 * Defines the liquid meter's screen, which holds only the player inventory. Its buttons are
 * handled entirely by the energy meter's handler.
 */
package rennorio.draconicmachinery.gui;

import java.util.HashMap;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.common.extensions.IForgeContainerType;

public class LiquidOMeterGUIGui {
	public static HashMap guistate = new HashMap();
	public static final ContainerType<GuiContainerMod> containerType = IForgeContainerType.create(GuiContainerMod::new);

	public static class GuiContainerMod extends MachineGuiContainer {
		public GuiContainerMod(int id, PlayerInventory inv, PacketBuffer extraData) {
			super(containerType, id, inv, extraData, 0);
			// Same inventory position as the energy meter's screen.
			this.bindPlayerInventory(6, 83);
		}
	}

	public static class ButtonPressedMessage extends ButtonMessage {
		public ButtonPressedMessage(int buttonID, int x, int y, int z) {
			super(buttonID, x, y, z);
		}
	}

	/**
	 * Because of this delegation, the liquid meter's percentage label is stored under energyvalue
	 * and its sign under mode. Any change to the energy meter's handler applies here too.
	 */
	public static void handleButtonAction(PlayerEntity entity, int buttonID, int x, int y, int z) {
		// The liquid meter's buttons work as the energy meter's, on the same tile data.
		EnergyOMeterGUIGui.handleButtonAction(entity, buttonID, x, y, z);
	}
}
