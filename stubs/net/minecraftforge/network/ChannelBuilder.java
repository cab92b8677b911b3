// Forge stand-in.
package net.minecraftforge.network;

import java.util.function.BiPredicate;
import net.minecraft.resources.ResourceLocation;

public class ChannelBuilder {
    /**
     * The name and the version checks are ignored here, whereas Forge refuses connections whose
     * versions fail them.
     */
    public static ChannelBuilder named(ResourceLocation name) { return new ChannelBuilder(); }
    public ChannelBuilder clientAcceptedVersions(BiPredicate<Object, Integer> test) { return this; }
    public ChannelBuilder serverAcceptedVersions(BiPredicate<Object, Integer> test) { return this; }
    public ChannelBuilder networkProtocolVersion(int version) { return this; }
    public SimpleChannel simpleChannel() { return new SimpleChannel(); }
}
