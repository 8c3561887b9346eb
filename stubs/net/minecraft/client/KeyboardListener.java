// Stand-in for Minecraft's keyboard listener: it keeps the key-repeat flag where it can be read.
package net.minecraft.client;

public class KeyboardListener {
	public boolean repeatEvents;

	public void func_197967_a(boolean repeatEvents) {
		this.repeatEvents = repeatEvents;
	}
}
