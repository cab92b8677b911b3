/*
 * Resolves a channel name to a numeric chatroom id through a blocking HTTP call, then opens a
 * Pusher-protocol WebSocket, subscribes to two channels derived from that id and turns chat,
 * reward and kick events into calls on a ChatListener. The socket callbacks run on OkHttp's
 * threads after connect has returned, and disconnect only has something to close once connect has
 * opened a socket. Failures are logged through Narrator.LOGGER rather than thrown to the caller.
 */
package com.gartalia;

import com.mojang.text2speech.Narrator;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.Buffer;
import okio.BufferedSink;

import org.json.JSONObject;

public class KickChatClient {
    private OkHttpClient client = new OkHttpClient();
    /**
     * Holds only the socket from the most recent connect call; a second call on the same instance
     * replaces it, so disconnect closes just that one.
     */
    private WebSocket webSocket;
    BufferedSink buffer = new Buffer();
    public interface ChatListener {
        /**
         * For plain chat messages rewardName is passed as an empty string; for Points and Kicks it
         * carries the reward title, and message carries the viewer's typed input.
         */
        void onMessage(String username, String message,KickOption option,String rewardName);
    }
    public enum KickOption
    {
        Message,
        Points,
        Kicks
    }


    public void connect(String channel, ChatListener listener) {
        try {
            // ===== PASO 1: obtener chatroom_id =====
            String apiUrl = System.getProperty("kick.api", "https://kick.com/api/v2/channels/") + channel;

            Request apiRequest = new Request.Builder()
                    .url(apiUrl)
                    .build();

            // execute blocks the calling thread until the HTTP response arrives, so connect is
            // synchronous up to the WebSocket step.
            Response apiResponse = client.newCall(apiRequest).execute();

            if (!apiResponse.isSuccessful()) {
                Narrator.LOGGER.info("❌ Error obteniendo canal: " + apiResponse.message());
                // The response must be closed on this early return; on the success path
                // body().string() reads the body and closes it.
                apiResponse.close();
                return;
            }

            JSONObject json = new JSONObject(apiResponse.body().string());
            // Throws if the JSON has no chatroom object or no integer id, which lands in the outer
            // catch and ends connect without opening a socket.
            int chatroomId = json.getJSONObject("chatroom").getInt("id");

            System.out.println("✅ Chatroom ID: " + chatroomId);

            // ===== PASO 2: conectar WebSocket =====
            String wsUrl = System.getProperty("kick.ws", "wss://ws-us2.pusher.com/app/YOUR_PUSHER_APP_KEY?protocol=7&client=js&version=8.4.0&flash=false");

            Request wsRequest = new Request.Builder()
                    .url(wsUrl)
                    .build();

            // newWebSocket returns at once; the handshake and all callbacks below happen later on
            // OkHttp's own threads, capturing chatroomId and listener.
            webSocket = client.newWebSocket(wsRequest, new WebSocketListener() {

                @Override
                public void onOpen(WebSocket ws, Response response) {
                    System.out.println("✅ WebSocket conectado");

                    // Suscripción a CHAT
                    String subscribeJson = String.format(
                            "{\"event\":\"pusher:subscribe\",\"data\":{\"channel\":\"chatroom_%s\"}}",
                            chatroomId
                    );
                    // Subscriptions are sent only once the handshake has succeeded; with chatroom
                    // id 42 the two channels are chatroom_42 and chatrooms.42.v2.
                    ws.send(subscribeJson);

                    // Suscripción a RECOMPENSAS / KICKS
                    subscribeJson = String.format(
                            "{\"event\":\"pusher:subscribe\",\"data\":{\"channel\":\"chatrooms.%s.v2\"}}",
                            chatroomId
                    );
                    ws.send(subscribeJson);
                }

                @Override
                public void onMessage(WebSocket ws, String text) {
                    try {
                        JSONObject event = new JSONObject(text);

                        // Frames without an event field are skipped.
                        if (!event.has("event")) return;

                        String eventName = event.getString("event");
                        // In the Pusher protocol the data field arrives as a JSON-encoded string,
                        // so it is parsed a second time; a frame whose data is missing or not a
                        // string throws and is logged below.
                        JSONObject data = new JSONObject(event.getString("data"));

                        // Event names not matched here, such as subscription acknowledgements,
                        // fall through and are ignored.
                        switch (eventName) {

                            // ===== MENSAJE DE CHAT =====
                            case "App\\Events\\ChatMessageEvent":
                                String user = data.getJSONObject("sender").getString("username");
                                String msg = data.getString("content");

                                listener.onMessage(user, msg,KickOption.Message,"");
                                break;

                            // ===== RECOMPENSAS =====
                            case "RewardRedeemedEvent":
                                String username = data.getString("username");
                                String content = data.getString("user_input");
                                String reward = data.getString("reward_title");

                                listener.onMessage(username, content,KickOption.Points,reward);
                                break;

                            // ===== KICKS =====
                            case "Kicks":
                                // Misma estructura que las recompensas
                                username = data.getString("username");
                                content = data.getString("user_input");
                                reward = data.getString("reward_title");

                                listener.onMessage(username, content,KickOption.Kicks,reward);
                                break;
                        }

                    } catch (Exception e) {
                        // A malformed frame only drops that one event; the socket stays open.
                        Narrator.LOGGER.info("❌ Error: " + e.getMessage());
                    }
                }

                @Override
                public void onFailure(WebSocket ws, Throwable t, Response response) {
                    // Failure is only logged; nothing reconnects, so events stop until connect is
                    // called again.
                    Narrator.LOGGER.info("❌ " + t.getMessage());
                }
            });

        } catch (Exception e) {
            Narrator.LOGGER.info("❌ Error: " + e.getMessage());
        }
    }

    public void disconnect() {
        if (webSocket != null) {
            // Code 1000 is the WebSocket normal-closure status.
            webSocket.close(1000, "Disconnected");
        }
    }
}
