/*
 * Helpers the tests share. open builds a fresh Main, writes each setting into both tiles and then
 * opens the named screen. draw also renders one frame. assertDrawn and count check the recorded
 * lines.
 */
package rennorio.draconicmachinery;

import static org.junit.Assert.assertTrue;

import java.util.List;

import net.minecraft.client.main.Main;

/** Opens a screen of the mod as the launcher does: the mod loaded by the host, a tile in each world. */
final class Screens {
	private Screens() {
	}

	static Main open(String screen, String... settings) {
		Main game = new Main();
		for (String setting : settings)
			game.set(setting);
		game.open(screen);
		return game;
	}

	static List<String> draw(String screen, String... settings) {
		return open(screen, settings).render();
	}

	/** Asserts that each line was drawn. */
	static void assertDrawn(List<String> drawn, String... lines) {
		for (String line : lines)
			assertTrue("not drawn: " + line + "\ndrawn:\n" + String.join("\n", drawn), drawn.contains(line));
	}

	static long count(List<String> drawn, String prefix) {
		return drawn.stream().filter(line -> line.startsWith(prefix)).count();
	}
}
