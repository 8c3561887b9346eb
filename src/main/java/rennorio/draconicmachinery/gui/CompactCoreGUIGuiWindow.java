/*
 * Draws the client-side window for a compact energy core block and wires its one button to the
 * server. The container passes in the world and block position, and each frame the screen reads
 * the block's tile entity again: the background pass reads numeric tags and the energy capability
 * to size three fill bars, and the foreground pass reads string tags to print labels. Nothing from
 * the tile is cached between frames, so every bar and label follows the block's data as soon as
 * that data reaches the client. Pressing the button sends a message to the server and also runs
 * the same handler locally.
 */
package rennorio.draconicmachinery.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import rennorio.draconicmachinery.DraconicmachineryMod;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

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
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;

/**
 * Client-only screen. Its layout is fixed at 176 by 220 pixels, and every texture and text offset
 * below assumes that size.
 */
@OnlyIn(Dist.CLIENT)
public class CompactCoreGUIGuiWindow extends ContainerScreen<CompactCoreGUIGui.GuiContainerMod> {
	/**
	 * Copied once from the container in the constructor. Every lookup in this screen builds a
	 * BlockPos from x, y and z, so these must match the block the container was opened for.
	 */
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	private static final HashMap guistate = CompactCoreGUIGui.guistate;

	public CompactCoreGUIGuiWindow(CompactCoreGUIGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Sets xSize and ySize. The parent class uses them to compute guiLeft and guiTop, which is
		// why every blit offset below is relative to that corner.
		this.field_146999_f = 176;
		this.field_147000_g = 220;
	}

	/**
	 * Drawn first, centred with the same arithmetic the parent class uses for guiLeft and guiTop,
	 * so the background textures drawn over it line up with it.
	 */
	private static final ResourceLocation texture = new ResourceLocation("draconicmachinery:textures/compact_core_gui.png");

	/**
	 * Draws the dimmed backdrop first, then the container contents through the parent, and
	 * tooltips last so they sit on top of everything else.
	 */
	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	/**
	 * Each blit uses whichever texture was bound just before it, so every bindTexture call has to
	 * stay directly above its own draw.
	 */
	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// Worked example: a 480 pixel wide screen gives k = (480 - 176) / 2 = 152.
		int k = (field_230708_k_ - field_146999_f) / 2;
		int l = (field_230709_l_ - field_147000_g) / 2;
		this.func_238463_a_(ms, k, l, 0, 0, field_146999_f, field_147000_g, field_146999_f, field_147000_g);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/gui_background_176x220px.png"));
		this.func_238463_a_(ms, this.field_147003_i + 0, this.field_147009_r + 0, 0, 0, 176, 220, 176, 220);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/dark_slots.png"));
		this.func_238463_a_(ms, this.field_147003_i + 6, this.field_147009_r + 137, 0, 0, 162, 76, 162, 76);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/long_bar.png"));
		this.func_238463_a_(ms, this.field_147003_i + 6, this.field_147009_r + 118, 0, 0, 162, 16, 162, 16);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/long_bar.png"));
		this.func_238463_a_(ms, this.field_147003_i + 6, this.field_147009_r + 80, 0, 0, 162, 16, 162, 16);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/long_bar.png"));
		this.func_238463_a_(ms, this.field_147003_i + 6, this.field_147009_r + 99, 0, 0, 162, 16, 162, 16);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/long_bar.png"));
		this.func_238463_a_(ms, this.field_147003_i + 6, this.field_147009_r + 17, 0, 0, 162, 16, 162, 16);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/slot.png"));
		this.func_238463_a_(ms, this.field_147003_i + 6, this.field_147009_r + 36, 0, 0, 18, 18, 18, 18);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/slot.png"));
		this.func_238463_a_(ms, this.field_147003_i + 89, this.field_147009_r + 36, 0, 0, 18, 18, 18, 18);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/generator_output_display.png"));
		this.func_238463_a_(ms, this.field_147003_i + 25, this.field_147009_r + 37, 0, 0, 60, 16, 60, 16);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/generator_output_display.png"));
		this.func_238463_a_(ms, this.field_147003_i + 108, this.field_147009_r + 37, 0, 0, 60, 16, 60, 16);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/gui_drac-icon.png"));
		this.func_238463_a_(ms, this.field_147003_i + 7, this.field_147009_r + 37, 0, 0, 16, 16, 16, 16);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/gui_red-icon.png"));
		this.func_238463_a_(ms, this.field_147003_i + 90, this.field_147009_r + 37, 0, 0, 16, 16, 16, 16);

		// The full 160 pixel green rows are drawn before the red fills at the same y. The red then
		// covers the left part in proportion to the value, and any green still visible shows the
		// unfilled share.
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/greenbar_160px.png"));
		this.func_238463_a_(ms, this.field_147003_i + 7, this.field_147009_r + 94, 0, 0, 160, 1, 160, 1);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/greenbar_160px.png"));
		this.func_238463_a_(ms, this.field_147003_i + 7, this.field_147009_r + 113, 0, 0, 160, 1, 160, 1);

		// Bar width is maxenergy divided by nextenergy, times 160. For example, 500 / 1000 * 160
		// gives 80 pixels. If no tile entity is present, both reads return -1, so the ratio is 1
		// and the bar is drawn at the full 160.
		double fgdg = 0;
		fgdg = (new Object() {
			public double getValue(IWorld world, BlockPos pos, String tag) {
				TileEntity tileEntity = world.func_175625_s(pos);
				if (tileEntity != null)
					return tileEntity.getTileData().func_74769_h(tag);
				return -1;
			}
		}.getValue(world, new BlockPos(x, y, z), "maxenergy") / new Object() {
			public double getValue(IWorld world, BlockPos pos, String tag) {
				TileEntity tileEntity = world.func_175625_s(pos);
				if (tileEntity != null)
					return tileEntity.getTileData().func_74769_h(tag);
				return -1;
			}
		}.getValue(world, new BlockPos(x, y, z), "nextenergy") * 160);
		// Casting to int drops the fraction, so 79.9 becomes 79 pixels.
		int bruhenergy = (int) fgdg;
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/redbar_160px.png"));
		this.func_238463_a_(ms, this.field_147003_i + 7, this.field_147009_r + 94, 0, 0, bruhenergy, 1, bruhenergy, 1);

		// An AtomicInteger holds the result because the lambda cannot assign a local variable. It
		// stays 0 when the tile entity or the energy capability is absent, and that draws a
		// zero-width bar.
		double energy = (new Object() {
			public int getEnergyStored(IWorld world, BlockPos pos) {
				AtomicInteger _retval = new AtomicInteger(0);
				TileEntity _ent = world.func_175625_s(pos);
				if (_ent != null)
					_ent.getCapability(CapabilityEnergy.ENERGY, null).ifPresent(capability -> _retval.set(capability.getEnergyStored()));
				return _retval.get();
			}
		}.getEnergyStored(world, new BlockPos(x, y, z)) / 13421.7);
		// The stored energy is divided by the fixed 13421.7 to get a width in pixels. For example,
		// 1,342,170 stored gives 100 pixels.
		int energy1 = (int) energy;
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/redbar_160px.png"));
		this.func_238463_a_(ms, this.field_147003_i + 7, this.field_147009_r + 113, 0, 0, energy1, 1, energy1, 1);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/greenbar_160px.png"));
		this.func_238463_a_(ms, this.field_147003_i + 7, this.field_147009_r + 132, 0, 0, 160, 1, 160, 1);

		// The same scheme as the first bar, using transferener over maxenergie. For example, 250 /
		// 1000 * 160 gives 40 pixels.
		double ttt = 0;
		ttt = (new Object() {
			public double getValue(IWorld world, BlockPos pos, String tag) {
				TileEntity tileEntity = world.func_175625_s(pos);
				if (tileEntity != null)
					return tileEntity.getTileData().func_74769_h(tag);
				return -1;
			}
		}.getValue(world, new BlockPos(x, y, z), "transferener") / new Object() {
			public double getValue(IWorld world, BlockPos pos, String tag) {
				TileEntity tileEntity = world.func_175625_s(pos);
				if (tileEntity != null)
					return tileEntity.getTileData().func_74769_h(tag);
				return -1;
			}
		}.getValue(world, new BlockPos(x, y, z), "maxenergie") * 160);
		int zzz = (int) ttt;
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/redbar_160px.png"));
		this.func_238463_a_(ms, this.field_147003_i + 7, this.field_147009_r + 132, 0, 0, zzz, 1, zzz, 1);

		// Turns off the blending that was enabled at the start of this pass, so later rendering is
		// not drawn with blending left on.
		RenderSystem.disableBlend();
	}

	/**
	 * Key code 256 is GLFW's Escape key. The screen closes through the player so the container
	 * closes the normal way, and any other key goes to the parent.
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
	 * Adds nothing to the parent's per-tick update.
	 */
	@Override
	public void func_231023_e_() {
		super.func_231023_e_();
	}

	/**
	 * Text coordinates here are relative to the GUI's top-left corner, because the parent
	 * translates before this pass. The colours are packed ints passed straight to the font
	 * renderer.
	 */
	@Override
	protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
		this.field_230712_o_.func_238421_b_(ms, "Compact Energy Core", 39, 5, -5460305);
		// Each label reads a string tag from the tile's data on every frame. It prints an empty
		// string when no tile entity is at the position, so the label just disappears instead of
		// failing.
		this.field_230712_o_.func_238421_b_(ms, "" + new Object() {
			public String getValue(BlockPos pos, String tag) {
				TileEntity tileEntity = world.func_175625_s(pos);
				if (tileEntity != null)
					return tileEntity.getTileData().func_74779_i(tag);
				return "";
			}
		}.getValue(new BlockPos(x, y, z), "Capacity") + "", 10, 84, -26368);
		this.field_230712_o_.func_238421_b_(ms, "" + new Object() {
			public String getValue(BlockPos pos, String tag) {
				TileEntity tileEntity = world.func_175625_s(pos);
				if (tileEntity != null)
					return tileEntity.getTileData().func_74779_i(tag);
				return "";
			}
		}.getValue(new BlockPos(x, y, z), "chargetext") + "", 10, 103, -26368);
		this.field_230712_o_.func_238421_b_(ms, "" + new Object() {
			public String getValue(BlockPos pos, String tag) {
				TileEntity tileEntity = world.func_175625_s(pos);
				if (tileEntity != null)
					return tileEntity.getTileData().func_74779_i(tag);
				return "";
			}
		}.getValue(new BlockPos(x, y, z), "transferrate") + "", 10, 122, -26368);
		this.field_230712_o_.func_238421_b_(ms, "" + new Object() {
			public String getValue(BlockPos pos, String tag) {
				TileEntity tileEntity = world.func_175625_s(pos);
				if (tileEntity != null)
					return tileEntity.getTileData().func_74779_i(tag);
				return "";
			}
		}.getValue(new BlockPos(x, y, z), "Tiertext") + "", 10, 21, -1710619);
		this.field_230712_o_.func_238421_b_(ms, "" + new Object() {
			public String getValue(BlockPos pos, String tag) {
				TileEntity tileEntity = world.func_175625_s(pos);
				if (tileEntity != null)
					return tileEntity.getTileData().func_74779_i(tag);
				return "";
			}
		}.getValue(new BlockPos(x, y, z), "draconiumblocks") + "", 29, 41, -1579033);
		this.field_230712_o_.func_238421_b_(ms, "" + new Object() {
			public String getValue(BlockPos pos, String tag) {
				TileEntity tileEntity = world.func_175625_s(pos);
				if (tileEntity != null)
					return tileEntity.getTileData().func_74779_i(tag);
				return "";
			}
		}.getValue(new BlockPos(x, y, z), "redstoneblocks") + "", 112, 41, -1710619);
	}

	/**
	 * Turns key repeat back off, pairing with the call in init that turned it on.
	 */
	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	/**
	 * Called when the screen opens and again when the window is resized. The button is rebuilt
	 * from the current guiLeft and guiTop each time, so it stays aligned with the background.
	 */
	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		// Button id 0 is sent to the server and also handled locally with the same id and
		// coordinates. Changing the id means updating both calls and whatever the handler does for
		// it.
		this.func_230480_a_(new Button(this.field_147003_i + 6, this.field_147009_r + 57, 162, 20, new StringTextComponent("Assemble Core"), e -> {
			DraconicmachineryMod.PACKET_HANDLER.sendToServer(new CompactCoreGUIGui.ButtonPressedMessage(0, x, y, z));
			CompactCoreGUIGui.handleButtonAction(entity, 0, x, y, z);
		}));
	}
}
