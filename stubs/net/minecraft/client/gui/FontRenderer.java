// Stand-in for Minecraft's font renderer: drawing a string records it with its position.
package net.minecraft.client.gui;

import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;

public class FontRenderer {
	private final List<String> drawRecord;

	public FontRenderer(List<String> drawRecord) {
		this.drawRecord = drawRecord;
	}

	/**
	 * The colour is ignored and nothing is returned, while Minecraft's draws in that colour and
	 * returns an int.
	 */
	public void func_238421_b_(MatrixStack ms, String text, float x, float y, int colour) {
		drawRecord.add("text \"" + text + "\" " + (int) x + "," + (int) y);
	}
}
