// Stand-in for Minecraft's container screen, with the members of its Screen base folded in. It
// lays the panel out, draws in the game's order into the client's draw record and passes clicks to
// the button under the pointer.
package net.minecraft.client.gui.screen.inventory;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;

public abstract class ContainerScreen<T extends Container> {
	protected final T field_147002_h;
	protected int field_146999_f = 176, field_147000_g = 166;
	protected int field_147003_i, field_147009_r;
	public int field_230708_k_, field_230709_l_;
	protected Minecraft field_230706_i_;
	protected FontRenderer field_230712_o_;
	public final List<Button> field_230710_m_ = new ArrayList<>();

	public ContainerScreen(T container, PlayerInventory inventory, ITextComponent title) {
		this.field_147002_h = container;
	}

	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		field_230706_i_ = minecraft;
		field_230712_o_ = minecraft.field_71466_p;
		field_230708_k_ = width;
		field_230709_l_ = height;
		field_147003_i = (width - field_146999_f) / 2;
		field_147009_r = (height - field_147000_g) / 2;
		field_230710_m_.clear();
	}

	protected <B extends Button> B func_230480_a_(B button) {
		field_230710_m_.add(button);
		return button;
	}

	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		func_230450_a_(ms, partialTicks, mouseX, mouseY);
		List<String> record = field_230706_i_.drawRecord;
		for (Button button : field_230710_m_)
			record.add("button \"" + button.func_230458_i_().func_150261_e() + "\" " + button.field_230690_l_ + "," + button.field_230691_m_ + " "
					+ button.field_230688_j_ + "x" + button.field_230689_k_);
		for (Slot slot : field_147002_h.field_75151_b) {
			ItemStack stack = slot.func_75211_c();
			if (!stack.func_190926_b())
				record.add("item " + stack.func_77973_b().getRegistryName() + "*" + stack.func_190916_E() + " " + slot.field_75223_e + "," + slot.field_75221_f);
		}
		func_230451_b_(ms, mouseX, mouseY);
	}

	protected abstract void func_230450_a_(MatrixStack ms, float partialTicks, int mouseX, int mouseY);

	protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
	}

	public void func_238463_a_(MatrixStack ms, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		field_230706_i_.drawRecord.add("blit " + field_230706_i_.func_110434_K().bound + " " + x + "," + y + " " + width + "x" + height);
	}

	public void func_230446_a_(MatrixStack ms) {
	}

	protected void func_230459_a_(MatrixStack ms, int mouseX, int mouseY) {
	}

	public void func_231023_e_() {
	}

	/**
	 * Empty here, while Minecraft's tells the container that the player closed it.
	 */
	public void func_231164_f_() {
	}

	/**
	 * Always false here; Minecraft's closes the screen on Escape or the inventory key and returns
	 * true.
	 */
	public boolean func_231046_a_(int key, int scanCode, int modifiers) {
		return false;
	}

	/**
	 * Only buttons are hit-tested here, with any mouse button; Minecraft's also moves items
	 * between slots and plays the click sound.
	 */
	public boolean func_231044_a_(double mouseX, double mouseY, int mouseButton) {
		for (Button button : field_230710_m_) {
			if (mouseX >= button.field_230690_l_ && mouseY >= button.field_230691_m_ && mouseX < button.field_230690_l_ + button.field_230688_j_
					&& mouseY < button.field_230691_m_ + button.field_230689_k_) {
				button.func_230930_b_();
				return true;
			}
		}
		return false;
	}
}
