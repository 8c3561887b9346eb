/*
 * Defines the energy meter's screen and its button handler. The screen holds only the player
 * inventory. On the server, the handler edits the meter's tile data: a comparison sign under mode,
 * and a threshold percentage under value together with its text label.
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

public class EnergyOMeterGUIGui {
	public static HashMap guistate = new HashMap();
	public static final ContainerType<GuiContainerMod> containerType = IForgeContainerType.create(GuiContainerMod::new);

	public static class GuiContainerMod extends MachineGuiContainer {
		public GuiContainerMod(int id, PlayerInventory inv, PacketBuffer extraData) {
			super(containerType, id, inv, extraData, 0);
			this.bindPlayerInventory(6, 83);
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
		// Button 2 flips mode between > and <. Any stored value other than > becomes >, and the
		// handler stops there.
		if (buttonID == 2) {
			data.func_74778_a("mode", ">".equals(data.func_74779_i("mode")) ? "<" : ">");
			return;
		}
		// Button 0 adds 10 and every other id subtracts 10, clamped to 0..100: 95 goes to 100, and
		// 5 goes to 0.
		double value = Math.max(0, Math.min(100, data.func_74769_h("value") + (buttonID == 0 ? 10 : -10)));
		data.func_74780_a("value", value);
		data.func_74778_a("energyvalue", Math.round(value) + "%");
	}
}
