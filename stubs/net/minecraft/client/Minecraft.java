// Stand-in for Minecraft's client: the one instance, its open screen, its player and the record of
// what was drawn in place of a window.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.renderer.texture.TextureManager;

public class Minecraft {
	/**
	 * Unlike Minecraft's, this class never reads a real window size: every screen gets the fixed
	 * 427 by 240 size.
	 */
	private static final Minecraft INSTANCE = new Minecraft();
	/** The scaled size of the stand-in's window, that of an 854 by 480 window at GUI scale 2. */
	private static final int WIDTH = 427, HEIGHT = 240;

	/** What was drawn, one line a draw call, in place of pixels. */
	public final List<String> drawRecord = new ArrayList<>();
	private final TextureManager textureManager = new TextureManager();
	public final FontRenderer field_71466_p = new FontRenderer(drawRecord);
	public final KeyboardListener field_195559_v = new KeyboardListener();
	public ClientPlayerEntity field_71439_g;
	public ContainerScreen<?> field_71462_r;

	public static Minecraft func_71410_x() {
		return INSTANCE;
	}

	public TextureManager func_110434_K() {
		return textureManager;
	}

	/**
	 * Unlike Minecraft's, closing with null never puts up the main menu or the death screen, and
	 * the mouse is neither grabbed nor released.
	 */
	public void func_147108_a(ContainerScreen<?> screen) {
		if (field_71462_r != null)
			field_71462_r.func_231164_f_();
		field_71462_r = screen;
		if (screen != null)
			screen.func_231158_b_(this, WIDTH, HEIGHT);
	}
}
