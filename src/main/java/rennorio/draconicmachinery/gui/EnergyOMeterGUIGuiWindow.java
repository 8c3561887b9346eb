/*
 * Draws the client-side screen for a meter block: a dark panel with three bars, three buttons, and
 * text read on each frame from the block entity's persistent data at the container's x, y, z. Each
 * button press is sent to the server as a message carrying a button id and the position, and is
 * also handled locally by the container class with the same id. World, position and player are
 * copied from the container in the constructor. The buttons are rebuilt each time the screen
 * initialises.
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

@OnlyIn(value = Dist.CLIENT)
public class EnergyOMeterGUIGuiWindow extends ContainerScreen<EnergyOMeterGUIGui.GuiContainerMod> {
	private World world;
	/**
	 * Position of the meter block; it is used to read the block's data and is carried in every
	 * button message.
	 */
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * Refers to the same static map as the container class's guistate.
	 */
	private static final HashMap guistate = EnergyOMeterGUIGui.guistate;
	/**
	 * Copies world, position and player from the container and fixes the panel at 176 by 166 so
	 * the base class can centre it on init.
	 */
	public EnergyOMeterGUIGuiWindow(EnergyOMeterGUIGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.field_146999_f = 176;
		this.field_147000_g = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("draconicmachinery:textures/energy_o_meter_gui.png");

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	/**
	 * Draws the panel and bars in call order with blending on; the bars are plain images, and the
	 * text over them comes from the foreground pass.
	 */
	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		int k = (this.field_230708_k_ - this.field_146999_f) / 2;
		int l = (this.field_230709_l_ - this.field_147000_g) / 2;
		this.func_238463_a_(ms, k, l, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/background_dark_176x166.png"));
		this.func_238463_a_(ms, this.field_147003_i + 0, this.field_147009_r + 0, 0, 0, 176, 166, 176, 166);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/dark_slots.png"));
		this.func_238463_a_(ms, this.field_147003_i + 6, this.field_147009_r + 83, 0, 0, 162, 76, 162, 76);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/long_bar.png"));
		// Full-width bar behind the inserted-block text drawn at 10, 20.
		this.func_238463_a_(ms, this.field_147003_i + 6, this.field_147009_r + 16, 0, 0, 162, 16, 162, 16);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/long_bar_72px.png"));
		// A 72-pixel bar spanning 51 to 123, between the minus button ending at 36 and the plus
		// button starting at 138, behind the energy value drawn at 54, 41.
		this.func_238463_a_(ms, this.field_147003_i + 51, this.field_147009_r + 37, 0, 0, 72, 16, 72, 16);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/long_bar_126px.png"));
		// A 126-pixel bar ending at 132, left of the cycle button at 138, behind the mode text
		// drawn at 9, 64.
		this.func_238463_a_(ms, this.field_147003_i + 6, this.field_147009_r + 60, 0, 0, 126, 16, 126, 16);
		RenderSystem.disableBlend();
	}

	/**
	 * Escape (GLFW key 256) closes the container through the player and consumes the key; other
	 * keys go to the base class.
	 */
	@Override
	public boolean func_231046_a_(int key, int b, int c) {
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

	/**
	 * Reads three strings from the block entity's persistent data by key on every frame; a missing
	 * block entity gives an empty string, as does a missing key under the usual NBT getString
	 * behaviour, so an unset meter shows blank values.
	 */
	@Override
	protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
		this.field_230712_o_.func_238421_b_(ms, "Energy O' Meter", 51, 4, -5460305);
		this.field_230712_o_.func_238421_b_(ms, "Emit Signal when " +new Object(){public String getValue(BlockPos pos,String tag){TileEntity tileEntity = world.func_175625_s(pos);if (tileEntity != null) return tileEntity.getTileData().func_74779_i(tag);return "";}}.getValue(new BlockPos(x, y, z), "mode") + "", 9, 64, -5460305);
		this.field_230712_o_.func_238421_b_(ms, "" + new Object(){public String getValue(BlockPos pos,String tag){TileEntity tileEntity = world.func_175625_s(pos);if (tileEntity != null) return tileEntity.getTileData().func_74779_i(tag);return "";}}.getValue(new BlockPos(x, y, z), "energyvalue") + "", 54, 41, -13312);
		this.field_230712_o_.func_238421_b_(ms, "" + new Object(){public String getValue(BlockPos pos,String tag){TileEntity tileEntity = world.func_175625_s(pos);if (tileEntity != null) return tileEntity.getTileData().func_74779_i(tag);return "";}}.getValue(new BlockPos(x, y, z), "insertedblock") + "", 10, 20, -5460305);
	}

	/**
	 * Turns keyboard repeat off again, pairing with the enable in init.
	 */
	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	/**
	 * The base init clears the previous buttons and recomputes the panel origin, so the three
	 * buttons are added after it each time and placed from the new origin.
	 */
	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		// Ids 0, 1 and 2 belong to plus, minus and cycle; each press sends the id and position to
		// the server, then runs the same handler locally with this screen's player.
		this.func_230480_a_(new Button(this.field_147003_i + 138, this.field_147009_r + 35, 30, 20, new StringTextComponent("+"), e -> {
			DraconicmachineryMod.PACKET_HANDLER.sendToServer(new EnergyOMeterGUIGui.ButtonPressedMessage(0, x, y, z));
			EnergyOMeterGUIGui.handleButtonAction(entity, 0, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 6, this.field_147009_r + 35, 30, 20, new StringTextComponent("-"), e -> {
			DraconicmachineryMod.PACKET_HANDLER.sendToServer(new EnergyOMeterGUIGui.ButtonPressedMessage(1, x, y, z));
			EnergyOMeterGUIGui.handleButtonAction(entity, 1, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 138, this.field_147009_r + 58, 30, 20, new StringTextComponent("<>"), e -> {
			DraconicmachineryMod.PACKET_HANDLER.sendToServer(new EnergyOMeterGUIGui.ButtonPressedMessage(2, x, y, z));
			EnergyOMeterGUIGui.handleButtonAction(entity, 2, x, y, z);
		}));
	}
}
