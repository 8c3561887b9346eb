/*
 * Client-only screen for choosing a mode on the block at the container's position. func_231158_b_
 * adds four buttons. Each click sends its index with the block position to the server and also
 * runs KeystoneGUIGui.handleButtonAction locally with the same values. func_230451_b_ shows the
 * "modetext" string read from the block's tile data, so the chosen mode appears once that data
 * changes on this side. Unlike the other screens, it has no texture field and builds its
 * background from three images.
 */
package rennorio.draconicmachinery.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import rennorio.draconicmachinery.DraconicmachineryMod;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class KeystoneGUIGuiWindow extends ContainerScreen<KeystoneGUIGui.GuiContainerMod> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	
	/**
	 * Same map object as KeystoneGUIGui.guistate.
	 */
	private final static HashMap guistate = KeystoneGUIGui.guistate;
	public KeystoneGUIGuiWindow(KeystoneGUIGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The window is 176 wide and 220 tall, matching the 176 by 220 background image drawn
		// below.
		this.field_146999_f = 176;
		this.field_147000_g = 220;
	}

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}
	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The background sits at field_147003_i - 1, field_147009_r - 1, one pixel up and left of
		// the other images. Next comes the slot strip at y 138 and then the 162-pixel bar at y
		// 116, which lies behind the mode text drawn at (10, 120).
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/gui_background_176x220px.png")); this.func_238463_a_(ms, this.field_147003_i -1, this.field_147009_r -1, 0, 0, 176, 220, 176, 220);
 Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/dark_slots.png")); this.func_238463_a_(ms, this.field_147003_i + 6, this.field_147009_r + 138, 0, 0, 162, 76, 162, 76);
 Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/long_bar.png")); this.func_238463_a_(ms, this.field_147003_i + 6, this.field_147009_r + 116, 0, 0, 162, 16, 162, 16); 
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Key code 256 closes the screen and returns true; other keys fall through to the
		// superclass.
		if (key == 256) {
			this.field_230706_i_.field_71439_g.func_71053_j();
			return true;
		}
		return super.func_231046_a_(key, b, c);
	}

	@Override
	public void func_231023_e_() {
		super.func_231023_e_();
	}

	@Override
	protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
		this.field_230712_o_.func_238421_b_(ms, "Keystone (Mode Selection)", 24, 7, -5460305);
		// The anonymous object looks up the tile entity at (x, y, z) in world and returns its
		// "modetext" string. When there is no tile entity it returns "", which leaves the line
		// blank instead of failing. The lookup runs on every foreground draw.
		this.field_230712_o_.func_238421_b_(ms, "" + new Object(){public String getValue(BlockPos pos, String tag) {TileEntity tileEntity = world.func_175625_s(pos); if (tileEntity != null) return tileEntity.getTileData().func_74779_i(tag); return "";}}.getValue(new BlockPos(x, y, z), "modetext") + "", 10, 120, -5460305);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Turns off the key repeat that func_231158_b_ turned on.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		// Buttons are placed from field_147003_i and field_147009_r, so they are added after the
		// superclass call. Rows sit 23 pixels apart (22, 45, 68, 91) with height 20, which leaves
		// a 3-pixel gap. Index 0 is the bottom button and index 3 the top. The index is the only
		// link between a button and its action on both the server and the client.
		this.func_230480_a_(new Button(this.field_147003_i + 7, this.field_147009_r + 91, 160, 20, new StringTextComponent("Permanent Activation [void key]"), e -> {DraconicmachineryMod.PACKET_HANDLER.sendToServer(new KeystoneGUIGui.ButtonPressedMessage(0, x, y, z));KeystoneGUIGui.handleButtonAction(entity, 0, x, y, z);}));
		this.func_230480_a_(new Button(this.field_147003_i + 7, this.field_147009_r + 68, 160, 20, new StringTextComponent("Button Activation"), e -> {DraconicmachineryMod.PACKET_HANDLER.sendToServer(new KeystoneGUIGui.ButtonPressedMessage(1, x, y, z));KeystoneGUIGui.handleButtonAction(entity, 1, x, y, z);}));
		this.func_230480_a_(new Button(this.field_147003_i + 7, this.field_147009_r + 45, 160, 20, new StringTextComponent("Toggle Activation"), e -> {DraconicmachineryMod.PACKET_HANDLER.sendToServer(new KeystoneGUIGui.ButtonPressedMessage(2, x, y, z));KeystoneGUIGui.handleButtonAction(entity, 2, x, y, z);}));
		this.func_230480_a_(new Button(this.field_147003_i + 7, this.field_147009_r + 22, 160, 20, new StringTextComponent("Button Activation [voids key]"), e -> {DraconicmachineryMod.PACKET_HANDLER.sendToServer(new KeystoneGUIGui.ButtonPressedMessage(3, x, y, z));KeystoneGUIGui.handleButtonAction(entity, 3, x, y, z);}));
	}
}
