/*
 * Client-side container screen that copies the world, coordinates and player from its container,
 * then draws a 176 by 166 panel from layered textures each frame. The energy bar and two text
 * fields (output and mode) are refreshed from the tile entity at (x, y, z) on every draw. A single
 * button added during initialisation sends action 0 to the server and also runs that same action
 * locally. The layout and the bar scaling follow the same pattern as the food spreader screen,
 * with different offsets and a larger divisor.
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

@OnlyIn(value = Dist.CLIENT)
public class GeneratorGUIGuiWindow extends ContainerScreen<GeneratorGUIGui.GuiContainerMod> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * Holds the same map object as GeneratorGUIGui.guistate, because only the reference is copied.
	 */
	private static final HashMap guistate = GeneratorGUIGui.guistate;

	public GeneratorGUIGuiWindow(GeneratorGUIGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.field_146999_f = 176;
		// Matches the 176 by 166 size of both full-panel background draws below.
		this.field_147000_g = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("draconicmachinery:textures/generator_gui.png");

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		this.func_230446_a_(ms);
		// The first step runs before the superclass draw and the last runs after it, so the last
		// step's output sits on top of everything else.
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// Centres the panel, for example (400 - 176) / 2 = 112 when field_230708_k_ is 400.
		int k = (this.field_230708_k_ - this.field_146999_f) / 2;
		int l = (this.field_230709_l_ - this.field_147000_g) / 2;
		this.func_238463_a_(ms, k, l, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
		// Pieces below are drawn in order, each over the last, at offsets from field_147003_i and
		// field_147009_r.
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/background_dark_176x166.png"));
		this.func_238463_a_(ms, this.field_147003_i + 0, this.field_147009_r + 0, 0, 0, 176, 166, 176, 166);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/dark_slots.png"));
		this.func_238463_a_(ms, this.field_147003_i + 7, this.field_147009_r + 84, 0, 0, 162, 76, 162, 76);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/energybar_vertical.png"));
		this.func_238463_a_(ms, this.field_147003_i + 7, this.field_147009_r + 6, 0, 0, 12, 64, 12, 64);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/energybar_vertical_10x62px.png"));
		this.func_238463_a_(ms, this.field_147003_i + 8, this.field_147009_r + 7, 0, 0, 10, 62, 10, 62);

		// stored energy scaled down to the bar's pixel height
		double energy = (new Object() {
			// Gives 0 when the position has no tile entity or no energy capability. The
			// AtomicInteger is the holder that the lambda can write into.
			public int getEnergyStored(IWorld world, BlockPos pos) {
				AtomicInteger _retval = new AtomicInteger(0);
				TileEntity _ent = world.func_175625_s(pos);
				if (_ent != null)
					_ent.getCapability(CapabilityEnergy.ENERGY, null).ifPresent(capability -> _retval.set(capability.getEnergyStored()));
				return _retval.get();
			}
		}.getEnergyStored(world, new BlockPos(x, y, z)) / 16129);
		int energyInt = (int) energy;
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/energybar_full_vertical_10x62px.png"));
		// Grows upward from the trough's bottom edge at 7 + 62 = 69, so 31 pixels starts at offset
		// 38.
		this.func_238463_a_(ms, this.field_147003_i + 8, this.field_147009_r + 7 + 62 - energyInt, 0, 0, 10, energyInt, 10, energyInt);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/slot.png"));
		this.func_238463_a_(ms, this.field_147003_i + 21, this.field_147009_r + 52, 0, 0, 18, 18, 18, 18);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/core.png"));
		// Inset by 1 pixel so the 16-pixel icon is centred in the 18-pixel slot at 21,52.
		this.func_238463_a_(ms, this.field_147003_i + 22, this.field_147009_r + 53, 0, 0, 16, 16, 16, 16);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/right_discharge.png"));
		this.func_238463_a_(ms, this.field_147003_i + 20, this.field_147009_r + 36, 0, 0, 16, 16, 16, 16);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/slot.png"));
		// First of three fuel slots at columns 61, 79 and 97, each 18 pixels apart; their icons
		// are shifted by 1 across and 2 down.
		this.func_238463_a_(ms, this.field_147003_i + 61, this.field_147009_r + 23, 0, 0, 18, 18, 18, 18);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/slot.png"));
		this.func_238463_a_(ms, this.field_147003_i + 79, this.field_147009_r + 23, 0, 0, 18, 18, 18, 18);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/slot.png"));
		this.func_238463_a_(ms, this.field_147003_i + 97, this.field_147009_r + 23, 0, 0, 18, 18, 18, 18);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/fuel_symbol.png"));
		this.func_238463_a_(ms, this.field_147003_i + 62, this.field_147009_r + 25, 0, 0, 16, 16, 16, 16);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/fuel_symbol.png"));
		this.func_238463_a_(ms, this.field_147003_i + 80, this.field_147009_r + 25, 0, 0, 16, 16, 16, 16);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/fuel_symbol.png"));
		this.func_238463_a_(ms, this.field_147003_i + 98, this.field_147009_r + 25, 0, 0, 16, 16, 16, 16);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/output_background.png"));
		// Box behind the energy-output text, which starts at 55,46, inside this 70 by 13 area.
		this.func_238463_a_(ms, this.field_147003_i + 53, this.field_147009_r + 43, 0, 0, 70, 13, 70, 13);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/generator_output_display.png"));
		// Box behind the mode text, which is drawn at 89,68.
		this.func_238463_a_(ms, this.field_147003_i + 86, this.field_147009_r + 64, 0, 0, 60, 16, 60, 16);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Key code 256 closes through field_71439_g and returns true; all other keys fall through
		// to the superclass.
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
		this.field_230712_o_.func_238421_b_(ms, "Enhanced Generator", 42, 4, -5460305);
		this.field_230712_o_.func_238421_b_(ms, "Inventory", 7, 73, -5526097);
		this.field_230712_o_.func_238421_b_(ms, "" + (new Object() {
			// Gives the tag's string from getTileData(), or an empty string when there is no tile
			// entity. In that case only " OP/t" is shown.
			public String getValue(BlockPos pos, String tag) {
				TileEntity tileEntity = world.func_175625_s(pos);
				if (tileEntity != null)
					return tileEntity.getTileData().func_74779_i(tag);
				return "";
			}
		}.getValue(new BlockPos(x, y, z), "energyoutput") + " OP/t"), 55, 46, -26368);
		this.field_230712_o_.func_238421_b_(ms, "" + (new Object() {
			public String getValue(BlockPos pos, String tag) {
				TileEntity tileEntity = world.func_175625_s(pos);
				if (tileEntity != null)
					return tileEntity.getTileData().func_74779_i(tag);
				return "";
			}
		}.getValue(new BlockPos(x, y, z), "genmode") + ""), 89, 68, -3355444);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Clears the field that func_231158_b_ sets to true.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		// The button is positioned from the same offsets as the panel pieces, so it moves with the
		// panel.
		this.func_230480_a_(new Button(this.field_147003_i + 149, this.field_147009_r + 62, 20, 20, new StringTextComponent("➔"), e -> {
			// Sends button id 0 and the block position to the server, then runs the same action
			// locally with the same arguments, so both sides handle the press.
			DraconicmachineryMod.PACKET_HANDLER.sendToServer(new GeneratorGUIGui.ButtonPressedMessage(0, x, y, z));
			GeneratorGUIGui.handleButtonAction(entity, 0, x, y, z);
		}));
	}
}
