// Stand-in for Forge and Minecraft starting the mod.
package devhost;

import com.gartalia.kickcommunitywarmod;
import java.util.List;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.client.event.AddGuiOverlayLayersEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class Host {
    public static final LayeredDraw OVERLAY = new LayeredDraw();
    private static FMLJavaModLoadingContext context;

    /** Forge's loading steps, once a process. */
    public static synchronized FMLJavaModLoadingContext load() {
        if (context != null) return context;
        context = new FMLJavaModLoadingContext();
        new kickcommunitywarmod(context);
        BusGroup modBusGroup = context.getModBusGroup();
        for (IForgeRegistry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS,
                ForgeRegistries.SOUND_EVENTS, Registries.CREATIVE_MODE_TAB)) {
            // Fires only these four registries, in turn on this thread; Forge fires RegisterEvent
            // for every registry.
            modBusGroup.bus(RegisterEvent.class).post(new RegisterEvent(registry));
            System.out.println("[host] registered " + registry);
        }
        FMLCommonSetupEvent.getBus(modBusGroup).post(new FMLCommonSetupEvent());
        BuildCreativeModeTabContentsEvent buildingBlocks = new BuildCreativeModeTabContentsEvent(CreativeModeTabs.BUILDING_BLOCKS);
        // Fills only the building-blocks tab, at load; the game fires this event for each tab when
        // it builds tab contents.
        BuildCreativeModeTabContentsEvent.BUS.post(buildingBlocks);
        System.out.println("[host] building blocks tab got " + buildingBlocks.items());
        kickcommunitywarmod.ClientEvents.registerOverlay(new AddGuiOverlayLayersEvent(OVERLAY));
        return context;
    }

    /** Arguments: the players' names. Renders the overlay once a game tick. */
    public static void main(String[] args) throws InterruptedException {
        load();
        MinecraftServer server = new MinecraftServer(args.length > 0 ? args : new String[] {"Dev"});
        System.out.println("[host] server started with " + server.getPlayerList().players);
        kickcommunitywarmod.ServerEvents.onServerStarted(new ServerStartedEvent(server));
        GuiGraphics graphics = new GuiGraphics(854, 480);
        while (true) {
            OVERLAY.render(graphics, null);
            Thread.sleep(50);
        }
    }
}
