// Stand-in for Minecraft's MatrixStack: the screens only hand it on, so it holds nothing.
package com.mojang.blaze3d.matrix;

/**
 * Minecraft's MatrixStack keeps a stack of pose matrices; this one has no members.
 */
public class MatrixStack {
}
