/*
 * Draws the client-side screen for a container tied to one block position. The background pass
 * layers a dark panel, the inventory slot strip, a vertical energy gauge, a single slot with a
 * marker, a 3×3 grid of slot frames and three text-field frames. The gauge height comes from the
 * energy capability of the tile entity at that position and is read on every frame. The foreground
 * pass prints labels plus the "areatext", "lastkill" and "maxentityhealth" strings from the same
 * tile entity's data into those text fields. World, coordinates and player are copied once from
 * the container, and key repeat stays on while the screen is open.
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
import net.minecraftforge.energy.IEnergyStorage;

@OnlyIn(Dist.CLIENT)
public class PlayerGrinderGUIGuiWindow extends ContainerScreen<PlayerGrinderGUIGui.GuiContainerMod> {
	/**
	 * Copied from the container so the gauge and text lookups hit the same position on every
	 * frame.
	 */
	private World world;
	private int x, y, z;
	private PlayerEntity entity;

	private static final HashMap guistate = PlayerGrinderGUIGui.guistate;

	public PlayerGrinderGUIGuiWindow(PlayerGrinderGUIGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Panel size used to centre the first texture; every later layer is placed at an offset
		// from the panel's corner.
		this.field_146999_f = 176;
		this.field_147000_g = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("draconicmachinery:textures/player_grinder_gui.png");

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		// The world behind is dimmed first, the superclass then draws the layers and slots, and
		// the hover tooltip comes last so it sits on top.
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
		// Centres the panel. On a 300-tall screen, l = (300 − 166) / 2 = 67.
		int k = (this.field_230708_k_ - this.field_146999_f) / 2;
		int l = (this.field_230709_l_ - this.field_147000_g) / 2;
		this.func_238463_a_(ms, k, l, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/background_dark_176x166.png"));
		// This layer starts one pixel left of the panel corner, unlike every other layer here.
		this.func_238463_a_(ms, this.field_147003_i - 1, this.field_147009_r + 0, 0, 0, 176, 166, 176, 166);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/dark_slots.png"));
		this.func_238463_a_(ms, this.field_147003_i + 6, this.field_147009_r + 83, 0, 0, 162, 76, 162, 76);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/energybar_vertical.png"));
		// The 12×64 frame sits one pixel outside the 10×62 empty track drawn next, so the track
		// fills the inside of the frame starting at (7, 7).
		this.func_238463_a_(ms, this.field_147003_i + 6, this.field_147009_r + 6, 0, 0, 12, 64, 12, 64);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/energybar_vertical_10x62px.png"));
		this.func_238463_a_(ms, this.field_147003_i + 7, this.field_147009_r + 7, 0, 0, 10, 62, 10, 62);

		// Scale the stored energy to the 62px height of the bar
		double energy = (new Object() {
			public int getEnergyStored(IWorld world, BlockPos pos) {
				// The lambda passed to ifPresent cannot assign a local variable, so the value
				// travels through this AtomicInteger instead.
				AtomicInteger _retval = new AtomicInteger(0);
				TileEntity _ent = world.func_175625_s(pos);
				// With no tile entity, or one without the energy capability, the stored value
				// stays 0 and no fill is drawn.
				if (_ent != null)
					_ent.getCapability(CapabilityEnergy.ENERGY, null).ifPresent(capability -> _retval.set(capability.getEnergyStored()));
				return _retval.get();
			}
		}.getEnergyStored(world, new BlockPos(x, y, z))) / 1612.9;
		// The cast truncates toward zero. For example, 50000 / 1612.9 ≈ 31.0 gives 31 px, while
		// 1000 / 1612.9 ≈ 0.62 gives 0 px, so small amounts show no fill at all.
		int energy1 = (int) energy;
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/energybar_full_vertical_10x62px.png"));
		// The fill grows upward from the bottom of the track: with 31 px its top is at 7 + 62 − 31
		// = 38, and it ends at 69, the track's bottom edge. Passing energy1 as both the drawn and
		// the texture height maps the whole image into that height, so the fill is scaled rather
		// than cropped.
		this.func_238463_a_(ms, this.field_147003_i + 7, this.field_147009_r + 7 + 62 - energy1, 0, 0, 10, energy1, 10, energy1);

		// A slot frame at (20, 52) with the core icon drawn one pixel inside it at (21, 53) and a
		// marker just above it at (23, 37).
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/slot.png"));
		this.func_238463_a_(ms, this.field_147003_i + 20, this.field_147009_r + 52, 0, 0, 18, 18, 18, 18);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/left_discharge.png"));
		this.func_238463_a_(ms, this.field_147003_i + 23, this.field_147009_r + 37, 0, 0, 16, 16, 16, 16);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/core.png"));
		this.func_238463_a_(ms, this.field_147003_i + 21, this.field_147009_r + 53, 0, 0, 16, 16, 16, 16);

		// These nine frames form a 3×3 grid at x 43, 61 and 79 and y 16, 34 and 52. The 18 px step
		// equals the frame size, so neighbouring frames touch.
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/slot.png"));
		this.func_238463_a_(ms, this.field_147003_i + 43, this.field_147009_r + 16, 0, 0, 18, 18, 18, 18);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/slot.png"));
		this.func_238463_a_(ms, this.field_147003_i + 61, this.field_147009_r + 16, 0, 0, 18, 18, 18, 18);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/slot.png"));
		this.func_238463_a_(ms, this.field_147003_i + 79, this.field_147009_r + 16, 0, 0, 18, 18, 18, 18);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/slot.png"));
		this.func_238463_a_(ms, this.field_147003_i + 43, this.field_147009_r + 34, 0, 0, 18, 18, 18, 18);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/slot.png"));
		this.func_238463_a_(ms, this.field_147003_i + 61, this.field_147009_r + 34, 0, 0, 18, 18, 18, 18);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/slot.png"));
		this.func_238463_a_(ms, this.field_147003_i + 79, this.field_147009_r + 34, 0, 0, 18, 18, 18, 18);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/slot.png"));
		this.func_238463_a_(ms, this.field_147003_i + 43, this.field_147009_r + 52, 0, 0, 18, 18, 18, 18);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/slot.png"));
		this.func_238463_a_(ms, this.field_147003_i + 61, this.field_147009_r + 52, 0, 0, 18, 18, 18, 18);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/slot.png"));
		this.func_238463_a_(ms, this.field_147003_i + 79, this.field_147009_r + 52, 0, 0, 18, 18, 18, 18);

		// Three 66×15 field frames at x 102 line up with the grid rows at y 17, 35 and 53. The
		// foreground text lands 2 px right and 4 px down inside each one, at (104, 21/39/57).
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/text_field_60x15px.png"));
		this.func_238463_a_(ms, this.field_147003_i + 102, this.field_147009_r + 17, 0, 0, 66, 15, 66, 15);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/text_field_60x15px.png"));
		this.func_238463_a_(ms, this.field_147003_i + 102, this.field_147009_r + 35, 0, 0, 66, 15, 66, 15);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/text_field_60x15px.png"));
		this.func_238463_a_(ms, this.field_147003_i + 102, this.field_147009_r + 53, 0, 0, 66, 15, 66, 15);

		// Blending is switched off again so that later rendering does not inherit it.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// 256 is the Escape key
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
		// Coordinates in this pass are relative to the panel's corner.
		this.field_230712_o_.func_238421_b_(ms, "Player Grinder", 45, 4, -5460305);
		this.field_230712_o_.func_238421_b_(ms, "Inventory", 6, 73, -5657683);
		// Returns an empty string when no tile entity sits at the position, and a missing tag also
		// reads as empty, so the field then stays blank. Each value is read again on every frame.
		this.field_230712_o_.func_238421_b_(ms, "" + (new Object() {
			public String getValue(BlockPos pos, String tag) {
				TileEntity tileEntity = world.func_175625_s(pos);
				if (tileEntity != null)
					return tileEntity.getTileData().func_74779_i(tag);
				return "";
			}
		}.getValue(new BlockPos(x, y, z), "areatext")) + "", 104, 21, -5460305);
		this.field_230712_o_.func_238421_b_(ms, "" + (new Object() {
			public String getValue(BlockPos pos, String tag) {
				TileEntity tileEntity = world.func_175625_s(pos);
				if (tileEntity != null)
					return tileEntity.getTileData().func_74779_i(tag);
				return "";
			}
		}.getValue(new BlockPos(x, y, z), "lastkill")) + "", 104, 39, -5460305);
		this.field_230712_o_.func_238421_b_(ms, "" + (new Object() {
			public String getValue(BlockPos pos, String tag) {
				TileEntity tileEntity = world.func_175625_s(pos);
				if (tileEntity != null)
					return tileEntity.getTileData().func_74779_i(tag);
				return "";
			}
		}.getValue(new BlockPos(x, y, z), "maxentityhealth")) + "", 104, 57, -5460305);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Undoes the key-repeat setting that initialisation turned on.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		// Held keys repeat for as long as this screen is open.
		minecraft.field_195559_v.func_197967_a(true);
	}
}
