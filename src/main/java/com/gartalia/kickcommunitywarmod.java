/*
 * Forge mod entry point that registers two doll blocks with their items, a creative tab, sounds,
 * network messages and a common config, then ties live chat rewards to in-game effects. When the
 * server starts it reads config/channels.txt, where each line is channel/player, and opens one
 * chat connection per line. Channel-point rewards named Minecraft:<action> teleport a named
 * player, or spawn mobs or send a scare around the target player configured for that channel. On
 * the client a GUI overlay layer is added so JumpscareOverlay can draw over the screen. The static
 * server field is the shared state the reward callbacks read.
 */
package com.gartalia;

import com.mojang.logging.LogUtils;
import com.gartalia.block.GartaliaBlock;
import com.gartalia.utils.EventUtil;
import com.gartalia.utils.JumpscareOverlay;
import com.gartalia.utils.ModSounds;
import com.gartalia.utils.TeleportUtil;
import com.gartalia.utils.Validadores;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.AddGuiOverlayLayersEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.SimpleChannel;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

@Mod(kickcommunitywarmod.MODID)
public final class kickcommunitywarmod {
    public static final String MODID = "kickcommunitywarmod";
    /**
     * Set in onServerStarted before any chat connection opens, and read by the reward callbacks to
     * look players up by name.
     */
    public static MinecraftServer server;
    private static final Logger LOGGER = LogUtils.getLogger();

    public static SimpleChannel NETWORK_HANDLER;
    private static final String PROTOCOL = "1";

    /**
     * These deferred registers only take effect once registered on the mod bus in the constructor;
     * the suppliers below run then, not at class load.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);

    // Registro de MUÑECO BLOQUE (Gartalia)
    public static final RegistryObject<Block> GARTALIA_DOLL_BLOCK = BLOCKS.register("gartalia_doll",
            () -> new GartaliaBlock(BlockBehaviour.Properties.of()
                    .setId(BLOCKS.key("gartalia_doll"))
                    .mapColor(net.minecraft.world.level.material.MapColor.STONE)));

    /**
     * The supplier calls GARTALIA_DOLL_BLOCK.get(), which works because Forge fills the block
     * registry before the item registry.
     */
    public static final RegistryObject<Item> GARTALIA_DOLL_BLOCK_ITEM = ITEMS.register("gartalia_doll",
            () -> new BlockItem(GARTALIA_DOLL_BLOCK.get(), new Item.Properties().setId(ITEMS.key("gartalia_doll"))));

    // Registro de BLOQUE DE GARTALIA
    public static final RegistryObject<Block> GARTALIA_DOLL_GARTALIA_BLOCK = BLOCKS.register("gartalia_doll_gartalia",
            () -> new GartaliaBlock(BlockBehaviour.Properties.of()
                    .setId(BLOCKS.key("gartalia_doll_gartalia"))
                    .mapColor(net.minecraft.world.level.material.MapColor.STONE)));

    public static final RegistryObject<Item> GARTALIA_DOLL_GARTALIA_BLOCK_ITEM = ITEMS.register("gartalia_doll_gartalia",
            () -> new BlockItem(GARTALIA_DOLL_GARTALIA_BLOCK.get(), new Item.Properties().setId(ITEMS.key("gartalia_doll_gartalia"))));

    // Pestaña de Creativo
    public static final RegistryObject<CreativeModeTab> GARTALIA_DOLL_TAB = CREATIVE_MODE_TABS.register("gartalia_tab",
            () -> CreativeModeTab.builder().withTabsBefore(CreativeModeTabs.SPAWN_EGGS)
                    .icon(() -> GARTALIA_DOLL_BLOCK_ITEM.get().getDefaultInstance())
                    .title(Component.translatable("itemGroup.kickcommunitywar.gartalia_tab"))
                    .displayItems((parameters, output) -> {
                        // Both doll items appear in the mod's own tab; the building blocks tab
                        // gets only the first one, through addCreative.
                        output.accept(GARTALIA_DOLL_BLOCK_ITEM.get());
                        output.accept(GARTALIA_DOLL_GARTALIA_BLOCK_ITEM.get());
                    }).build());

    public kickcommunitywarmod(FMLJavaModLoadingContext context) {
        BusGroup modBusGroup = context.getModBusGroup();
        FMLCommonSetupEvent.getBus(modBusGroup).addListener(this::commonSetup);
        com.gartalia.network.ModNetwork.register();
        ModSounds.SOUNDS.register(modBusGroup);
        // The deferred registers must be attached here, during mod construction, so they are in
        // place when the registry events fire.
        BLOCKS.register(modBusGroup);
        ITEMS.register(modBusGroup);
        CREATIVE_MODE_TABS.register(modBusGroup);

        // This event is subscribed on its own static bus rather than on the mod bus group.
        BuildCreativeModeTabContentsEvent.BUS.addListener(kickcommunitywarmod::addCreative);

        context.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        LOGGER.info("HELLO FROM COMMON SETUP");
    }

    private static void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Solo agregamos el muñeco a la pestaña de bloques en creativo
        if (event.getTabKey() == CreativeModeTabs.BUILDING_BLOCKS) {
            event.accept(GARTALIA_DOLL_BLOCK_ITEM);
        }
    }

    // Programas Servidor
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
    public class ServerEvents {
        @SubscribeEvent
        public static void onServerStarted(ServerStartedEvent event) {
            LOGGER.info("✅ SERVIDOR LISTO (FORGE BUS - SP Y DEDICADO)");
            server = event.getServer();

            // A single client is shared by all channels, so its webSocket field ends up holding
            // only the last connection.
            KickChatClient client = new KickChatClient();

            ArrayList<String[]> canales = new ArrayList<>();
            // The relative path resolves against the server's working directory.
            File file = new File("config/channels.txt");
            try
            {
                if (!file.exists()) {
                    LOGGER.warn("⚠️ Archivo no encontrado, creando uno por defecto...");
                    // mkdirs creates the config folder when needed; the line written next shows
                    // the channel/player format.
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                    try (FileWriter writer = new FileWriter(file)) {
                        writer.write("CanalEjemplo/Dev\n");
                    }
                }
                try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // Only lines with exactly one slash are kept: "streamer/Steve" yields
                        // channel streamer and target Steve, while "a/b/c" splits into three parts
                        // and is skipped, as are lines without a slash.
                        if (line.contains("/")) {
                            String[] parts = line.split("/");
                            if (parts.length == 2) {
                                String canal = parts[0].trim();
                                String usuario = parts[1].trim();
                                canales.add(new String[]{canal, usuario});
                            }
                        }
                    }
                }
            } catch (Exception e) {
                LOGGER.error("❌ Error leyendo archivo de canales", e);
                // Any read error ends the handler here, so no channel is joined.
                return;
            }
            for (String[] data : canales) {
                String canal = data[0];
                String usuarioObjetivo = data[1];

                LOGGER.info("🔌 Conectando a canal: " + canal + " | Usuario: " + usuarioObjetivo);

                // connect blocks on its HTTP lookup for each channel in turn, on the thread
                // running this event; each listener captures its own usuarioObjetivo.
                client.connect(canal, new KickChatClient.ChatListener() {
                    @Override
                    public void onMessage(String username, String message, KickChatClient.KickOption option, String rewardName) {

                        // Logs...
                        LOGGER.info(option+"("+rewardName+")-" + username + ": " + message);
                        // Only channel-point redemptions trigger effects; Message and Kicks events
                        // are just logged.
                        if( option == KickChatClient.KickOption.Points ) {

                            // Teletransportar
                            if (rewardName.equalsIgnoreCase("Minecraft:Teleport")) {
                                // Expects input like "Steve(10,64,-5)": splitting on "(" gives
                                // "Steve" and "10,64,-5)", the last character is dropped, and the
                                // comma split yields three coordinates.
                                String[] valores = message.split("\\(");
                                if (valores.length == 2) {
                                    String nombre = valores[0];
                                    String[] position = valores[1].substring(0, valores[1].length() - 1).split(",");
                                    // Each coordinate must parse as a double before the teleport
                                    // runs; input of any other shape is ignored without a message.
                                    if (position.length == 3 && Validadores.isDouble(position[0]) && Validadores.isDouble(position[1]) && Validadores.isDouble(position[2])) {
                                        // getPlayerByName returns null when that name is not
                                        // online, so the teleport is skipped.
                                        ServerPlayer player = server.getPlayerList().getPlayerByName(nombre);
                                        if (player != null) {
                                            TeleportUtil.teleport(player, Double.parseDouble(position[0]), Double.parseDouble(position[1]), Double.parseDouble(position[2]));
                                        }
                                    }
                                }
                            }
                            // Spawnear algo alrededor del jugador objetivo (se salta el prefijo "Minecraft:")
                            ServerPlayer player = server.getPlayerList().getPlayerByName(usuarioObjetivo);
                            if (player != null) {
                                // substring(10) drops the ten-character "Minecraft:" prefix, so
                                // "Minecraft:Zombie" becomes "Zombie", while "Minecraft:Teleport"
                                // becomes "Teleport", which matches no case.
                                switch (rewardName.trim().substring(10)) {
                                    case "Skeleton":
                                        EventUtil.spawnAroundPlayer(player, EventUtil.Creature.Skeleton);
                                        break;
                                    case "Zombie":
                                        EventUtil.spawnAroundPlayer(player, EventUtil.Creature.Zombie);
                                        break;
                                    case "Creeper":
                                        EventUtil.spawnAroundPlayer(player, EventUtil.Creature.Creeper);
                                        break;
                                    case "Susto":
                                        // Sends the scare to that player's client through the
                                        // mod's network channel, passing 60 along.
                                        com.gartalia.network.ModNetwork.sendScare(player,60);
                                        break;
                                }
                            }
                        }
                    }
                });
            }
        }
    }


    // Clase Cliente: overlay del susto
    @Mod.EventBusSubscriber(modid = MODID, value = Dist.CLIENT)
    public class ClientEvents {
        @SubscribeEvent
        public static void registerOverlay(AddGuiOverlayLayersEvent event) {
            // The layer is registered under the kickcommunitywarmod:jumpscare_overlay id and hands
            // each GUI render to JumpscareOverlay.render.
            event.getLayeredDraw().add(
                    ResourceLocation.fromNamespaceAndPath(MODID, "jumpscare_overlay"),
                    (graphics, delta) -> {
                        JumpscareOverlay.render(graphics);
                    }
            );
        }
    }
}
