/*
 * Sets up the network channel and registrations the mod shares between client and server. The
 * loader builds this object, and the constructor subscribes it to the mod event bus and registers
 * the button messages on the channel right away. Later, registerContainers names the container
 * types of all twelve machine screens during registration, and clientSetup, on the client only,
 * tells the client which window to build for each container type. Client and server must register
 * the same message indices and container names, because a packet or an opened container is matched
 * by them.
 */
package rennorio.draconicmachinery;

import rennorio.draconicmachinery.gui.ButtonMessage;
import rennorio.draconicmachinery.gui.CompactCoreGUIGui;
import rennorio.draconicmachinery.gui.CompactCoreGUIGuiWindow;
import rennorio.draconicmachinery.gui.CraftingInjectorItemRouterGUIGui;
import rennorio.draconicmachinery.gui.CraftingInjectorItemRouterGUIGuiWindow;
import rennorio.draconicmachinery.gui.DraconiumFurnaceGUIGui;
import rennorio.draconicmachinery.gui.DraconiumFurnaceGUIGuiWindow;
import rennorio.draconicmachinery.gui.EnergyOMeterGUIGui;
import rennorio.draconicmachinery.gui.EnergyOMeterGUIGuiWindow;
import rennorio.draconicmachinery.gui.FoodSpreaderGUIGui;
import rennorio.draconicmachinery.gui.FoodSpreaderGUIGuiWindow;
import rennorio.draconicmachinery.gui.GeneratorGUIGui;
import rennorio.draconicmachinery.gui.GeneratorGUIGuiWindow;
import rennorio.draconicmachinery.gui.InformationGUIGui;
import rennorio.draconicmachinery.gui.InformationGUIGuiWindow;
import rennorio.draconicmachinery.gui.ItemRecieverGUIGui;
import rennorio.draconicmachinery.gui.ItemRecieverGUIGuiWindow;
import rennorio.draconicmachinery.gui.KeystoneGUIGui;
import rennorio.draconicmachinery.gui.KeystoneGUIGuiWindow;
import rennorio.draconicmachinery.gui.LiquidOMeterGUIGui;
import rennorio.draconicmachinery.gui.LiquidOMeterGUIGuiWindow;
import rennorio.draconicmachinery.gui.OxygenSpreaderGUIGui;
import rennorio.draconicmachinery.gui.OxygenSpreaderGUIGuiWindow;
import rennorio.draconicmachinery.gui.PlayerGrinderGUIGui;
import rennorio.draconicmachinery.gui.PlayerGrinderGUIGuiWindow;

import net.minecraft.client.gui.ScreenManager;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

@Mod("draconicmachinery")
public class DraconicmachineryMod {
	public static final String MODID = "draconicmachinery";
	/**
	 * Each side sends this string and accepts the other only when it is exactly equal, so changing
	 * it makes peers holding the old value reject the channel.
	 */
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * This one channel, draconicmachinery:draconicmachinery, carries every button message; the
	 * message types are told apart by the index passed to addButtonMessage.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION,
			PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

	public DraconicmachineryMod() {
		// The instance is registered, not the class, so that the non-static @SubscribeEvent
		// methods below receive mod-bus events.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
		// Indices 0 to 5 are the packet discriminators. They must stay unique and identical on
		// client and server, and a further screen with buttons takes the next free index.
		addButtonMessage(0, CompactCoreGUIGui.ButtonPressedMessage.class, CompactCoreGUIGui.ButtonPressedMessage::new, CompactCoreGUIGui::handleButtonAction);
		addButtonMessage(1, CraftingInjectorItemRouterGUIGui.ButtonPressedMessage.class, CraftingInjectorItemRouterGUIGui.ButtonPressedMessage::new, CraftingInjectorItemRouterGUIGui::handleButtonAction);
		addButtonMessage(2, EnergyOMeterGUIGui.ButtonPressedMessage.class, EnergyOMeterGUIGui.ButtonPressedMessage::new, EnergyOMeterGUIGui::handleButtonAction);
		addButtonMessage(3, GeneratorGUIGui.ButtonPressedMessage.class, GeneratorGUIGui.ButtonPressedMessage::new, GeneratorGUIGui::handleButtonAction);
		addButtonMessage(4, KeystoneGUIGui.ButtonPressedMessage.class, KeystoneGUIGui.ButtonPressedMessage::new, KeystoneGUIGui::handleButtonAction);
		addButtonMessage(5, LiquidOMeterGUIGui.ButtonPressedMessage.class, LiquidOMeterGUIGui.ButtonPressedMessage::new, LiquidOMeterGUIGui::handleButtonAction);
	}

	/**
	 * Registers one button message type. All types share the same four-int encoder. The factory
	 * builds the right subclass when a packet is decoded, and the action is that screen's static
	 * handler, run on the server.
	 */
	private static <T extends ButtonMessage> void addButtonMessage(int index, Class<T> type, ButtonMessage.Factory<T> factory, ButtonMessage.Action action) {
		PACKET_HANDLER.registerMessage(index, type, ButtonMessage::buffer, ButtonMessage.decoder(factory), ButtonMessage.handler(action));
	}

	@SubscribeEvent
	public void registerContainers(RegistryEvent.Register<ContainerType<?>> event) {
		// Each container type gets its id in the mod's namespace, and client and server must agree
		// on it. setRegistryName returns the type itself, so it can be passed straight to
		// registerAll.
		event.getRegistry().registerAll(CompactCoreGUIGui.containerType.setRegistryName(MODID, "compact_core_gui"),
				CraftingInjectorItemRouterGUIGui.containerType.setRegistryName(MODID, "crafting_injector_item_router_gui"),
				DraconiumFurnaceGUIGui.containerType.setRegistryName(MODID, "draconium_furnace_gui"),
				EnergyOMeterGUIGui.containerType.setRegistryName(MODID, "energy_o_meter_gui"),
				FoodSpreaderGUIGui.containerType.setRegistryName(MODID, "food_spreader_gui"),
				GeneratorGUIGui.containerType.setRegistryName(MODID, "generator_gui"),
				InformationGUIGui.containerType.setRegistryName(MODID, "information_gui"),
				ItemRecieverGUIGui.containerType.setRegistryName(MODID, "item_reciever_gui"),
				KeystoneGUIGui.containerType.setRegistryName(MODID, "keystone_gui"),
				LiquidOMeterGUIGui.containerType.setRegistryName(MODID, "liquid_o_meter_gui"),
				OxygenSpreaderGUIGui.containerType.setRegistryName(MODID, "oxygen_spreader_gui"),
				PlayerGrinderGUIGui.containerType.setRegistryName(MODID, "player_grinder_gui"));
	}

	/**
	 * Runs on the client only. It links each container type to its window's constructor, so when
	 * the server opens that container the client builds the matching screen.
	 */
	@SubscribeEvent
	public void clientSetup(FMLClientSetupEvent event) {
		// Pairing is by container type, one window per type. A window registered under another
		// screen's type would open for that screen instead.
		ScreenManager.func_216911_a(CompactCoreGUIGui.containerType, CompactCoreGUIGuiWindow::new);
		ScreenManager.func_216911_a(CraftingInjectorItemRouterGUIGui.containerType, CraftingInjectorItemRouterGUIGuiWindow::new);
		ScreenManager.func_216911_a(DraconiumFurnaceGUIGui.containerType, DraconiumFurnaceGUIGuiWindow::new);
		ScreenManager.func_216911_a(EnergyOMeterGUIGui.containerType, EnergyOMeterGUIGuiWindow::new);
		ScreenManager.func_216911_a(FoodSpreaderGUIGui.containerType, FoodSpreaderGUIGuiWindow::new);
		ScreenManager.func_216911_a(GeneratorGUIGui.containerType, GeneratorGUIGuiWindow::new);
		ScreenManager.func_216911_a(InformationGUIGui.containerType, InformationGUIGuiWindow::new);
		ScreenManager.func_216911_a(ItemRecieverGUIGui.containerType, ItemRecieverGUIGuiWindow::new);
		ScreenManager.func_216911_a(KeystoneGUIGui.containerType, KeystoneGUIGuiWindow::new);
		ScreenManager.func_216911_a(LiquidOMeterGUIGui.containerType, LiquidOMeterGUIGuiWindow::new);
		ScreenManager.func_216911_a(OxygenSpreaderGUIGui.containerType, OxygenSpreaderGUIGuiWindow::new);
		ScreenManager.func_216911_a(PlayerGrinderGUIGui.containerType, PlayerGrinderGUIGuiWindow::new);
	}
}
