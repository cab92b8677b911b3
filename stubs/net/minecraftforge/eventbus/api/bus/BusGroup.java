// Forge stand-in.
package net.minecraftforge.eventbus.api.bus;

import java.util.HashMap;
import java.util.Map;

public class BusGroup {
    private final Map<Class<?>, EventBus<?>> buses = new HashMap<>();
    @SuppressWarnings("unchecked")
    public <E> EventBus<E> bus(Class<E> type) { return (EventBus<E>) buses.computeIfAbsent(type, t -> new EventBus<>()); }
}
