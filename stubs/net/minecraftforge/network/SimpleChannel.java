// Forge stand-in.
package net.minecraftforge.network;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.event.network.CustomPayloadEvent;

public class SimpleChannel {
    private final Map<Class<?>, MessageBuilder<?>> messages = new HashMap<>();
    /**
     * The id and direction are ignored here, while Forge uses the id to tell message types apart.
     */
    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) { return new MessageBuilder<>(type); }
    /** Encodes the message, decodes it back and hands it to its consumer: this machine's one client. */
    @SuppressWarnings("unchecked")
    public <M> void send(M message, String target) {
        MessageBuilder<M> builder = (MessageBuilder<M>) messages.get(message.getClass());
        FriendlyByteBuf buf = new FriendlyByteBuf();
        builder.encoder.accept(message, buf);
        buf.bytes.flip();
        System.out.println("[network] " + message.getClass().getSimpleName() + " to " + target);
        // The handler runs at once on the sending thread with a fresh Context, unlike Forge, which
        // handles the message on the receiving side.
        builder.consumer.accept(builder.decoder.apply(buf), new CustomPayloadEvent.Context());
    }
    public class MessageBuilder<M> {
        private final Class<M> type;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, CustomPayloadEvent.Context> consumer;
        MessageBuilder(Class<M> type) { this.type = type; }
        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }
        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            this.decoder = decoder;
            return this;
        }
        public MessageBuilder<M> consumer(BiConsumer<M, CustomPayloadEvent.Context> consumer) {
            this.consumer = consumer;
            return this;
        }
        public void add() { messages.put(type, this); }
    }
}
