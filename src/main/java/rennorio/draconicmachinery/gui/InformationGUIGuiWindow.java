/*
 * Client-only container screen that shows a fixed 220 by 220 information panel for the block at
 * the container's position. The constructor copies the world, position and player from the
 * container and sets both window dimensions to 220. func_230450_a_ then paints two textures, and
 * func_230451_b_ writes static text lines, none of which read world state. Key repeat is switched
 * on in func_231158_b_ and off again in func_231164_f_, so the setting lasts only while the screen
 * is open.
 */
package rennorio.draconicmachinery.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class InformationGUIGuiWindow extends ContainerScreen<InformationGUIGui.GuiContainerMod> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	
	/**
	 * Holds the same map object as InformationGUIGui.guistate, so entries put through either name
	 * are seen through both.
	 */
	private final static HashMap guistate = InformationGUIGui.guistate;
	public InformationGUIGuiWindow(InformationGUIGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The first texture in func_230450_a_ is drawn at exactly these sizes, so changing them
		// stretches that image.
		this.field_146999_f = 220;
		this.field_147000_g = 220;
	}

	private static final ResourceLocation texture = new ResourceLocation("draconicmachinery:textures/information_gui.png");

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		// The background is drawn first, then the superclass pass, then func_230459_a_ with the
		// mouse position, so each later layer paints over the earlier ones.
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}
	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// Colour is reset to opaque white and blending is enabled before any texture is bound.
		// Blending is disabled again at the end so the state does not carry into later rendering.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// Centres the window: with field_230708_k_ = 400, k = (400 - 220) / 2 = 90. Integer
		// division rounds an odd difference down, so 401 - 220 = 181 also gives 90.
		int k = (this.field_230708_k_ - this.field_146999_f) / 2;
		int l = (this.field_230709_l_ - this.field_147000_g) / 2;
		this.func_238463_a_(ms, k, l, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);

		// Drawn after the first texture at field_147003_i, field_147009_r, so wherever the two
		// overlap this image lies on top.
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("draconicmachinery:textures/gui_background_220x220px.png")); this.func_238463_a_(ms, this.field_147003_i + 0, this.field_147009_r + 0, 0, 0, 220, 220, 220, 220); 
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Key code 256 closes the screen through the player and reports the key as handled; every
		// other key goes on to the superclass.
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
		this.field_230712_o_.func_238421_b_(ms, "Information Tablet - Draconic Machinery", 8, 5, -5460305);
		this.field_230712_o_.func_238421_b_(ms, "\u00a7nVersion:\u00a7r \u00a7o1.0.0 - Beta", 53, 16, -5460305);
		this.field_230712_o_.func_238421_b_(ms, "\u00a7nLicence", 89, 192, -5460305);
		this.field_230712_o_.func_238421_b_(ms, "Textureparts are from kestrel's DE!", 8, 204, -16724737);
		this.field_230712_o_.func_238421_b_(ms, "Items which are not fully supported:", 8, 32, -13261);
		this.field_230712_o_.func_238421_b_(ms, "- Chunk Loader", 8, 43, -5460305);
		this.field_230712_o_.func_238421_b_(ms, "- World Anchor", 8, 53, -5460305);
		this.field_230712_o_.func_238421_b_(ms, "- Compact Energy Core", 8, 63, -5460305);
		this.field_230712_o_.func_238421_b_(ms, "Items which are not working:", 8, 78, -52480);
		// The three "- /" rows fill the second list's slots, spaced about 11 pixels apart like the
		// first list.
		this.field_230712_o_.func_238421_b_(ms, "- /", 8, 89, -5460305);
		this.field_230712_o_.func_238421_b_(ms, "- /", 8, 100, -5460305);
		this.field_230712_o_.func_238421_b_(ms, "- /", 8, 112, -5460305);
		this.field_230712_o_.func_238421_b_(ms, "Items which are planned in the future:", 8, 128, -16711936);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Undoes the true set in func_231158_b_.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
	}
}
