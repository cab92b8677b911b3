// Forge stand-in.
package net.minecraftforge.event.network;

public class CustomPayloadEvent {
    public static class Context {
        /**
         * Runs at once; Forge queues it for the main thread.
         */
        public void enqueueWork(Runnable work) { work.run(); }
        public void setPacketHandled(boolean handled) { }
    }
}
