/*
 * Defines the crafting injector item router's screen: twenty machine slots in two rows of ten
 * above the player inventory. On the server, its two buttons step the router's stored slots count
 * between 0 and 10 and refresh the Active label. The router indicator procedures read the same
 * count to decide which indicators are lit.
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

public class CraftingInjectorItemRouterGUIGui {
	public static HashMap guistate = new HashMap();
	public static final ContainerType<GuiContainerMod> containerType = IForgeContainerType.create(GuiContainerMod::new);

	public static class GuiContainerMod extends MachineGuiContainer {
		public GuiContainerMod(int id, PlayerInventory inv, PacketBuffer extraData) {
			super(containerType, id, inv, extraData, 20);
			// Slots 0 to 9 run from x 5 to 167 in steps of 18; slots 10 to 19 sit 36 pixels lower.
			this.bindRow(0, 10, 5, 41);
			this.bindRow(10, 10, 5, 77);
			this.bindPlayerInventory(12, 115);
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
		double slots = data.func_74769_h("slots");
		// Button 0 adds one, capped at 10; button 1 removes one, floored at 0; any other id only
		// rewrites the stored value and the label.
		if (buttonID == 0)
			slots = Math.min(slots + 1, 10);
		if (buttonID == 1)
			slots = Math.max(slots - 1, 0);
		data.func_74780_a("slots", slots);
		// Rounding makes the label show Active: 3 rather than Active: 3.0.
		data.func_74778_a("slotsactive", "Active: " + Math.round(slots));
	}
}
