// Stand-in for the game's start: it plays Minecraft's and Forge's part for the mod, no more. It
// loads the mod as the host does, makes a client and a server world, each with its player and a
// tile at one block, opens a screen of the mod the way the client does when the server opens a
// container, and prints what the screen draws.
package net.minecraft.client.main;

import java.util.ArrayList;
import java.util.List;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.EnergyStorage;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.simple.SimpleChannel;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.registries.IForgeRegistry;
import rennorio.draconicmachinery.DraconicmachineryMod;

/**
 * Minecraft's Main only reads launch options and starts the game. Here each instance builds fresh
 * worlds, tiles and a player, while the mod and its container registry load once per JVM in the
 * static block, and all instances share the one Minecraft client.
 */
public class Main {
	/** The block whose screen is opened. */
	public static final BlockPos POS = new BlockPos(0, 64, 0);
	/** Enough item slots for every machine slot of the mod's screens. */
	private static final int ITEM_SLOTS = 20;
	public static final IForgeRegistry<ContainerType<?>> CONTAINERS = new IForgeRegistry<>();

	static {
		// The mod is loaded once, as the host loads it: constructed, then given its events.
		new DraconicmachineryMod();
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		bus.post(new RegistryEvent.Register<>(ContainerType.class, CONTAINERS));
		bus.post(new FMLClientSetupEvent());
	}

	public final Minecraft minecraft = Minecraft.func_71410_x();
	public final World clientWorld = new World(), serverWorld = new World();
	public final TileEntity clientTile = new TileEntity(), serverTile = new TileEntity();
	private final ClientPlayerEntity player = new ClientPlayerEntity(clientWorld);

	/** A client and a server world, each with its player and its tile at POS. */
	public Main() {
		minecraft.field_71439_g = player;
		SimpleChannel.serverPlayer = new ServerPlayerEntity(serverWorld);
		for (TileEntity tile : new TileEntity[] {clientTile, serverTile})
			tile.attach(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, new ItemStackHandler(ITEM_SLOTS));
		clientWorld.func_175690_a(POS, clientTile);
		serverWorld.func_175690_a(POS, serverTile);
	}

	/** Gives both tiles what the setting says: tag=text, tag:=number, fe=N or slotI=namespace:item*count. */
	public void set(String setting) {
		// Worked examples: in "tier:=1" the key ends in ':', so tag tier gets the double 1.0.
		// "fe=500" gives an energy storage full at 500. "slot3=minecraft:gold_ore*2" puts two
		// gold_ore in slot 3. Without '*' the count is 1, and without ':' the namespace is
		// minecraft.
		int equals = setting.indexOf('=');
		if (equals < 1)
			throw new IllegalArgumentException("Not a setting: " + setting);
		String key = setting.substring(0, equals), value = setting.substring(equals + 1);
		for (TileEntity tile : new TileEntity[] {clientTile, serverTile}) {
			if (key.endsWith(":")) {
				tile.getTileData().func_74780_a(key.substring(0, key.length() - 1), Double.parseDouble(value));
			} else if (key.equals("fe")) {
				int energy = Integer.parseInt(value);
				tile.attach(CapabilityEnergy.ENERGY, new EnergyStorage(energy, energy, energy, energy));
			} else if (key.matches("slot\\d+")) {
				int star = value.lastIndexOf('*'), colon = value.indexOf(':');
				String id = star < 0 ? value : value.substring(0, star);
				Item item = new Item().setRegistryName(colon < 0 ? "minecraft" : id.substring(0, colon), id.substring(colon + 1));
				ItemStack stack = new ItemStack(item, star < 0 ? 1 : Integer.parseInt(value.substring(star + 1)));
				((ItemStackHandler) tile.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).orElse(null)).setStackInSlot(Integer.parseInt(key.substring(4)), stack);
			} else {
				tile.getTileData().func_74778_a(key, value);
			}
		}
	}

	/** Opens the screen registered under the name, as the client does when the server opens that container. */
	public ContainerScreen<?> open(String name) {
		ContainerType<?> type = CONTAINERS.getValue(new ResourceLocation(DraconicmachineryMod.MODID, name));
		if (type == null)
			throw new IllegalArgumentException("No screen named " + name + ". The screens: " + String.join(", ", screenNames()));
		return open(type, name);
	}

	private <T extends Container> ContainerScreen<T> open(ContainerType<T> type, String name) {
		// POS goes into the extra-data buffer that a container opened by the server receives, and
		// the window id is fixed at 1.
		PacketBuffer extraData = new PacketBuffer(Unpooled.buffer()).func_179255_a(POS);
		T container = type.create(1, player.field_71071_by, extraData);
		ContainerScreen<T> screen = ScreenManager.getFactory(type).create(container, player.field_71071_by, new StringTextComponent(name));
		minecraft.func_147108_a(screen);
		return screen;
	}

	public static List<String> screenNames() {
		List<String> names = new ArrayList<>();
		for (String key : CONTAINERS.getKeys())
			names.add(key.substring(key.indexOf(':') + 1));
		return names;
	}

	/** Renders one frame of the open screen and returns what it drew. */
	public List<String> render() {
		minecraft.drawRecord.clear();
		screen().func_230430_a_(null, 0, 0, 0);
		return new ArrayList<>(minecraft.drawRecord);
	}

	/** Clicks the centre of the open screen's button with that label. */
	public void click(String label) {
		List<String> labels = new ArrayList<>();
		for (Button button : screen().field_230710_m_) {
			String text = button.func_230458_i_().func_150261_e();
			if (text.equals(label)) {
				// Integer division picks the centre: a 20 by 20 button at 150,60 is clicked at
				// 160,70, which stays inside its bounds.
				screen().func_231044_a_(button.field_230690_l_ + button.field_230688_j_ / 2, button.field_230691_m_ + button.field_230689_k_ / 2, 0);
				return;
			}
			labels.add("\"" + text + "\"");
		}
		throw new IllegalArgumentException("No button \"" + label + "\" on this screen. Its buttons: " + (labels.isEmpty() ? "none" : String.join(", ", labels)));
	}

	/** Presses Escape on the open screen. */
	public void esc() {
		screen().func_231046_a_(256, 0, 0);
	}

	private ContainerScreen<?> screen() {
		if (minecraft.field_71462_r == null)
			throw new IllegalArgumentException("No screen is open");
		return minecraft.field_71462_r;
	}

	public static void main(String[] args) {
		if (args.length == 0) {
			System.err.println("Usage: <screen> [tag=text]... [tag:=number]... [fe=N] [slotI=namespace:item*count]... [click=<label>]... [esc]");
			System.err.println("The screens: " + String.join(", ", screenNames()));
			System.exit(2);
		}
		try {
			Main game = new Main();
			// Every setting is applied before the screen opens, and clicks and esc run afterwards
			// in their given order, wherever they stand among the arguments. The program exits
			// with 2 when there are no arguments and with 1 on a bad one.
			for (int i = 1; i < args.length; i++)
				if (!args[i].startsWith("click=") && !args[i].equals("esc"))
					game.set(args[i]);
			game.open(args[0]);
			game.render().forEach(System.out::println);
			for (int i = 1; i < args.length; i++) {
				if (args[i].startsWith("click=")) {
					game.click(args[i].substring(6));
					System.out.println("clicked \"" + args[i].substring(6) + "\"");
					System.out.println("client tile: " + game.clientTile.getTileData());
					System.out.println("server tile: " + game.serverTile.getTileData());
					game.render().forEach(System.out::println);
				} else if (args[i].equals("esc")) {
					game.esc();
					System.out.println("screen open: " + (game.minecraft.field_71462_r != null));
					System.out.println("key repeat: " + game.minecraft.field_195559_v.repeatEvents);
				}
			}
		} catch (IllegalArgumentException e) {
			System.err.println(e.getMessage());
			System.exit(1);
		}
	}
}
