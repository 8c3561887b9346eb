/*
 * Client-only screen for a meter block at the container's position. It draws a 176 by 166 layered
 * background in which bars frame three text lines. Each line reads a string tag from the block's
 * tile data: "insertedblock", "energyvalue" and "mode". Three buttons send indices 0 to 2 with the
 * position to the server and also run LiquidOMeterGUIGui.handleButtonAction locally. The displayed
 * values change only when the tile data changes on this side. Key repeat is enabled when the
 * screen is set up and disabled when it closes.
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
public class LiquidOMeterGUIGuiWindow extends ContainerScreen<LiquidOMeterGUIGui.GuiContainerMod> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	
	/**
	 * Same map object as LiquidOMeterGUIGui.guistate.
	 */
	private final static HashMap guistate = LiquidOMeterGUIGui.guistate;
	public LiquidOMeterGUIGuiWindow(LiquidOMeterGUIGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.field_146999_f = 176;
		this.field_147000_g = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("draconicmachinery:textures/liquid_o_meter_gui.png");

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
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// Centring example: with field_230709_l_ = 250, l = (250 - 166) / 2 = 42.
		int k = (this.field_230708_k_ - this.field_146999_f) / 2;
		int l = (this.field_230709_l_ - this.field_147000_g) / 2;
		this.func_238463_a_(ms, k, l, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);

		// Each overlay bar backs one text line: the 162-pixel bar at y 16 sits behind the text at
		// y 20, the 72-pixel bar at (51, 37) behind the value at (54, 41), and the 126-pixel bar
		// at (6, 60) behind the mode line at (9, 64). That last bar ends at 6 + 126 = 132, which
		// leaves room for the button at x 138.
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/background_dark_176x166.png")); this.func_238463_a_(ms, this.field_147003_i + 0, this.field_147009_r + 0, 0, 0, 176, 166, 176, 166);
 Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/dark_slots.png")); this.func_238463_a_(ms, this.field_147003_i + 6, this.field_147009_r + 83, 0, 0, 162, 76, 162, 76);
 Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/long_bar.png")); this.func_238463_a_(ms, this.field_147003_i + 6, this.field_147009_r + 16, 0, 0, 162, 16, 162, 16);
 Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/long_bar_72px.png")); this.func_238463_a_(ms, this.field_147003_i + 51, this.field_147009_r + 37, 0, 0, 72, 16, 72, 16);
 Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/long_bar_126px.png")); this.func_238463_a_(ms, this.field_147003_i + 6, this.field_147009_r + 60, 0, 0, 126, 16, 126, 16); 
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Code 256 closes the screen and consumes the key; other keys reach the superclass.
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
		this.field_230712_o_.func_238421_b_(ms, "Liquid O' Meter", 51, 4, -5460305);
		// Each line builds its own lookup object that reads one tag from the tile entity at (x, y,
		// z). With no tile entity the lookup yields "", so this line reads just "Emit Signal when
		// " and the other two are blank.
		this.field_230712_o_.func_238421_b_(ms, "Emit Signal when " + new Object(){public String getValue(BlockPos pos, String tag) {TileEntity tileEntity = world.func_175625_s(pos); if (tileEntity != null) return tileEntity.getTileData().func_74779_i(tag); return "";}}.getValue(new BlockPos(x, y, z), "mode") + "", 9, 64, -5460305);
		this.field_230712_o_.func_238421_b_(ms, "" + new Object(){public String getValue(BlockPos pos, String tag) {TileEntity tileEntity = world.func_175625_s(pos); if (tileEntity != null) return tileEntity.getTileData().func_74779_i(tag); return "";}}.getValue(new BlockPos(x, y, z), "energyvalue") + "", 54, 41, -16724737);
		this.field_230712_o_.func_238421_b_(ms, "" + new Object(){public String getValue(BlockPos pos, String tag) {TileEntity tileEntity = world.func_175625_s(pos); if (tileEntity != null) return tileEntity.getTileData().func_74779_i(tag); return "";}}.getValue(new BlockPos(x, y, z), "insertedblock") + "", 10, 20, -5460305);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Reverses the true set in func_231158_b_.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		// "+" (index 0) at x 138 and "-" (index 1) at x 6 flank the 72-pixel bar, which spans 51
		// to 123. "<>" (index 2) sits beside the mode bar. Each button is 30 wide, so 138 + 30 =
		// 168 lines up with the right edge of the full bar, 6 + 162 = 168. Every click sends its
		// index to the server and repeats the action locally.
		this.func_230480_a_(new Button(this.field_147003_i + 138, this.field_147009_r + 35, 30, 20, new StringTextComponent("+"), e -> {DraconicmachineryMod.PACKET_HANDLER.sendToServer(new LiquidOMeterGUIGui.ButtonPressedMessage(0, x, y, z));LiquidOMeterGUIGui.handleButtonAction(entity, 0, x, y, z);}));
		this.func_230480_a_(new Button(this.field_147003_i + 6, this.field_147009_r + 35, 30, 20, new StringTextComponent("-"), e -> {DraconicmachineryMod.PACKET_HANDLER.sendToServer(new LiquidOMeterGUIGui.ButtonPressedMessage(1, x, y, z));LiquidOMeterGUIGui.handleButtonAction(entity, 1, x, y, z);}));
		this.func_230480_a_(new Button(this.field_147003_i + 138, this.field_147009_r + 58, 30, 20, new StringTextComponent("<>"), e -> {DraconicmachineryMod.PACKET_HANDLER.sendToServer(new LiquidOMeterGUIGui.ButtonPressedMessage(2, x, y, z));LiquidOMeterGUIGui.handleButtonAction(entity, 2, x, y, z);}));
	}
}
