// Stand-in for Minecraft's texture manager: binding reads the texture from the classpath, as the
// game reads it from the mod's resources, and fails when it is missing.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
	/** The texture that the next blit draws from. */
	public ResourceLocation bound;

	public void func_110577_a(ResourceLocation texture) {
		String file = "assets/" + texture.toString().replaceFirst(":", "/");
		// Throws on a missing file, while Minecraft logs it and binds its missing-texture image
		// instead.
		if (TextureManager.class.getClassLoader().getResource(file) == null)
			throw new IllegalStateException("Missing texture " + texture + " (" + file + ")");
		bound = texture;
	}
}
