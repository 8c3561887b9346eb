/*
 * Draws the client-side screen for a container tied to one block position. A background pass
 * stacks several textures onto a 176×166 panel. A foreground pass prints a title and the "energy"
 * and "range" strings read from that block's tile entity data. The world, coordinates and player
 * are copied once from the container in the constructor, so every frame looks up the tile entity
 * at the same position. Key repeat is turned on when the screen is initialised and off when it
 * closes.
 */
package rennorio.draconicmachinery.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class OxygenSpreaderGUIGuiWindow extends ContainerScreen<OxygenSpreaderGUIGui.GuiContainerMod> {
	/**
	 * Copied from the container so the foreground pass can find the tile entity on each frame;
	 * nothing here reassigns them after construction.
	 */
	private World world;
	private int x, y, z;
	private PlayerEntity entity;

	private static final HashMap guistate = OxygenSpreaderGUIGui.guistate;

	public OxygenSpreaderGUIGuiWindow(OxygenSpreaderGUIGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Panel size in pixels. The background pass centres the first texture with these, and each
		// later texture sits at a fixed offset from the panel's corner.
		this.field_146999_f = 176;
		this.field_147000_g = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("draconicmachinery:textures/oxygen_spreader_gui.png");

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		// The world behind is dimmed first, then the superclass draws the panel layers and slots,
		// and the hover tooltip is drawn last so it ends up above everything else.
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
		// Centres the panel. On a 400-wide screen, k = (400 − 176) / 2 = 112; integer division
		// drops the half pixel when the difference is odd.
		int k = (this.field_230708_k_ - this.field_146999_f) / 2;
		int l = (this.field_230709_l_ - this.field_147000_g) / 2;
		this.func_238463_a_(ms, k, l, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);

		// Each layer binds its own texture before drawing it, and later draws cover earlier ones,
		// so reordering these blocks changes what is visible.
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/background_dark_176x166.png"));
		this.func_238463_a_(ms, this.field_147003_i + 0, this.field_147009_r + 0, 0, 0, 176, 166, 176, 166);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/dark_slots.png"));
		this.func_238463_a_(ms, this.field_147003_i + 6, this.field_147009_r + 83, 0, 0, 162, 76, 162, 76);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/slot_22px.png"));
		this.func_238463_a_(ms, this.field_147003_i + 76, this.field_147009_r + 19, 0, 0, 22, 22, 22, 22);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/core.png"));
		this.func_238463_a_(ms, this.field_147003_i + 79, this.field_147009_r + 22, 0, 0, 16, 16, 16, 16);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/long_bar.png"));
		this.func_238463_a_(ms, this.field_147003_i + 6, this.field_147009_r + 64, 0, 0, 162, 16, 162, 16);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/long_bar.png"));
		this.func_238463_a_(ms, this.field_147003_i + 6, this.field_147009_r + 46, 0, 0, 162, 16, 162, 16);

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
		this.field_230712_o_.func_238421_b_(ms, "Oxygen Spreader", 49, 5, -5460305);
		// Text coordinates here are relative to the panel's corner. The anonymous object returns
		// an empty string when no tile entity sits at the position, and a missing tag also reads
		// as empty, so in either case the line draws nothing.
		this.field_230712_o_.func_238421_b_(ms, "" + (new Object() {
			public String getValue(BlockPos pos, String tag) {
				TileEntity tileEntity = world.func_175625_s(pos);
				if (tileEntity != null)
					return tileEntity.getTileData().func_74779_i(tag);
				return "";
			}
		}.getValue(new BlockPos(x, y, z), "energy")) + "", 10, 50, -26368);
		// This is the same lookup as above, run again on every frame, so the shown range follows
		// whatever the tile data holds at that moment.
		this.field_230712_o_.func_238421_b_(ms, "" + (new Object() {
			public String getValue(BlockPos pos, String tag) {
				TileEntity tileEntity = world.func_175625_s(pos);
				if (tileEntity != null)
					return tileEntity.getTileData().func_74779_i(tag);
				return "";
			}
		}.getValue(new BlockPos(x, y, z), "range")) + "", 10, 68, -5460305);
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
