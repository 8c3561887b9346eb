/*
 * Draws the client-side screen for a furnace block's container: a dark panel, the player inventory
 * area, a vertical energy gauge, an input slot, and two rows of five slots with indicator icons
 * between them, plus a title. On each frame the background pass reads stored energy from the block
 * entity at the container's x, y, z through Forge's energy capability. It also asks six
 * procedures, each given the same x, y, z and world, whether to draw a red slot overlay or a lit
 * fire icon in each of five columns. World, position and player are copied from the container once
 * in the constructor and reused by every draw. Key repeat is switched on when the screen
 * initialises and off when it closes.
 */
package rennorio.draconicmachinery.gui;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import rennorio.draconicmachinery.procedures.Fire2ReturnProcedure;
import rennorio.draconicmachinery.procedures.Fire3ReturnProcedure;
import rennorio.draconicmachinery.procedures.Fire4ReturnProcedure;
import rennorio.draconicmachinery.procedures.Fire5ReturnProcedure;
import rennorio.draconicmachinery.procedures.FireReturnProcedureProcedure;
import rennorio.draconicmachinery.procedures.SlotRedReturnProcedure;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;

/**
 * Restricted to the client distribution, since it extends a screen class that exists only there.
 */
@OnlyIn(value = Dist.CLIENT)
public class DraconiumFurnaceGUIGuiWindow extends ContainerScreen<DraconiumFurnaceGUIGui.GuiContainerMod> {
	private World world;
	/**
	 * Block position of the furnace, copied from the container; it is used to find the block
	 * entity for the energy reading and is passed to each indicator procedure.
	 */
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * Refers to the same static map as the container class's guistate; it is not a copy.
	 */
	private static final HashMap guistate = DraconiumFurnaceGUIGui.guistate;
	/**
	 * Copies world, position and player from the container and fixes the panel at 176 by 166
	 * pixels; the size has to be set here because the base class centres the panel from it when
	 * the screen later initialises.
	 */
	public DraconiumFurnaceGUIGuiWindow(DraconiumFurnaceGUIGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.field_146999_f = 176;
		this.field_147000_g = 166;
	}

	/**
	 * Base texture, drawn first in the background pass at the centred panel origin.
	 */
	private static final ResourceLocation texture = new ResourceLocation("draconicmachinery:textures/draconium_furnace_gui.png");

	/**
	 * Darkens the world behind the screen first, then lets the base class draw the background
	 * layer, slots, items and foreground text, and draws the hovered-slot tooltip last so it stays
	 * on top.
	 */
	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	/**
	 * Paints in call order, so each blit lands over what came before it; blending is on for the
	 * whole pass with a full white tint and is turned off at the end.
	 */
	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// k and l centre the panel: on a 400 by 300 screen, k = (400 - 176) / 2 = 112 and l = (300
		// - 166) / 2 = 67, the same origin the base class keeps for the later offset draws.
		int k = (this.field_230708_k_ - this.field_146999_f) / 2;
		int l = (this.field_230709_l_ - this.field_147000_g) / 2;
		this.func_238463_a_(ms, k, l, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
		// Draws a second full-panel image at the same origin and size as the first.
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/background_dark_176x166.png"));
		this.func_238463_a_(ms, this.field_147003_i + 0, this.field_147009_r + 0, 0, 0, 176, 166, 176, 166);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/dark_slots.png"));
		// Player inventory area, 162 by 76, below the machine controls.
		this.func_238463_a_(ms, this.field_147003_i + 6, this.field_147009_r + 83, 0, 0, 162, 76, 162, 76);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/energybar_vertical.png"));
		// Gauge frame, 12 by 64; the 10 by 62 trough and the fill strip sit one pixel inside it.
		this.func_238463_a_(ms, this.field_147003_i + 9, this.field_147009_r + 11, 0, 0, 12, 64, 12, 64);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/energybar_vertical_10x62px.png"));
		this.func_238463_a_(ms, this.field_147003_i + 10, this.field_147009_r + 12, 0, 0, 10, 62, 10, 62);
		// Stored energy is read through Forge's energy capability; the AtomicInteger lets the
		// lambda hand the value out, and the result stays 0 when there is no block entity or it
		// lacks the capability.
		double energy = new Object() {
			public int getEnergyStored(IWorld world, BlockPos pos) {
				AtomicInteger _retval = new AtomicInteger(0);
				TileEntity _ent = world.func_175625_s(pos);
				if (_ent != null)
					_ent.getCapability(CapabilityEnergy.ENERGY, null).ifPresent(capability -> _retval.set(capability.getEnergyStored()));
				return _retval.get();
			}
		}.getEnergyStored(world, new BlockPos(x, y, z)) / 4032.25;
		// Truncated to whole pixels: 125000 stored gives 125000 / 4032.25 = 31.0, so 31 pixels;
		// 4032.25 times 62 is about 250000, the amount that fills the 62-pixel strip, and 0 energy
		// draws nothing.
		int energyLevel = (int) energy;
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/energybar_full_vertical_10x62px.png"));
		// The fill is anchored at the bottom of the 62-pixel strip, so its top is 12 + 62 -
		// energyLevel; with 31 pixels it starts at 43 and ends at 74.
		this.func_238463_a_(ms, this.field_147003_i + 10, this.field_147009_r + 12 + 62 - energyLevel, 0, 0, 10, energyLevel, 10, energyLevel);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/slot.png"));
		// Input slot at 24, 57; drawn before the red overlay and the core icon so both lie on top
		// of it.
		this.func_238463_a_(ms, this.field_147003_i + 24, this.field_147009_r + 57, 0, 0, 18, 18, 18, 18);
		// When this procedure returns true, a red slot image is drawn over the same 18 by 18 slot,
		// still beneath the core icon.
		if (SlotRedReturnProcedure.executeProcedure(ImmutableMap.of("x", x, "y", y, "z", z, "world", world))) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/slot_red.png"));
			this.func_238463_a_(ms, this.field_147003_i + 24, this.field_147009_r + 57, 0, 0, 18, 18, 18, 18);
		}
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/core.png"));
		// The 16 by 16 icon sits one pixel inside the 18 by 18 slot.
		this.func_238463_a_(ms, this.field_147003_i + 25, this.field_147009_r + 58, 0, 0, 16, 16, 16, 16);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/right_discharge.png"));
		this.func_238463_a_(ms, this.field_147003_i + 23, this.field_147009_r + 40, 0, 0, 16, 16, 16, 16);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/slot.png"));
		// Lower row of five slots, 18 pixels apart, from x 60 to 132 at y 48.
		this.func_238463_a_(ms, this.field_147003_i + 60, this.field_147009_r + 48, 0, 0, 18, 18, 18, 18);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/slot.png"));
		this.func_238463_a_(ms, this.field_147003_i + 78, this.field_147009_r + 48, 0, 0, 18, 18, 18, 18);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/slot.png"));
		this.func_238463_a_(ms, this.field_147003_i + 96, this.field_147009_r + 48, 0, 0, 18, 18, 18, 18);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/slot.png"));
		this.func_238463_a_(ms, this.field_147003_i + 114, this.field_147009_r + 48, 0, 0, 18, 18, 18, 18);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/slot.png"));
		this.func_238463_a_(ms, this.field_147003_i + 132, this.field_147009_r + 48, 0, 0, 18, 18, 18, 18);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/vertical_discharge.png"));
		// Connectors between the rows; each 12-pixel icon is offset 3 pixels into its 18-pixel
		// column (60 + 3 = 63) to centre it.
		this.func_238463_a_(ms, this.field_147003_i + 63, this.field_147009_r + 35, 0, 0, 12, 12, 12, 12);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/vertical_discharge.png"));
		this.func_238463_a_(ms, this.field_147003_i + 81, this.field_147009_r + 35, 0, 0, 12, 12, 12, 12);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/vertical_discharge.png"));
		this.func_238463_a_(ms, this.field_147003_i + 99, this.field_147009_r + 35, 0, 0, 12, 12, 12, 12);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/vertical_discharge.png"));
		this.func_238463_a_(ms, this.field_147003_i + 117, this.field_147009_r + 35, 0, 0, 12, 12, 12, 12);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/vertical_discharge.png"));
		this.func_238463_a_(ms, this.field_147003_i + 135, this.field_147009_r + 35, 0, 0, 12, 12, 12, 12);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/slot.png"));
		// Upper row of five slots at y 16, in the same columns as the lower row.
		this.func_238463_a_(ms, this.field_147003_i + 60, this.field_147009_r + 16, 0, 0, 18, 18, 18, 18);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/slot.png"));
		this.func_238463_a_(ms, this.field_147003_i + 78, this.field_147009_r + 16, 0, 0, 18, 18, 18, 18);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/slot.png"));
		this.func_238463_a_(ms, this.field_147003_i + 96, this.field_147009_r + 16, 0, 0, 18, 18, 18, 18);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/slot.png"));
		this.func_238463_a_(ms, this.field_147003_i + 114, this.field_147009_r + 16, 0, 0, 18, 18, 18, 18);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/slot.png"));
		this.func_238463_a_(ms, this.field_147003_i + 132, this.field_147009_r + 16, 0, 0, 18, 18, 18, 18);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/furnace_off.png"));
		// Unlit fire icons for all five columns are drawn first; a lit icon covers one only when
		// its procedure below returns true.
		this.func_238463_a_(ms, this.field_147003_i + 63, this.field_147009_r + 67, 0, 0, 13, 14, 13, 14);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/furnace_off.png"));
		this.func_238463_a_(ms, this.field_147003_i + 81, this.field_147009_r + 67, 0, 0, 13, 14, 13, 14);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/furnace_off.png"));
		this.func_238463_a_(ms, this.field_147003_i + 99, this.field_147009_r + 67, 0, 0, 13, 14, 13, 14);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/furnace_off.png"));
		this.func_238463_a_(ms, this.field_147003_i + 117, this.field_147009_r + 67, 0, 0, 13, 14, 13, 14);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/furnace_off.png"));
		this.func_238463_a_(ms, this.field_147003_i + 135, this.field_147009_r + 67, 0, 0, 13, 14, 13, 14);
		// Each of the five procedures gets the same position and world and decides one column,
		// left to right from x 63 to 135; the checks are independent, so several columns can be
		// lit at once.
		if (FireReturnProcedureProcedure.executeProcedure(ImmutableMap.of("x", x, "y", y, "z", z, "world", world))) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/draconiumfurnace_fire_on.png"));
			this.func_238463_a_(ms, this.field_147003_i + 63, this.field_147009_r + 67, 0, 0, 13, 14, 13, 14);
		}
		if (Fire2ReturnProcedure.executeProcedure(ImmutableMap.of("x", x, "y", y, "z", z, "world", world))) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/draconiumfurnace_fire_on.png"));
			this.func_238463_a_(ms, this.field_147003_i + 81, this.field_147009_r + 67, 0, 0, 13, 14, 13, 14);
		}
		if (Fire3ReturnProcedure.executeProcedure(ImmutableMap.of("x", x, "y", y, "z", z, "world", world))) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/draconiumfurnace_fire_on.png"));
			this.func_238463_a_(ms, this.field_147003_i + 99, this.field_147009_r + 67, 0, 0, 13, 14, 13, 14);
		}
		if (Fire4ReturnProcedure.executeProcedure(ImmutableMap.of("x", x, "y", y, "z", z, "world", world))) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/draconiumfurnace_fire_on.png"));
			this.func_238463_a_(ms, this.field_147003_i + 117, this.field_147009_r + 67, 0, 0, 13, 14, 13, 14);
		}
		if (Fire5ReturnProcedure.executeProcedure(ImmutableMap.of("x", x, "y", y, "z", z, "world", world))) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/draconiumfurnace_fire_on.png"));
			this.func_238463_a_(ms, this.field_147003_i + 135, this.field_147009_r + 67, 0, 0, 13, 14, 13, 14);
		}
		// Switched off so blending does not carry into later drawing.
		RenderSystem.disableBlend();
	}

	/**
	 * Key 256 is GLFW's Escape: it closes the container through the player and returns true so the
	 * base class does not also handle it; every other key goes to the base class.
	 */
	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		if (key == 256) {
			this.field_230706_i_.field_71439_g.func_71053_j();
			return true;
		}
		return super.func_231046_a_(key, b, c);
	}

	/**
	 * Only defers to the base class; all displayed state is read in the draw methods.
	 */
	@Override
	public void func_231023_e_() {
		super.func_231023_e_();
	}

	/**
	 * Coordinates here are relative to the panel origin, so the title sits at 45, 4 inside the
	 * panel, in a fixed colour.
	 */
	@Override
	protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
		this.field_230712_o_.func_238421_b_(ms, "Draconium Furnace", 45, 4, -5460305);
	}

	/**
	 * Turns keyboard repeat back off, pairing with the enable in init.
	 */
	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	/**
	 * Runs on open and on each resize after the base class has centred the panel; keyboard repeat
	 * stays enabled while this screen is shown.
	 */
	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
	}
}
