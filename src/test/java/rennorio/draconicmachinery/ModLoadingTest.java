/*
 * Checks that loading the mod, which Main's static block does once, registers exactly these twelve
 * container types under the draconicmachinery namespace, in the order Main.screenNames returns
 * them. It also checks that each type has a screen factory, so a type left without its client
 * screen fails here.
 */
package rennorio.draconicmachinery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.Arrays;

import org.junit.Test;

import net.minecraft.client.gui.ScreenManager;
import net.minecraft.client.main.Main;
import net.minecraft.util.ResourceLocation;

public class ModLoadingTest {
	@Test
	public void loadingRegistersTheTwelveContainerTypesEachWithAScreenFactory() {
		assertEquals(Arrays.asList("compact_core_gui", "crafting_injector_item_router_gui", "draconium_furnace_gui", "energy_o_meter_gui", "food_spreader_gui",
				"generator_gui", "information_gui", "item_reciever_gui", "keystone_gui", "liquid_o_meter_gui", "oxygen_spreader_gui", "player_grinder_gui"),
				Main.screenNames());
		for (String name : Main.screenNames())
			assertNotNull(name, ScreenManager.getFactory(Main.CONTAINERS.getValue(new ResourceLocation("draconicmachinery", name))));
	}
}
