/*
 * Carries a pressed button and a block position from a screen to the server. buffer and decoder
 * define the wire format, and handler runs the screen's action on the server.
 */
package rennorio.draconicmachinery.gui;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * What the screens' button messages share: the pressed button and the block, their encoding, and
 * their handling on the server with the player who sent them.
 */
public abstract class ButtonMessage {
	/**
	 * What a button id means is up to each screen's handler; x, y, z locate the block the action
	 * works on.
	 */
	final int buttonID, x, y, z;

	ButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(ButtonMessage message, PacketBuffer buffer) {
		// Writes four ints in the fixed order id, x, y, z, 16 bytes in all; the decoder must read
		// them back in exactly this order.
		buffer.writeInt(message.buttonID).writeInt(message.x).writeInt(message.y).writeInt(message.z);
	}

	public static <T extends ButtonMessage> Function<PacketBuffer, T> decoder(Factory<T> factory) {
		// Java evaluates the arguments left to right, so the four reads return id, x, y, z in the
		// order they were written.
		return buffer -> factory.create(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt());
	}

	/** Runs the screen's button action on the server thread, with the player who sent the message. */
	public static <T extends ButtonMessage> BiConsumer<T, Supplier<NetworkEvent.Context>> handler(Action action) {
		return (message, contextSupplier) -> {
			NetworkEvent.Context context = contextSupplier.get();
			// enqueueWork moves the world access off the network thread and onto the main thread,
			// where tile data may be changed.
			context.enqueueWork(() -> action.handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z));
			context.setPacketHandled(true);
		};
	}

	public interface Factory<T extends ButtonMessage> {
		T create(int buttonID, int x, int y, int z);
	}

	public interface Action {
		void handleButtonAction(PlayerEntity entity, int buttonID, int x, int y, int z);
	}
}
