// Stand-in for Minecraft's RenderSystem: there is no renderer, so these calls have no effect.
package com.mojang.blaze3d.systems;

public class RenderSystem {
	/**
	 * Minecraft's sets the colour later draws use; this one drops it.
	 */
	public static void color4f(float red, float green, float blue, float alpha) {
	}

	public static void enableBlend() {
	}

	public static void defaultBlendFunc() {
	}

	public static void disableBlend() {
	}
}
