// Stand-in for Kick: its channel API and its Pusher chat socket, served on this machine.
package devhost;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import mockwebserver3.Dispatcher;
import mockwebserver3.MockResponse;
import mockwebserver3.MockWebServer;
import mockwebserver3.RecordedRequest;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import org.json.JSONObject;

public class KickServer extends Dispatcher {
    public final MockWebServer server = new MockWebServer();
    /** The channels that each open socket subscribed to. */
    public final Map<WebSocket, Set<String>> subscriptions = new ConcurrentHashMap<>();
    private final List<String> channels;

    public KickServer(List<String> channels) {
        this.channels = channels;
        server.setDispatcher(this);
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        if ("websocket".equals(request.getHeaders().get("Upgrade"))) {
            // Pusher's handshake is missing here. A Pusher server sends
            // pusher:connection_established on connect, confirms each subscribe with
            // pusher_internal:subscription_succeeded and answers pusher:ping with pusher:pong.
            // This server ignores every event but pusher:subscribe.
            return new MockResponse.Builder().webSocketUpgrade(new WebSocketListener() {
                @Override
                public void onMessage(WebSocket socket, String text) {
                    JSONObject message = new JSONObject(text);
                    if (message.getString("event").equals("pusher:subscribe")) {
                        String channel = message.getJSONObject("data").getString("channel");
                        subscriptions.computeIfAbsent(socket, s -> ConcurrentHashMap.newKeySet()).add(channel);
                        System.out.println("[kick] subscribed to " + channel);
                    }
                }
            }).build();
        }
        List<String> path = request.getUrl().pathSegments();
        int id = channels.indexOf(path.get(path.size() - 1)) + 1;
        System.out.println("[kick] " + request.getRequestLine() + ": " + (id > 0 ? "chatroom " + id : "404"));
        if (id == 0) return new MockResponse.Builder().code(404).build();
        // Any path is matched on its last segment alone, and the reply holds only chatroom.id;
        // Kick's channel reply carries many more fields.
        return new MockResponse.Builder().body(new JSONObject().put("chatroom", new JSONObject().put("id", id)).toString()).build();
    }

    /** chat CHANNEL USER MESSAGE..., or reward or kicks CHANNEL USER TITLE [INPUT...] */
    public void publish(String line) {
        String[] words = line.trim().split(" +", 4);
        int id = words.length == 4 && List.of("chat", "reward", "kicks").contains(words[0]) ? channels.indexOf(words[1]) + 1 : 0;
        if (id == 0) {
            System.out.println("[kick] not understood: " + line);
        } else if (words[0].equals("chat")) {
            send("chatroom_" + id, "App\\Events\\ChatMessageEvent", new JSONObject()
                    .put("sender", new JSONObject().put("username", words[2])).put("content", words[3]));
        } else {
            String[] reward = words[3].split(" ", 2);
            send("chatrooms." + id + ".v2", words[0].equals("kicks") ? "Kicks" : "RewardRedeemedEvent", new JSONObject()
                    .put("username", words[2]).put("user_input", reward.length > 1 ? reward[1] : "").put("reward_title", reward[0]));
        }
    }

    /** Sends the event, with its data as a JSON string as Pusher does, to the channel's subscribers. */
    public void send(String channel, String event, JSONObject data) {
        String frame = new JSONObject().put("event", event).put("channel", channel).put("data", data.toString()).toString();
        subscriptions.forEach((socket, subscribed) -> {
            if (subscribed.contains(channel)) {
                socket.send(frame);
                System.out.println("[kick] sent " + frame);
            }
        });
    }

    /** Arguments: the port, then the channels, with chatroom ids 1, 2, ... Reads events from standard input. */
    public static void main(String[] args) throws Exception {
        KickServer kick = new KickServer(List.of(args).subList(1, args.length));
        kick.server.start(Integer.parseInt(args[0]));
        System.out.println("[kick] serving " + kick.channels + "; start the mod with -Dkick.api="
                + kick.server.url("/api/v2/channels/") + " -Dkick.ws=" + kick.server.url("/app").toString().replace("http", "ws"));
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = input.readLine()) != null; ) {
            kick.publish(line);
        }
        kick.server.close();
    }
}
