/*
 * Renders each screen once with preset tile data and checks the recorded draw lines: texts with
 * their position, and blits with texture, position and size. The settings reach both tiles through
 * the harness, and the numbers here pin down how each screen turns energy, tags and slot contents
 * into bar lengths, lit indicators and burning columns. The last test removes the client tile to
 * check what each screen draws when it falls back.
 */
package rennorio.draconicmachinery;

import static org.junit.Assert.assertEquals;
import static rennorio.draconicmachinery.Screens.assertDrawn;
import static rennorio.draconicmachinery.Screens.count;
import static rennorio.draconicmachinery.Screens.draw;

import java.util.List;

import org.junit.Test;

import net.minecraft.client.main.Main;

/** Each screen draws its title and the values it reads from the block. */
public class ScreensDrawTest {
	private static final String TEXTURES = "blit draconicmachinery:textures/";

	@Test
	public void compactCoreShowsItsTextsAndThreeBars() {
		List<String> drawn = draw("compact_core_gui", "Capacity=Capacity: 536868 FE", "chargetext=Charge: 12", "transferrate=Rate: 3", "Tiertext=Tier 2",
				"draconiumblocks=Need 3", "redstoneblocks=Need 4", "maxenergy:=536868", "nextenergy:=1073736", "fe=1342200", "transferener:=1", "maxenergie:=4");
		assertDrawn(drawn, "text \"Compact Energy Core\" 39,5", "text \"Capacity: 536868 FE\" 10,84", "text \"Charge: 12\" 10,103", "text \"Rate: 3\" 10,122",
				"text \"Tier 2\" 10,21", "text \"Need 3\" 29,41", "text \"Need 4\" 112,41");
		// The widths out of 160 are 80, 100 and 40. As plain arithmetic, 80/160 equals
		// 536868/1073736 and 40/160 equals the 1/4 given for transferener and maxenergie.
		assertDrawn(drawn, TEXTURES + "redbar_160px.png 132,104 80x1", TEXTURES + "redbar_160px.png 132,123 100x1", TEXTURES + "redbar_160px.png 132,142 40x1");
	}

	@Test
	public void routerShowsActiveSlotsAndLightsThatManyIndicators() {
		List<String> drawn = draw("crafting_injector_item_router_gui", "slots:=3", "slotsactive=Active: 3");
		// Three indicators are lit for slots 3, at x 125, 143 and 162, so the gaps are 18 and then
		// 19 pixels.
		assertDrawn(drawn, "text \"Crafting Injector Item Router\" 21,4", "text \"Active: 3\" 62,23", TEXTURES + "vertical_charge_green.png 125,81 12x12",
				TEXTURES + "vertical_charge_green.png 143,81 12x12", TEXTURES + "vertical_charge_green.png 162,81 12x12");
		assertEquals(3, count(drawn, TEXTURES + "vertical_charge_green.png"));
	}

	@Test
	public void furnaceShowsEnergyRedCoreSlotAndBurningColumns() {
		List<String> drawn = draw("draconium_furnace_gui", "fe=125000", "slot1=minecraft:iron_ore*1", "slot3=minecraft:gold_ore*2");
		// The energy bar grows up from y 111: at 31 pixels tall it starts at 80, and in the
		// fallback test it is 0 pixels at 111. Slot 0 is empty, so the red slot is drawn, and the
		// inputs in slots 1 and 3 give two columns 36 pixels apart.
		assertDrawn(drawn, "text \"Draconium Furnace\" 45,4", TEXTURES + "energybar_full_vertical_10x62px.png 135,80 10x31", TEXTURES + "slot_red.png 149,94 18x18",
				TEXTURES + "draconiumfurnace_fire_on.png 188,104 13x14", TEXTURES + "draconiumfurnace_fire_on.png 224,104 13x14");
		assertEquals(2, count(drawn, TEXTURES + "draconiumfurnace_fire_on.png"));
		assertEquals(0, count(draw("draconium_furnace_gui", "slot0=draconicmachinery:core*1"), TEXTURES + "slot_red.png"));
	}

	@Test
	public void metersShowModeValueAndInsertedBlock() {
		for (String meter : new String[] {"energy_o_meter_gui", "liquid_o_meter_gui"}) {
			// The setting splits at the first '=', so "mode=>" stores the text ">" under mode, and
			// the screen draws it after its fixed "Emit Signal when " text.
			List<String> drawn = draw(meter, "mode=>", "energyvalue=40%", "insertedblock=Water Tank");
			assertDrawn(drawn, "text \"Emit Signal when >\" 9,64", "text \"40%\" 54,41", "text \"Water Tank\" 10,20");
		}
		assertDrawn(draw("energy_o_meter_gui"), "text \"Energy O' Meter\" 51,4");
		assertDrawn(draw("liquid_o_meter_gui"), "text \"Liquid O' Meter\" 51,4");
	}

	@Test
	public void foodSpreaderShowsEnergyAndRange() {
		// The food spreader adds "Range: " in front of the bare number. The oxygen spreader below
		// is given the whole text instead.
		assertDrawn(draw("food_spreader_gui", "fe=32260", "range=5"), "text \"Food Spreader\" 54,4", "text \"Range: 5\" 118,63",
				TEXTURES + "energybar_full_vertical_10x62px.png 132,91 10x20");
	}

	@Test
	public void generatorShowsEnergyOutputAndMode() {
		// The screen adds " OP/t" after energyoutput. The fallback test shows that text alone when
		// the tag is missing.
		assertDrawn(draw("generator_gui", "fe=499999", "energyoutput=120", "genmode=Eco"), "text \"Enhanced Generator\" 42,4", "text \"120 OP/t\" 55,46",
				"text \"Eco\" 89,68", TEXTURES + "energybar_full_vertical_10x62px.png 133,75 10x31");
	}

	@Test
	public void informationTabletShowsItsText() {
		// The 220 by 220 background is centred in the 427 by 240 window: (427 - 220) / 2 = 103 and
		// (240 - 220) / 2 = 10.
		assertDrawn(draw("information_gui"), "text \"Information Tablet - Draconic Machinery\" 8,5", "text \"- Compact Energy Core\" 8,63",
				"text \"Items which are planned in the future:\" 8,128", TEXTURES + "gui_background_220x220px.png 103,10 220x220");
	}

	@Test
	public void itemRecieverShowsItsTitle() {
		assertDrawn(draw("item_reciever_gui"), "text \"Item Reciever\" 55,5", TEXTURES + "slot_22px.png 201,72 22x22");
	}

	@Test
	public void keystoneShowsItsMode() {
		assertDrawn(draw("keystone_gui", "modetext=Toggle Activation"), "text \"Keystone (Mode Selection)\" 24,7", "text \"Toggle Activation\" 10,120");
	}

	@Test
	public void oxygenSpreaderShowsEnergyAndRange() {
		assertDrawn(draw("oxygen_spreader_gui", "energy=Energy: 300 FE", "range=Range: 9"), "text \"Oxygen Spreader\" 49,5", "text \"Energy: 300 FE\" 10,50",
				"text \"Range: 9\" 10,68");
	}

	@Test
	public void playerGrinderShowsEnergyAndItsThreeTexts() {
		assertDrawn(draw("player_grinder_gui", "fe=50000", "areatext=Area: 5x5", "lastkill=Zombie", "maxentityhealth=20 HP"), "text \"Player Grinder\" 45,4",
				"text \"Area: 5x5\" 104,21", "text \"Zombie\" 104,39", "text \"20 HP\" 104,57", TEXTURES + "energybar_full_vertical_10x62px.png 132,75 10x31");
	}

	@Test
	public void furnaceColumnsNeedAnInputAndEnergyToBurn() {
		// An input in slot 2 with no energy set burns nothing. With 1000 FE and a core in slot 0,
		// an iron ingot in slot 6 burns nothing either.
		assertEquals(0, count(draw("draconium_furnace_gui", "slot2=minecraft:iron_ore*1"), TEXTURES + "draconiumfurnace_fire_on.png"));
		assertEquals(0, count(draw("draconium_furnace_gui", "fe=1000", "slot0=draconicmachinery:core*1", "slot6=minecraft:iron_ingot*1"),
				TEXTURES + "draconiumfurnace_fire_on.png"));
	}

	@Test
	public void screensFallBackWhenNoTileIsAtTheBlock() {
		Main game = new Main();
		// Only the client tile is removed, so the server tile stays and the screens still open
		// from it.
		game.clientWorld.func_175690_a(Main.POS, null);
		game.open("compact_core_gui");
		List<String> drawn = game.render();
		// With no client tile the first and third bars are full at 160, the second is empty, and
		// the tier text is empty.
		assertDrawn(drawn, TEXTURES + "redbar_160px.png 132,104 160x1", TEXTURES + "redbar_160px.png 132,123 0x1", TEXTURES + "redbar_160px.png 132,142 160x1",
				"text \"\" 10,21");
		game.open("crafting_injector_item_router_gui");
		assertEquals(0, count(game.render(), TEXTURES + "vertical_charge_green.png"));
		game.open("draconium_furnace_gui");
		drawn = game.render();
		assertDrawn(drawn, TEXTURES + "slot_red.png 149,94 18x18", TEXTURES + "energybar_full_vertical_10x62px.png 135,111 10x0");
		assertEquals(0, count(drawn, TEXTURES + "draconiumfurnace_fire_on.png"));
		game.open("generator_gui");
		// With no client tile the tags read as empty text, so only the fixed parts of these
		// strings remain.
		assertDrawn(game.render(), "text \" OP/t\" 55,46", "text \"\" 89,68");
		game.open("energy_o_meter_gui");
		assertDrawn(game.render(), "text \"Emit Signal when \" 9,64");
		game.open("food_spreader_gui");
		assertDrawn(game.render(), "text \"Range: \" 118,63");
	}
}
