/*
 * Integration tests that load the mod through devhost.Host, point it at a local KickServer and
 * check what Kick events do to the server world, the client's sounds and the overlay. One static
 * server with players Steve and Alex is shared by every test, along with the KickServer, the
 * channels file and the client's list of played sounds. start must run first: it loads the mod,
 * sets the Kick addresses as system properties, writes the channels file and fires server start,
 * then waits until the mod subscribes on the chat socket. Effects that arrive on other threads are
 * polled with await; effects expected at once are asserted straight away.
 */
package com.gartalia;

import static org.junit.jupiter.api.Assertions.*;

import com.gartalia.block.GartaliaBlock;
import com.gartalia.network.ModNetwork;
import com.gartalia.utils.GiveUtil;
import com.gartalia.utils.ModSounds;
import devhost.Host;
import devhost.KickServer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;
import org.json.JSONObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The mod as the host loads and starts it, with rewards typed into the Kick stand-in. */
class KickCommunityWarModTest {
    /**
     * Resolved against the working directory. start writes the line gartalia/Steve, and the reward
     * tests then expect their effects on Steve.
     */
    private static final Path CHANNELS = Path.of("config/channels.txt");
    /**
     * Knows one channel, gartalia, which gets chatroom id 1 because KickServer gives each channel
     * its list index plus one.
     */
    private static final KickServer kick = new KickServer(List.of("gartalia"));
    /**
     * Both players start at (0, 64, 0), and rewards spawn into this server's single level.
     */
    private static final MinecraftServer server = new MinecraftServer("Steve", "Alex");
    /**
     * Every sound the client plays, kept across tests, so tests look only at its size or its last
     * entry.
     */
    private static final List<?> played = Minecraft.getInstance().player.played;

    @BeforeAll
    static void start() throws Exception {
        Host.load();
        // Port 0 lets the server pick any free port; the URLs below carry that port.
        kick.server.start(0);
        // Set before the server-start event below, which is what connects the mod to Kick.
        System.setProperty("kick.api", kick.server.url("/api/v2/channels/").toString());
        // Left as an http URL, unlike the ws form that KickServer.main prints.
        System.setProperty("kick.ws", kick.server.url("/app").toString());
        // Creates the config folder if absent, so writeString does not fail.
        Files.createDirectories(CHANNELS.getParent());
        Files.writeString(CHANNELS, "gartalia/Steve\n");
        kickcommunitywarmod.ServerEvents.onServerStarted(new ServerStartedEvent(server));
        // chatrooms.1.v2 is the channel KickServer sends reward events to for chatroom 1. Until
        // the mod has subscribed to it, send reaches no socket and every reward test would wait in
        // vain.
        await(() -> kick.subscriptions.values().stream().anyMatch(channels -> channels.contains("chatrooms.1.v2")));
    }

    /**
     * Polls up to 100 times, 50 ms apart (about 5 s); the final assertTrue fails the test if the
     * condition never held, and also catches a condition that turned true during the last sleep.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * getPlayerByName gives null for an unknown name, so only Steve and Alex may be passed.
     */
    private static Vec3 position(String player) {
        return server.getPlayerList().getPlayerByName(player).position();
    }

    @Test
    void registersDollsTabSoundConfigAndChannel() {
        for (String name : List.of("gartalia_doll", "gartalia_doll_gartalia")) {
            ResourceLocation id = ResourceLocation.fromNamespaceAndPath(kickcommunitywarmod.MODID, name);
            assertInstanceOf(GartaliaBlock.class, ForgeRegistries.BLOCKS.getValue(id));
            // The item registered under the same id must wrap the very block instance registered
            // there.
            assertSame(ForgeRegistries.BLOCKS.getValue(id), ((BlockItem) ForgeRegistries.ITEMS.getValue(id)).block);
        }
        // Order matters: the doll tab must list the plain doll first, then the gartalia one.
        assertEquals(List.of(kickcommunitywarmod.GARTALIA_DOLL_BLOCK_ITEM.get(), kickcommunitywarmod.GARTALIA_DOLL_GARTALIA_BLOCK_ITEM.get()),
                kickcommunitywarmod.GARTALIA_DOLL_TAB.get().getDisplayItems());
        assertSame(ModSounds.JUMPSCARE.get(), ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("kickcommunitywarmod:jumpscare")));
        // Calling load again returns the context from start, in which the mod registered
        // Config.SPEC as its common config.
        assertSame(Config.SPEC, Host.load().configs.get(ModConfig.Type.COMMON));
        assertNotNull(ModNetwork.CHANNEL);
    }

    @Test
    void dollGoesToBuildingBlocksAndNoOtherTab() {
        BuildCreativeModeTabContentsEvent buildingBlocks = new BuildCreativeModeTabContentsEvent(CreativeModeTabs.BUILDING_BLOCKS);
        BuildCreativeModeTabContentsEvent spawnEggs = new BuildCreativeModeTabContentsEvent(CreativeModeTabs.SPAWN_EGGS);
        // Each event starts with an empty list, so what Host.load posted earlier does not show up
        // here.
        BuildCreativeModeTabContentsEvent.BUS.post(buildingBlocks);
        BuildCreativeModeTabContentsEvent.BUS.post(spawnEggs);
        // Only the plain doll: the gartalia variant appears just in the mod's own tab, as checked
        // above.
        assertEquals(List.of(kickcommunitywarmod.GARTALIA_DOLL_BLOCK_ITEM.get()), buildingBlocks.items());
        assertEquals(List.of(), spawnEggs.items());
    }

    @Test
    void giveAddsTheNamedItemAndNothingForAnUnknownId() {
        // A separate one-player server, so the inventory starts empty and the shared Steve stays
        // untouched.
        ServerPlayer steve = new MinecraftServer("Steve").getPlayerList().getPlayerByName("Steve");
        GiveUtil.give(steve, "kickcommunitywarmod:gartalia_doll");
        // An unknown id must add nothing and must not throw; the list below holds exactly the one
        // doll.
        GiveUtil.give(steve, "kickcommunitywarmod:no_such_item");
        assertEquals(List.of(new ItemStack(kickcommunitywarmod.GARTALIA_DOLL_BLOCK_ITEM.get())), steve.inventory);
    }

    @Test
    void scareReachesTheClientOverlayForTheTicksSent() {
        // A 320x240 screen, so a full-screen draw reports that size.
        GuiGraphics graphics = new GuiGraphics(320, 240);
        // Asserted straight after, without await, so the scare must reach the overlay before
        // sendScareToAll returns.
        ModNetwork.sendScareToAll(40);
        Host.OVERLAY.render(graphics, null);
        assertEquals(List.of("kickcommunitywarmod:textures/gui/jumpscare.png at 0,0 size 320x240"), graphics.drawn);
        assertSame(ModSounds.JUMPSCARE.get(), played.get(played.size() - 1));
        // 0 ticks set the deadline to the current time, and render skips once now >= deadline, so
        // nothing more is drawn and the count stays 1.
        ModNetwork.sendScareToAll(0);
        Host.OVERLAY.render(graphics, null);
        assertEquals(1, graphics.drawn.size());
    }

    /**
     * Sends with send rather than publish, because publish splits the line on spaces and cannot
     * carry a title that starts with one. Expects six zombies, each 3 blocks from Steve across x
     * and z and 2 above him, at six distinct spots.
     */
    @Test
    void zombieRewardSpawnsSixOnTheCircleAroundTheTarget() throws Exception {
        // Spaces around the title still name the reward
        kick.send("chatrooms.1.v2", "RewardRedeemedEvent",
                new JSONObject().put("username", "viewer").put("user_input", "").put("reward_title", " Minecraft:Zombie"));
        // Exactly 6: players live in the player list, not in level.entities, so the level holds
        // only what rewards spawned.
        await(() -> server.level.entities.size() == 6);
        Vec3 steve = position("Steve");
        for (Entity zombie : server.level.entities) {
            assertInstanceOf(Zombie.class, zombie);
            // E.g. with Steve at (0, 64, 0), a zombie at (3, 66, 0) passes: hypot(3, 0) = 3 and y
            // = 66.
            assertEquals(3.0, Math.hypot(zombie.position().x - steve.x, zombie.position().z - steve.z), 1e-9);
            assertEquals(steve.y + 2, zombie.position().y);
        }
        // Keys are in hundredths of a block, so zombies closer than about 0.01 on both axes would
        // count as one spot; 6 keys means none share a place.
        Set<String> spots = server.level.entities.stream()
                .map(zombie -> Math.round(zombie.position().x * 100) + "," + Math.round(zombie.position().z * 100)).collect(Collectors.toSet());
        assertEquals(6, spots.size());
    }

    @Test
    void teleportMovesThePlayerOnlyToNumericCoordinates() throws Exception {
        // publish splits this into the title Minecraft:Teleport and the input Alex(1,a,3); the a
        // is not a number, so Alex must stay where he started.
        kick.publish("reward gartalia viewer Minecraft:Teleport Alex(1,a,3)");
        kick.publish("reward gartalia viewer Minecraft:Teleport Steve(10.5,64,-3)");
        // Waits on Steve only: Alex's message went first on the same socket, so it has been
        // handled by then, provided messages are handled in order.
        await(() -> position("Steve").x == 10.5);
        assertEquals(List.of(64.0, -3.0), List.of(position("Steve").y, position("Steve").z));
        // Alex's start position, (0, 64, 0), unchanged.
        assertEquals(List.of(0.0, 64.0, 0.0), List.of(position("Alex").x, position("Alex").y, position("Alex").z));
    }

    @Test
    void sustoReachesTheTargetsClient() throws Exception {
        // Size is taken first because played keeps the sounds of earlier tests.
        int before = played.size();
        // Nothing follows the title, so publish sends user_input as an empty string.
        kick.publish("reward gartalia viewer Minecraft:Susto");
        await(() -> played.size() > before);
        GuiGraphics graphics = new GuiGraphics(100, 100);
        // A fresh 100x100 graphics, so the single draw can only come from this scare, still
        // running when rendered.
        Host.OVERLAY.render(graphics, null);
        assertEquals(1, graphics.drawn.size());
    }

    @Test
    void missingChannelsFileIsCreatedAndAnUnknownChannelConnectsNothing() throws Exception {
        // start created this file, so delete succeeds; the mod must write a default file on the
        // next server start.
        Files.delete(CHANNELS);
        // Requests so far, including the earlier channel look-up and socket upgrade.
        int requests = kick.server.getRequestCount();
        // Fires server start a second time on the same shared server.
        kickcommunitywarmod.ServerEvents.onServerStarted(new ServerStartedEvent(server));
        // The default content written when the file is missing.
        assertEquals("CanalEjemplo/Dev\n", Files.readString(CHANNELS));
        // Any channel name but gartalia gives indexOf -1, so id 0, and dispatch answers 404. The
        // sleep gives the look-up time to arrive before counting.
        Thread.sleep(500);
        // Only the channel look-up, answered 404: no socket was opened
        assertEquals(requests + 1, kick.server.getRequestCount());
    }
}
