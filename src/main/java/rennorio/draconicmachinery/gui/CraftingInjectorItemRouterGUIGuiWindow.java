/*
 * Client-side screen for a block at stored coordinates: it draws a 190×200 panel with two rows of
 * ten slot frames, ten indicator icons, a counter read from the block's tile data, and "+" and "-"
 * buttons. World, coordinates and player are copied from the container once in the constructor,
 * and every later draw and button handler reads those copies. Each time the background is drawn,
 * ten procedure classes get the same x/y/z/world map, and each one decides whether its slot's
 * indicator is drawn green over the grey one. The two buttons send ids 0 and 1 to the server and
 * also run the same handler locally. A client setting is switched on when the widgets are built
 * and switched off again when the screen closes.
 */
package rennorio.draconicmachinery.gui;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import rennorio.draconicmachinery.DraconicmachineryMod;
import rennorio.draconicmachinery.procedures.Slot10RouterReturnProcedure;
import rennorio.draconicmachinery.procedures.Slot1RouterReturnProcedure;
import rennorio.draconicmachinery.procedures.Slot2RouterReturnProcedure;
import rennorio.draconicmachinery.procedures.Slot3RouterReturnProcedure;
import rennorio.draconicmachinery.procedures.Slot4RouterReturnProcedure;
import rennorio.draconicmachinery.procedures.Slot5RouterReturnProcedure;
import rennorio.draconicmachinery.procedures.Slot6RouterReturnProcedure;
import rennorio.draconicmachinery.procedures.Slot7RouterReturnProcedure;
import rennorio.draconicmachinery.procedures.Slot8RouterReturnProcedure;
import rennorio.draconicmachinery.procedures.Slot9RouterReturnProcedure;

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

/**
 * Client-only screen that wraps the container type from CraftingInjectorItemRouterGUIGui and takes
 * all of its block state from that container.
 */
@OnlyIn(Dist.CLIENT)
public class CraftingInjectorItemRouterGUIGuiWindow extends ContainerScreen<CraftingInjectorItemRouterGUIGui.GuiContainerMod> {
	/**
	 * World and block coordinates of the block being shown; they are passed unchanged into every
	 * procedure map, the tile-data lookup and every button message.
	 */
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * Holds the same map object as CraftingInjectorItemRouterGUIGui.guistate rather than a copy,
	 * so entries written through either name are seen through both.
	 */
	private static final HashMap guistate = CraftingInjectorItemRouterGUIGui.guistate;

	public CraftingInjectorItemRouterGUIGuiWindow(CraftingInjectorItemRouterGUIGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		// These copies must be set before any drawing, because the background and label methods
		// read world and x/y/z directly and do not check world for null.
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The 190 by 200 size matches the background image drawn at the origin in the background
		// method, so changing one without the other misaligns the panel.
		this.field_146999_f = 190;
		this.field_147000_g = 200;
	}

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		// The order sets the layering: output from the call before super is drawn first, and the
		// call after super, which gets the mouse position, draws last and on top.
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	private static final ResourceLocation texture0 = new ResourceLocation("draconicmachinery:textures/gui_background_190x200px.png");
	private static final ResourceLocation texture1 = new ResourceLocation("draconicmachinery:textures/dark_slots.png");
	private static final ResourceLocation texture2 = new ResourceLocation("draconicmachinery:textures/slot.png");
	private static final ResourceLocation texture3 = new ResourceLocation("draconicmachinery:textures/vertical_charge.png");
	private static final ResourceLocation texture4 = new ResourceLocation("draconicmachinery:textures/card_symbol.png");
	private static final ResourceLocation texture5 = new ResourceLocation("draconicmachinery:textures/long_bar_72px.png");
	private static final ResourceLocation texture6 = new ResourceLocation("draconicmachinery:textures/vertical_charge_green.png");

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// Colour is reset to opaque white and blending is enabled before any image is drawn, so
		// transparent parts of the textures, including the green overlays, mix with what lies
		// underneath; blending is switched off at the end.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture0);
		// Every draw is placed relative to field_147003_i and field_147009_r, and the last four
		// numbers repeat the draw size, so each image is drawn whole at its own size; the
		// background is shifted one pixel left of the origin.
		func_238463_a_(ms,this.field_147003_i + -1, this.field_147009_r + 0, 0, 0, 190, 200, 190, 200);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture1);
		// Dark slot block of 162×76 at (12,115), below the two frame rows.
		func_238463_a_(ms,this.field_147003_i + 12, this.field_147009_r + 115, 0, 0, 162, 76, 162, 76);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture2);
		// Lower frame row at y 76: 18px frames at x = 4 + 18·(n−1), so frame 4 sits at 58. Frames
		// 1–9 are drawn here out of order, and frame 10 at 166 is drawn further down.
		func_238463_a_(ms,this.field_147003_i + 4, this.field_147009_r + 76, 0, 0, 18, 18, 18, 18);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture2);
		func_238463_a_(ms,this.field_147003_i + 40, this.field_147009_r + 76, 0, 0, 18, 18, 18, 18);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture2);
		func_238463_a_(ms,this.field_147003_i + 22, this.field_147009_r + 76, 0, 0, 18, 18, 18, 18);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture2);
		func_238463_a_(ms,this.field_147003_i + 58, this.field_147009_r + 76, 0, 0, 18, 18, 18, 18);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture2);
		func_238463_a_(ms,this.field_147003_i + 76, this.field_147009_r + 76, 0, 0, 18, 18, 18, 18);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture2);
		func_238463_a_(ms,this.field_147003_i + 94, this.field_147009_r + 76, 0, 0, 18, 18, 18, 18);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture2);
		func_238463_a_(ms,this.field_147003_i + 112, this.field_147009_r + 76, 0, 0, 18, 18, 18, 18);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture2);
		func_238463_a_(ms,this.field_147003_i + 130, this.field_147009_r + 76, 0, 0, 18, 18, 18, 18);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture2);
		func_238463_a_(ms,this.field_147003_i + 148, this.field_147009_r + 76, 0, 0, 18, 18, 18, 18);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture3);
		// Grey indicators at y 61, 12px, usually 3px right of their frame (frame 2 at 22 gives
		// 25). Indicator 3 is at 44, which is 40+4. Indicators 5 (80) and 10 (169) are drawn
		// later.
		func_238463_a_(ms,this.field_147003_i + 7, this.field_147009_r + 61, 0, 0, 12, 12, 12, 12);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture3);
		func_238463_a_(ms,this.field_147003_i + 25, this.field_147009_r + 61, 0, 0, 12, 12, 12, 12);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture3);
		func_238463_a_(ms,this.field_147003_i + 44, this.field_147009_r + 61, 0, 0, 12, 12, 12, 12);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture3);
		func_238463_a_(ms,this.field_147003_i + 62, this.field_147009_r + 61, 0, 0, 12, 12, 12, 12);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture3);
		func_238463_a_(ms,this.field_147003_i + 98, this.field_147009_r + 61, 0, 0, 12, 12, 12, 12);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture3);
		func_238463_a_(ms,this.field_147003_i + 116, this.field_147009_r + 61, 0, 0, 12, 12, 12, 12);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture3);
		func_238463_a_(ms,this.field_147003_i + 134, this.field_147009_r + 61, 0, 0, 12, 12, 12, 12);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture3);
		func_238463_a_(ms,this.field_147003_i + 152, this.field_147009_r + 61, 0, 0, 12, 12, 12, 12);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture2);
		// Upper frame row at y 40 uses the same x pattern; its tenth frame at 166 is added later.
		func_238463_a_(ms,this.field_147003_i + 22, this.field_147009_r + 40, 0, 0, 18, 18, 18, 18);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture2);
		func_238463_a_(ms,this.field_147003_i + 4, this.field_147009_r + 40, 0, 0, 18, 18, 18, 18);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture2);
		func_238463_a_(ms,this.field_147003_i + 40, this.field_147009_r + 40, 0, 0, 18, 18, 18, 18);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture2);
		func_238463_a_(ms,this.field_147003_i + 58, this.field_147009_r + 40, 0, 0, 18, 18, 18, 18);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture2);
		func_238463_a_(ms,this.field_147003_i + 76, this.field_147009_r + 40, 0, 0, 18, 18, 18, 18);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture2);
		func_238463_a_(ms,this.field_147003_i + 94, this.field_147009_r + 40, 0, 0, 18, 18, 18, 18);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture2);
		func_238463_a_(ms,this.field_147003_i + 112, this.field_147009_r + 40, 0, 0, 18, 18, 18, 18);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture2);
		func_238463_a_(ms,this.field_147003_i + 130, this.field_147009_r + 40, 0, 0, 18, 18, 18, 18);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture2);
		func_238463_a_(ms,this.field_147003_i + 148, this.field_147009_r + 40, 0, 0, 18, 18, 18, 18);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture4);
		// Card icons are 16px and placed one pixel inside each 18px frame; frame 1 spans x 4–22
		// and its icon spans 5–21.
		func_238463_a_(ms,this.field_147003_i + 5, this.field_147009_r + 77, 0, 0, 16, 16, 16, 16);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture4);
		func_238463_a_(ms,this.field_147003_i + 23, this.field_147009_r + 77, 0, 0, 16, 16, 16, 16);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture4);
		func_238463_a_(ms,this.field_147003_i + 41, this.field_147009_r + 77, 0, 0, 16, 16, 16, 16);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture4);
		func_238463_a_(ms,this.field_147003_i + 59, this.field_147009_r + 77, 0, 0, 16, 16, 16, 16);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture4);
		func_238463_a_(ms,this.field_147003_i + 77, this.field_147009_r + 77, 0, 0, 16, 16, 16, 16);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture4);
		func_238463_a_(ms,this.field_147003_i + 95, this.field_147009_r + 77, 0, 0, 16, 16, 16, 16);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture4);
		func_238463_a_(ms,this.field_147003_i + 113, this.field_147009_r + 77, 0, 0, 16, 16, 16, 16);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture4);
		func_238463_a_(ms,this.field_147003_i + 131, this.field_147009_r + 77, 0, 0, 16, 16, 16, 16);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture4);
		func_238463_a_(ms,this.field_147003_i + 149, this.field_147009_r + 77, 0, 0, 16, 16, 16, 16);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture3);
		// The fifth indicator and the tenth column's frames, indicator and icon are drawn here,
		// which brings both rows and the indicator line to ten.
		func_238463_a_(ms,this.field_147003_i + 80, this.field_147009_r + 61, 0, 0, 12, 12, 12, 12);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture2);
		func_238463_a_(ms,this.field_147003_i + 166, this.field_147009_r + 40, 0, 0, 18, 18, 18, 18);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture3);
		func_238463_a_(ms,this.field_147003_i + 169, this.field_147009_r + 61, 0, 0, 12, 12, 12, 12);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture2);
		func_238463_a_(ms,this.field_147003_i + 166, this.field_147009_r + 76, 0, 0, 18, 18, 18, 18);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture4);
		func_238463_a_(ms,this.field_147003_i + 167, this.field_147009_r + 77, 0, 0, 16, 16, 16, 16);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture5);
		// Bar of 72×16 at (58,19), spanning x 58–130; the counter text at (62,23) falls inside it,
		// and the buttons at x 24 and 134 sit on either side.
		func_238463_a_(ms,this.field_147003_i + 58, this.field_147009_r + 19, 0, 0, 72, 16, 72, 16);
		// Each SlotN procedure gets a new map of x, y, z and world and returns a boolean; true
		// draws the green icon at exactly the spot of slot N's grey indicator (slot 1 at x 7, slot
		// 10 at x 169). These calls must come after the grey pass to cover it, and all ten run on
		// every background draw.
		if (Slot1RouterReturnProcedure.executeProcedure(ImmutableMap.of("x", x, "y", y, "z", z, "world", world))) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(texture6);
			func_238463_a_(ms,this.field_147003_i + 7, this.field_147009_r + 61, 0, 0, 12, 12, 12, 12);
		}
		if (Slot2RouterReturnProcedure.executeProcedure(ImmutableMap.of("x", x, "y", y, "z", z, "world", world))) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(texture6);
			func_238463_a_(ms,this.field_147003_i + 25, this.field_147009_r + 61, 0, 0, 12, 12, 12, 12);
		}
		if (Slot3RouterReturnProcedure.executeProcedure(ImmutableMap.of("x", x, "y", y, "z", z, "world", world))) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(texture6);
			func_238463_a_(ms,this.field_147003_i + 44, this.field_147009_r + 61, 0, 0, 12, 12, 12, 12);
		}
		if (Slot4RouterReturnProcedure.executeProcedure(ImmutableMap.of("x", x, "y", y, "z", z, "world", world))) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(texture6);
			func_238463_a_(ms,this.field_147003_i + 62, this.field_147009_r + 61, 0, 0, 12, 12, 12, 12);
		}
		if (Slot5RouterReturnProcedure.executeProcedure(ImmutableMap.of("x", x, "y", y, "z", z, "world", world))) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(texture6);
			func_238463_a_(ms,this.field_147003_i + 80, this.field_147009_r + 61, 0, 0, 12, 12, 12, 12);
		}
		if (Slot6RouterReturnProcedure.executeProcedure(ImmutableMap.of("x", x, "y", y, "z", z, "world", world))) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(texture6);
			func_238463_a_(ms,this.field_147003_i + 98, this.field_147009_r + 61, 0, 0, 12, 12, 12, 12);
		}
		if (Slot7RouterReturnProcedure.executeProcedure(ImmutableMap.of("x", x, "y", y, "z", z, "world", world))) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(texture6);
			func_238463_a_(ms,this.field_147003_i + 116, this.field_147009_r + 61, 0, 0, 12, 12, 12, 12);
		}
		if (Slot8RouterReturnProcedure.executeProcedure(ImmutableMap.of("x", x, "y", y, "z", z, "world", world))) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(texture6);
			func_238463_a_(ms,this.field_147003_i + 134, this.field_147009_r + 61, 0, 0, 12, 12, 12, 12);
		}
		if (Slot9RouterReturnProcedure.executeProcedure(ImmutableMap.of("x", x, "y", y, "z", z, "world", world))) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(texture6);
			func_238463_a_(ms,this.field_147003_i + 152, this.field_147009_r + 61, 0, 0, 12, 12, 12, 12);
		}
		if (Slot10RouterReturnProcedure.executeProcedure(ImmutableMap.of("x", x, "y", y, "z", z, "world", world))) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(texture6);
			func_238463_a_(ms,this.field_147003_i + 169, this.field_147009_r + 61, 0, 0, 12, 12, 12, 12);
		}
		// Restores the blend state that was enabled at the top of this method.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Key code 256 is handled here: the player call closes the screen and true is returned, so
		// super never receives it; every other key goes to super.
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
		// Title drawn at (21,4) in label coordinates.
		this.field_230712_o_.func_238421_b_(ms, "Crafting Injector Item Router", 21, 4, -5460305);
		// The anonymous helper reads the string under tag "slotsactive" from the tile data of the
		// block at x/y/z. If there is no tile entity there, it returns an empty string, so nothing
		// shows in the bar. The lookup runs on every label draw, and the (int) casts change
		// nothing because x, y and z are already ints.
		this.field_230712_o_.func_238421_b_(ms, "" + new Object() {
			public String getValue(BlockPos pos, String tag) {
				TileEntity tileEntity = world.func_175625_s(pos);
				if (tileEntity != null)
					return tileEntity.getTileData().func_74779_i(tag);
				return "";
			}
		}.getValue(new BlockPos((int) x, (int) y, (int) z), "slotsactive") + "", 62, 23, -13312);
		// Slot numbers at y 97, just under the lower frame row (76–94), and roughly 18px apart to
		// follow the frames. "1" uses a different colour value from the rest, and "10" starts at
		// 170, only 15 past "9".
		this.field_230712_o_.func_238421_b_(ms, "1", 10, 97, -13369345);
		this.field_230712_o_.func_238421_b_(ms, "2", 29, 97, -1);
		this.field_230712_o_.func_238421_b_(ms, "3", 47, 97, -1);
		this.field_230712_o_.func_238421_b_(ms, "4", 65, 97, -1);
		this.field_230712_o_.func_238421_b_(ms, "5", 83, 97, -1);
		this.field_230712_o_.func_238421_b_(ms, "6", 101, 97, -1);
		this.field_230712_o_.func_238421_b_(ms, "7", 119, 97, -1);
		this.field_230712_o_.func_238421_b_(ms, "8", 137, 97, -1);
		this.field_230712_o_.func_238421_b_(ms, "9", 155, 97, -1);
		this.field_230712_o_.func_238421_b_(ms, "10", 170, 97, -1);
	}

	@Override
	public void func_231164_f_() {
		// Switches the client setting off after super, the reverse of the true set when the
		// widgets are built.
		super.func_231164_f_();
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		// Switches the client setting on each time this method builds the buttons; the close
		// method switches it back off.
		minecraft.field_195559_v.func_197967_a(true);
		// The "+" button is 30×20 at (134,17), just past the bar's right end at 130. It sends id 0
		// with the coordinates through PACKET_HANDLER and then calls handleButtonAction locally
		// with the same values, so both sides run action 0.
		this.func_230480_a_(new Button(this.field_147003_i + 134, this.field_147009_r + 17, 30, 20, new StringTextComponent("+"), e -> {
			DraconicmachineryMod.PACKET_HANDLER.sendToServer(new CraftingInjectorItemRouterGUIGui.ButtonPressedMessage(0, x, y, z));
			CraftingInjectorItemRouterGUIGui.handleButtonAction(entity, 0, x, y, z);
		}));
		// The "-" button spans x 24–54, left of the bar, and follows the same
		// send-then-run-locally path with id 1.
		this.func_230480_a_(new Button(this.field_147003_i + 24, this.field_147009_r + 17, 30, 20, new StringTextComponent("-"), e -> {
			DraconicmachineryMod.PACKET_HANDLER.sendToServer(new CraftingInjectorItemRouterGUIGui.ButtonPressedMessage(1, x, y, z));
			CraftingInjectorItemRouterGUIGui.handleButtonAction(entity, 1, x, y, z);
		}));
	}
}
