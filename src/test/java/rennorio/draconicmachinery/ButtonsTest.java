/*
 * Clicks each screen's buttons through the Screens harness and checks the tile data afterwards.
 * Each test presets tags, opens a screen and clicks buttons by label through Main.click. It then
 * reads tags with text and number, and these fail unless the client and server tiles agree, so a
 * button that changes only the client tile fails here. Some cases also render a frame to check the
 * drawn texts and the stacks left in the block's slots.
 */
package rennorio.draconicmachinery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static rennorio.draconicmachinery.Screens.assertDrawn;
import static rennorio.draconicmachinery.Screens.open;

import org.junit.Test;

import net.minecraft.client.main.Main;

/** Each button, clicked on its screen, changes the tile on the client and, through its message, on the server. */
public class ButtonsTest {
	/** The tag's text, the same on both worlds' tiles. */
	private static String text(Main game, String tag) {
		String client = game.clientTile.getTileData().func_74779_i(tag);
		assertEquals("server's " + tag, client, game.serverTile.getTileData().func_74779_i(tag));
		return client;
	}

	/** The tag's number, the same on both worlds' tiles. */
	private static double number(Main game, String tag) {
		double client = game.clientTile.getTileData().func_74769_h(tag);
		// A delta of 0 demands that the two doubles be exactly equal.
		assertEquals("server's " + tag, client, game.serverTile.getTileData().func_74769_h(tag), 0);
		return client;
	}

	@Test
	public void assemblingTakesTheNextTiersItemsAndRaisesTheTier() {
		Main game = open("compact_core_gui", "tier:=1", "slot0=minecraft:diamond_block*3", "slot1=minecraft:redstone_block*2");
		game.click("Assemble Core");
		// Traced numbers: the tier 2 capacity is 2 × 268434 = 536868 and the next tier's 805302 is
		// 3 × 268434. The step took two of the three diamond blocks and both redstone blocks,
		// which leaves one diamond block at 7,37 and no redstone line.
		assertEquals(2, number(game, "tier"), 0);
		assertEquals("Tier 2", text(game, "Tiertext"));
		assertEquals("Capacity: 536868 FE", text(game, "Capacity"));
		assertEquals(536868, number(game, "maxenergy"), 0);
		assertEquals(805302, number(game, "nextenergy"), 0);
		assertEquals("Need 3", text(game, "draconiumblocks"));
		assertEquals("Need 3", text(game, "redstoneblocks"));
		assertDrawn(game.render(), "item minecraft:diamond_block*1 7,37", "text \"Tier 2\" 10,21");
		assertFalse(game.render().stream().anyMatch(line -> line.startsWith("item minecraft:redstone_block")));
	}

	@Test
	public void assemblingNeedsEnoughItemsAndStopsAtTierEight() {
		Main game = open("compact_core_gui", "tier:=2", "slot0=minecraft:diamond_block*3", "slot1=minecraft:redstone_block*2");
		// Going from tier 2 to 3 needs three of each, as the Need 3 text says, so two redstone
		// blocks fall short and both the tier and the stacks stay as they were.
		game.click("Assemble Core");
		assertEquals(2, number(game, "tier"), 0);
		assertEquals("Need 3", text(game, "draconiumblocks"));
		assertDrawn(game.render(), "item minecraft:diamond_block*3 7,37", "item minecraft:redstone_block*2 90,37");

		game = open("compact_core_gui", "tier:=7", "slot0=minecraft:diamond_block*9", "slot1=minecraft:redstone_block*9");
		game.click("Assemble Core");
		// Nine diamond blocks leave one, so the step to tier 8 took eight, and nextenergy is 8 ×
		// 268434.
		assertEquals(8, number(game, "tier"), 0);
		assertEquals(8 * 268434, number(game, "nextenergy"), 0);
		assertEquals("Max", text(game, "redstoneblocks"));
		// At tier 8 a click with one diamond block left still keeps the tier, because tier 8 is
		// the cap.
		game.click("Assemble Core");
		assertEquals(8, number(game, "tier"), 0);
		assertDrawn(game.render(), "item minecraft:diamond_block*1 7,37", "text \"Max\" 29,41");
	}

	@Test
	public void routerButtonsChangeTheActiveSlotsWithinZeroToTen() {
		Main game = open("crafting_injector_item_router_gui", "slots:=9");
		game.click("+");
		assertEquals("Active: 10", text(game, "slotsactive"));
		// The second click tests the upper clamp: slots stays at 10 and never reaches 11.
		game.click("+");
		assertEquals(10, number(game, "slots"), 0);
		assertDrawn(game.render(), "text \"Active: 10\" 62,23");

		game = open("crafting_injector_item_router_gui", "slots:=1");
		game.click("-");
		assertEquals("Active: 0", text(game, "slotsactive"));
		// Likewise the lower clamp: slots stays at 0 and never reaches -1.
		game.click("-");
		assertEquals(0, number(game, "slots"), 0);
	}

	@Test
	public void meterButtonsChangeTheValueWithinZeroToHundredAndToggleTheMode() {
		for (String meter : new String[] {"energy_o_meter_gui", "liquid_o_meter_gui"}) {
			Main game = open(meter, "value:=90");
			// From 90, + reaches 100 and a second + stays there. A - then takes 10 off. Both
			// meters use the same tag names, energyvalue included.
			game.click("+");
			assertEquals("100%", text(game, "energyvalue"));
			game.click("+");
			assertEquals(100, number(game, "value"), 0);
			game.click("-");
			assertEquals("90%", text(game, "energyvalue"));
			assertDrawn(game.render(), "text \"90%\" 54,41");

			game = open(meter, "value:=0");
			game.click("-");
			assertEquals("0%", text(game, "energyvalue"));
			assertEquals(0, number(game, "value"), 0);
			// With no mode set, the first toggle gives > and each later toggle flips between > and
			// <.
			game.click("<>");
			assertEquals(">", text(game, "mode"));
			game.click("<>");
			assertEquals("<", text(game, "mode"));
			game.click("<>");
			assertEquals(">", text(game, "mode"));
		}
	}

	@Test
	public void generatorButtonCyclesTheModesAndResetsAnUnknownOne() {
		Main game = open("generator_gui", "genmode=Normal");
		// The cycle from Normal runs Eco, Boost, then back to Normal.
		for (String mode : new String[] {"Eco", "Boost", "Normal"}) {
			game.click("➔");
			assertEquals(mode, text(game, "genmode"));
		}
		game = open("generator_gui", "genmode=Turbo");
		game.click("➔");
		assertEquals("Normal", text(game, "genmode"));
		assertDrawn(game.render(), "text \"Normal\" 89,68");
	}

	@Test
	public void keystoneButtonsSetTheModeToTheirLabel() {
		Main game = open("keystone_gui");
		for (String label : new String[] {"Button Activation [voids key]", "Toggle Activation", "Button Activation", "Permanent Activation [void key]"}) {
			game.click(label);
			assertEquals(label, text(game, "modetext"));
		}
	}

	@Test
	public void escapeClosesEachScreenAndTurnsKeyRepeatOff() {
		for (String screen : Main.screenNames()) {
			Main game = open(screen);
			// Each screen must turn key repeat on when it opens and off when Escape closes it. The
			// harness's base screen returns false from its key handler without closing, so the
			// close must come from the screen's own key handling.
			assertTrue(screen, game.minecraft.field_195559_v.repeatEvents);
			game.esc();
			assertNull(screen, game.minecraft.field_71462_r);
			assertFalse(screen, game.minecraft.field_195559_v.repeatEvents);
		}
	}
}
