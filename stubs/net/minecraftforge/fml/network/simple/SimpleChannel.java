// Stand-in for Forge's simple channel: a message sent to the server is encoded into a real buffer,
// decoded from it and handed to its handler with the server-side player of the connection.
package net.minecraftforge.fml.network.simple;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class SimpleChannel {
	/** The player on the server's side of the connection, set by whoever connects the client. */
	public static ServerPlayerEntity serverPlayer;
	private final List<Codec<?>> codecs = new ArrayList<>();

	public <MSG> void registerMessage(int index, Class<MSG> type, BiConsumer<MSG, PacketBuffer> encoder, Function<PacketBuffer, MSG> decoder,
			BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
		codecs.add(new Codec<>(index, type, encoder, decoder, handler));
	}

	public <MSG> void sendToServer(MSG message) {
		for (Codec<?> codec : codecs) {
			if (codec.type == message.getClass()) {
				PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
				// Writes the index as an int, while Forge writes the discriminator as one byte.
				buffer.writeInt(codec.index);
				codec.encode(message, buffer);
				// Loops back at once on this thread, while Forge sends it over the connection to
				// the server.
				receive(buffer);
				return;
			}
		}
		throw new IllegalArgumentException("Message type not registered on this channel: " + message.getClass().getName());
	}

	private void receive(PacketBuffer buffer) {
		int index = buffer.readInt();
		for (Codec<?> codec : codecs) {
			if (codec.index == index) {
				NetworkEvent.Context context = new NetworkEvent.Context(serverPlayer);
				codec.handle(buffer, context);
				return;
			}
		}
		// Throws, while Forge logs an unknown discriminator and drops the packet.
		throw new IllegalArgumentException("No message with index " + index);
	}

	private static class Codec<MSG> {
		final int index;
		final Class<MSG> type;
		final BiConsumer<MSG, PacketBuffer> encoder;
		final Function<PacketBuffer, MSG> decoder;
		final BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler;

		Codec(int index, Class<MSG> type, BiConsumer<MSG, PacketBuffer> encoder, Function<PacketBuffer, MSG> decoder,
				BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
			this.index = index;
			this.type = type;
			this.encoder = encoder;
			this.decoder = decoder;
			this.handler = handler;
		}

		void encode(Object message, PacketBuffer buffer) {
			encoder.accept(type.cast(message), buffer);
		}

		void handle(PacketBuffer buffer, NetworkEvent.Context context) {
			handler.accept(decoder.apply(buffer), () -> context);
		}
	}
}
