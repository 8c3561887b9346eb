/*
 * Client-side container screen that copies the world, block coordinates and player from its
 * container when built, then on every frame draws a fixed 176 by 166 panel out of many small
 * textures and writes text over it. Two values are read live from the tile entity at (x, y, z) on
 * each draw, with nothing cached between frames. The first is the stored energy from the Forge
 * energy capability, scaled into a 62-pixel vertical bar. The second is a "range" string from the
 * tile entity's custom data. Key input, closing and initialisation wrap the superclass, and the
 * last two set opposite boolean values on the same field.
 */
package rennorio.draconicmachinery.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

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

@OnlyIn(value = Dist.CLIENT)
public class FoodSpreaderGUIGuiWindow extends ContainerScreen<FoodSpreaderGUIGui.GuiContainerMod> {
	/**
	 * World and coordinates locate the tile entity that the draw methods query each frame; they
	 * are copied once from the container and not reassigned here.
	 */
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * Holds the same map object as FoodSpreaderGUIGui.guistate, because only the reference is
	 * copied.
	 */
	private static final HashMap guistate = FoodSpreaderGUIGui.guistate;

	public FoodSpreaderGUIGuiWindow(FoodSpreaderGUIGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// 176 by 166 is also the size of both full-panel background draws, so the panel and its
		// background line up.
		this.field_146999_f = 176;
		this.field_147000_g = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("draconicmachinery:textures/food_spreader_gui.png");

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		// Three steps: the first runs before the superclass draw and the last runs after it, so
		// anything drawn by the last step lands on top of the panel and slots.
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// Resets the tint to opaque white and enables standard alpha blending before any texture
		// is bound; blending is switched off again only after the last piece.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// Centres the panel on screen: with 400 in field_230708_k_, k = (400 - 176) / 2 = 112.
		int k = (this.field_230708_k_ - this.field_146999_f) / 2;
		int l = (this.field_230709_l_ - this.field_147000_g) / 2;
		this.func_238463_a_(ms, k, l, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
		// From here on, each piece binds a texture and draws it at an offset from field_147003_i
		// and field_147009_r. Later draws paint over earlier ones, so the order of these steps
		// sets the layering.
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/background_dark_176x166.png"));
		this.func_238463_a_(ms, this.field_147003_i + 0, this.field_147009_r + 0, 0, 0, 176, 166, 176, 166);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/dark_slots.png"));
		this.func_238463_a_(ms, this.field_147003_i + 6, this.field_147009_r + 83, 0, 0, 162, 76, 162, 76);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/energybar_vertical.png"));
		// The bar frame and its empty trough are drawn before the fill, so the fill covers the
		// trough.
		this.func_238463_a_(ms, this.field_147003_i + 6, this.field_147009_r + 11, 0, 0, 12, 64, 12, 64);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/energybar_vertical_10x62px.png"));
		this.func_238463_a_(ms, this.field_147003_i + 7, this.field_147009_r + 12, 0, 0, 10, 62, 10, 62);

		// stored energy scaled down to the bar's pixel height
		double energy = (new Object() {
			// Returns 0 when no tile entity is at pos or it lacks the energy capability. The
			// AtomicInteger lets the lambda set the result, since a lambda cannot assign a local
			// variable.
			public int getEnergyStored(IWorld world, BlockPos pos) {
				AtomicInteger _retval = new AtomicInteger(0);
				TileEntity _ent = world.func_175625_s(pos);
				if (_ent != null)
					_ent.getCapability(CapabilityEnergy.ENERGY, null).ifPresent(capability -> _retval.set(capability.getEnergyStored()));
				return _retval.get();
			}
		}.getEnergyStored(world, new BlockPos(x, y, z)) / 1613);
		int energyInt = (int) energy;
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/energybar_full_vertical_10x62px.png"));
		// The fill is anchored at the trough's bottom edge (12 + 62 = 74) and grows upward, so 30
		// pixels starts at offset 44. Zero energy draws nothing.
		this.func_238463_a_(ms, this.field_147003_i + 7, this.field_147009_r + 12 + 62 - energyInt, 0, 0, 10, energyInt, 10, energyInt);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/slot.png"));
		// First cell of a three-by-three grid at columns 42, 60, 78 and rows 19, 37, 55; the
		// 18-pixel steps equal the frame size, so the frames touch.
		this.func_238463_a_(ms, this.field_147003_i + 42, this.field_147009_r + 19, 0, 0, 18, 18, 18, 18);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/slot.png"));
		this.func_238463_a_(ms, this.field_147003_i + 42, this.field_147009_r + 37, 0, 0, 18, 18, 18, 18);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/slot.png"));
		this.func_238463_a_(ms, this.field_147003_i + 42, this.field_147009_r + 55, 0, 0, 18, 18, 18, 18);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/slot.png"));
		this.func_238463_a_(ms, this.field_147003_i + 60, this.field_147009_r + 19, 0, 0, 18, 18, 18, 18);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/slot.png"));
		this.func_238463_a_(ms, this.field_147003_i + 60, this.field_147009_r + 37, 0, 0, 18, 18, 18, 18);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/slot.png"));
		this.func_238463_a_(ms, this.field_147003_i + 60, this.field_147009_r + 55, 0, 0, 18, 18, 18, 18);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/slot.png"));
		this.func_238463_a_(ms, this.field_147003_i + 78, this.field_147009_r + 19, 0, 0, 18, 18, 18, 18);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/slot.png"));
		this.func_238463_a_(ms, this.field_147003_i + 78, this.field_147009_r + 37, 0, 0, 18, 18, 18, 18);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/slot.png"));
		this.func_238463_a_(ms, this.field_147003_i + 78, this.field_147009_r + 55, 0, 0, 18, 18, 18, 18);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/slot.png"));
		// Extra slot left of the grid; the core icon drawn next is inset by 1 pixel, which centres
		// 16 pixels inside the 18-pixel frame.
		this.func_238463_a_(ms, this.field_147003_i + 21, this.field_147009_r + 57, 0, 0, 18, 18, 18, 18);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/core.png"));
		this.func_238463_a_(ms, this.field_147003_i + 22, this.field_147009_r + 58, 0, 0, 16, 16, 16, 16);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/left_discharge.png"));
		this.func_238463_a_(ms, this.field_147003_i + 24, this.field_147009_r + 41, 0, 0, 16, 16, 16, 16);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/card_symbol.png"));
		// Each card icon sits 1 pixel inside one grid slot; for example, the slot at 42,55 gets
		// its icon at 43,56.
		this.func_238463_a_(ms, this.field_147003_i + 43, this.field_147009_r + 56, 0, 0, 16, 16, 16, 16);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/card_symbol.png"));
		this.func_238463_a_(ms, this.field_147003_i + 61, this.field_147009_r + 56, 0, 0, 16, 16, 16, 16);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/card_symbol.png"));
		this.func_238463_a_(ms, this.field_147003_i + 79, this.field_147009_r + 56, 0, 0, 16, 16, 16, 16);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/card_symbol.png"));
		this.func_238463_a_(ms, this.field_147003_i + 43, this.field_147009_r + 38, 0, 0, 16, 16, 16, 16);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/card_symbol.png"));
		this.func_238463_a_(ms, this.field_147003_i + 61, this.field_147009_r + 38, 0, 0, 16, 16, 16, 16);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/card_symbol.png"));
		this.func_238463_a_(ms, this.field_147003_i + 79, this.field_147009_r + 38, 0, 0, 16, 16, 16, 16);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/card_symbol.png"));
		this.func_238463_a_(ms, this.field_147003_i + 43, this.field_147009_r + 20, 0, 0, 16, 16, 16, 16);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/card_symbol.png"));
		this.func_238463_a_(ms, this.field_147003_i + 61, this.field_147009_r + 20, 0, 0, 16, 16, 16, 16);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/card_symbol.png"));
		this.func_238463_a_(ms, this.field_147003_i + 79, this.field_147009_r + 20, 0, 0, 16, 16, 16, 16);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/bar_54px.png"));
		// Strip behind the range text, which is drawn at 118,63, inside this 54 by 16 area.
		this.func_238463_a_(ms, this.field_147003_i + 114, this.field_147009_r + 59, 0, 0, 54, 16, 54, 16);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/slot_22px.png"));
		// 22-pixel frame; the apple icon is inset by 3 pixels so its 16 pixels are centred in it.
		this.func_238463_a_(ms, this.field_147003_i + 130, this.field_147009_r + 19, 0, 0, 22, 22, 22, 22);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/apple.png"));
		this.func_238463_a_(ms, this.field_147003_i + 133, this.field_147009_r + 22, 0, 0, 16, 16, 16, 16);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/vertical_charge.png"));
		this.func_238463_a_(ms, this.field_147003_i + 135, this.field_147009_r + 44, 0, 0, 12, 12, 12, 12);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Key code 256 calls the close method on field_71439_g and returns true, so the superclass
		// never receives it; every other key goes to the superclass.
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
		// These text positions are relative to the panel, unlike the background draws, which add
		// the offsets explicitly.
		this.field_230712_o_.func_238421_b_(ms, "Food Spreader", 54, 4, -5460305);
		this.field_230712_o_.func_238421_b_(ms, "Range: " + (new Object() {
			// Returns the string stored under the tag in the tile entity's getTileData(). With no
			// tile entity it returns an empty string, so the label reads just "Range: ".
			public String getValue(BlockPos pos, String tag) {
				TileEntity tileEntity = world.func_175625_s(pos);
				if (tileEntity != null)
					return tileEntity.getTileData().func_74779_i(tag);
				return "";
			}
		}.getValue(new BlockPos(x, y, z), "range") + ""), 118, 63, -13312);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Sets false on the field that func_231158_b_ sets to true, after the superclass has
		// finished its own handling.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		// Sets true after the superclass runs; the close method sets the same field back to false.
		minecraft.field_195559_v.func_197967_a(true);
	}
}
