/*
 * Base class for every machine screen's container. The constructor locates the block from the
 * position sent with the open request and takes the block's item handler. Subclass constructors
 * then call bindRow for the machine slots and bindPlayerInventory for the player's slots. Slots
 * are numbered in the order they are added, so in every container the machine slots come first.
 */
package rennorio.draconicmachinery.gui;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.Slot;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * What the screens' containers share: the block they were opened on, read from the data the
 * server sent, the player who opened them, the block's item handler and the player's inventory.
 */
public abstract class MachineGuiContainer extends Container {
	public World world;
	public int x, y, z;
	public PlayerEntity entity;
	/**
	 * The block's item handler, fixed at construction. Every machine slot reads and writes through
	 * it.
	 */
	private final IItemHandler internal;

	protected MachineGuiContainer(ContainerType<?> type, int id, PlayerInventory inv, PacketBuffer extraData, int machineSlots) {
		super(type, id);
		this.entity = inv.field_70458_d;
		this.world = entity.field_70170_p;
		// The position must be the first thing in extraData, because it is read before anything
		// else.
		BlockPos pos = extraData.func_179259_c();
		this.x = pos.func_177958_n();
		this.y = pos.func_177956_o();
		this.z = pos.func_177952_p();
		// A block without an item handler gets an empty one, so its slots show nothing.
		IItemHandler empty = new ItemStackHandler(machineSlots);
		TileEntity tileEntity = world.func_175625_s(pos);
		// machineSlots only sizes the empty fallback; a real handler keeps its own size.
		this.internal = tileEntity == null ? empty : tileEntity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).orElse(empty);
	}

	/** Binds count machine slots from firstIndex on, in a row 18 pixels apart from x, y. */
	protected void bindRow(int firstIndex, int count, int x, int y) {
		for (int i = 0; i < count; i++)
			this.func_75146_a(new SlotItemHandler(internal, firstIndex + i, x + 18 * i, y));
	}

	/** Adds the player's inventory where the screen draws dark_slots.png at x, y. */
	protected void bindPlayerInventory(int x, int y) {
		// Inventory indices 9 to 35 fill three rows of nine, following the formula 9 + 9 * r + c.
		for (int r = 0; r < 3; r++)
			for (int c = 0; c < 9; c++)
				this.func_75146_a(new Slot(entity.field_71071_by, 9 + 9 * r + c, x + 1 + 18 * c, y + 1 + 18 * r));
		// Example with 6, 83: the rows sit at y 84, 102 and 120, and the hotbar slots, indices 0
		// to 8, sit at y 142, from x 7 to 151.
		for (int c = 0; c < 9; c++)
			this.func_75146_a(new Slot(entity.field_71071_by, c, x + 1 + 18 * c, y + 59));
	}

	@Override
	public boolean func_75145_c(PlayerEntity player) {
		return true;
	}
}
