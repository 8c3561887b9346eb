// Stand-in for Minecraft's button: a labelled area that runs its action when pressed.
package net.minecraft.client.gui.widget.button;

import net.minecraft.util.text.ITextComponent;

/**
 * Minecraft's button also has active and visible flags that can stop a click; this one has none,
 * so every button responds.
 */
public class Button {
	public int field_230690_l_, field_230691_m_, field_230688_j_, field_230689_k_;
	private final ITextComponent label;
	private final IPressable onPress;

	public Button(int x, int y, int width, int height, ITextComponent label, IPressable onPress) {
		this.field_230690_l_ = x;
		this.field_230691_m_ = y;
		this.field_230688_j_ = width;
		this.field_230689_k_ = height;
		this.label = label;
		this.onPress = onPress;
	}

	public ITextComponent func_230458_i_() {
		return label;
	}

	public void func_230930_b_() {
		onPress.onPress(this);
	}

	public interface IPressable {
		void onPress(Button button);
	}
}
