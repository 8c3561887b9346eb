/*
 * Checks that each container puts its slots at fixed pixel positions. Every block slot gets a
 * distinct item and count, so a drawn item line tells which slot it came from and where that slot
 * sits. The block-slot test compares the sorted item lines with rows built by row. The player test
 * plants three marker items in the player's inventory to find the main rows and the hotbar inside
 * the dark area given for each screen.
 */
package rennorio.draconicmachinery;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

import net.minecraft.client.main.Main;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** The containers show the block's items and the player's at the positions of the design's table. */
public class MachineSlotsTest {
	/** Slot i of the block holds item_i, i + 1 of them. */
	private static final String[] FILLED = new String[20];
	static {
		// For example, slot 4 gets "slot4=minecraft:item_4*5", so each count is its index plus one
		// and is never 0.
		for (int i = 0; i < 20; i++)
			FILLED[i] = "slot" + i + "=minecraft:item_" + i + "*" + (i + 1);
	}

	/** The item lines for count slots from first on, in a row 18 pixels apart from x, y. */
	private static List<String> row(int first, int count, int x, int y) {
		List<String> lines = new ArrayList<>();
		for (int i = 0; i < count; i++)
			lines.add("item minecraft:item_" + (first + i) + "*" + (first + i + 1) + " " + (x + 18 * i) + "," + y);
		return lines;
	}

	@SafeVarargs
	private static void assertSlots(String screen, List<String>... rows) {
		// Sorting both lists means the order of the container's slots does not matter, only the
		// set of lines. A screen given no rows must draw no item_ lines at all.
		List<String> expected = Arrays.stream(rows).flatMap(List::stream).sorted().collect(Collectors.toList());
		// Lines for other items, and every line that draws something other than an item, are left
		// out of the comparison.
		List<String> drawn = Screens.draw(screen, FILLED).stream().filter(line -> line.startsWith("item minecraft:item_")).sorted().collect(Collectors.toList());
		assertEquals(screen, expected, drawn);
	}

	@Test
	public void machineSlotsShowTheBlocksItems() {
		assertSlots("compact_core_gui", row(0, 1, 7, 37), row(1, 1, 90, 37));
		assertSlots("crafting_injector_item_router_gui", row(0, 10, 5, 41), row(10, 10, 5, 77));
		assertSlots("draconium_furnace_gui", row(0, 1, 25, 58), row(1, 5, 61, 17), row(6, 5, 61, 49));
		assertSlots("food_spreader_gui", row(0, 1, 22, 58), row(1, 3, 43, 20), row(4, 3, 43, 38), row(7, 3, 43, 56), row(10, 1, 133, 22));
		assertSlots("generator_gui", row(0, 1, 22, 53), row(1, 3, 62, 24));
		assertSlots("item_reciever_gui", row(0, 1, 79, 38));
		assertSlots("oxygen_spreader_gui", row(0, 1, 79, 22));
		assertSlots("player_grinder_gui", row(0, 1, 21, 53), row(1, 3, 44, 17), row(4, 3, 44, 35), row(7, 3, 44, 53));
		for (String screen : new String[] {"energy_o_meter_gui", "information_gui", "keystone_gui", "liquid_o_meter_gui"})
			assertSlots(screen);
	}

	@Test
	public void playerInventorySitsInTheDarkSlots() {
		String[][] darkSlots = {{"compact_core_gui", "6", "137"}, {"crafting_injector_item_router_gui", "12", "115"}, {"generator_gui", "7", "84"},
				{"keystone_gui", "6", "138"}, {"oxygen_spreader_gui", "6", "83"}};
		for (String[] screen : darkSlots) {
			Main game = new Main();
			ItemStack[] inventory = game.minecraft.field_71439_g.field_71071_by.stacks;
			// Indexes 8, 9 and 35 are the last hotbar slot, the first main-row slot and the last
			// main-row slot of the player inventory's 36 main stacks.
			inventory[8] = new ItemStack(new Item().setRegistryName("minecraft", "hotbar_end"), 1);
			inventory[9] = new ItemStack(new Item().setRegistryName("minecraft", "first_row_start"), 1);
			inventory[35] = new ItemStack(new Item().setRegistryName("minecraft", "last_row_end"), 1);
			game.open(screen[0]);
			int x = Integer.parseInt(screen[1]), y = Integer.parseInt(screen[2]);
			List<String> items = game.render().stream().filter(line -> line.startsWith("item ")).sorted().collect(Collectors.toList());
			// The offsets trace an 18-pixel grid with each item 1 pixel in from x,y. The first
			// slot is at x+1,y+1. The ninth column is 8 × 18 = 144 further, at x+145. The third
			// row is 2 × 18 = 36 lower, at y+37. The hotbar is at y+59.
			assertEquals(screen[0], Arrays.asList("item minecraft:first_row_start*1 " + (x + 1) + "," + (y + 1), "item minecraft:hotbar_end*1 " + (x + 145) + "," + (y + 59),
					"item minecraft:last_row_end*1 " + (x + 145) + "," + (y + 37)), items);
		}
		Main game = new Main();
		game.minecraft.field_71439_g.field_71071_by.stacks[0] = new ItemStack(new Item().setRegistryName("minecraft", "stone"), 1);
		game.open("information_gui");
		// The information screen shows no player inventory: even with stone in slot 0, no item is
		// drawn.
		assertEquals(0, Screens.count(game.render(), "item "));
	}
}
