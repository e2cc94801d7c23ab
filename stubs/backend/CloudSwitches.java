/*
 * Part of the stand-in for the game store's backend (see BackendServer), written by platform: the
 * cloud switches. GET <api host>/android.php?version=<device id>&channelid=<channel>&ad_platform=<n>
 * (app.ad.config.CloudSwitchManager through app.util.common.cloud.CloudConfigs) answers one JSON
 * object: the Store's default switches with those kept for the asking channel laid over them.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class CloudSwitches {
    static final String PATH = "/android.php";

    private CloudSwitches() {
    }

    /** Answers the exchange when it asks for the switches; false otherwise. */
    static boolean serve(HttpExchange exchange, Store store) throws IOException {
        URI uri = exchange.getRequestURI();
        if (uri.getPath() == null || !uri.getPath().endsWith(PATH)) {
            return false;
        }
        int channel = -1;
        String query = uri.getRawQuery() == null ? "" : uri.getRawQuery();
        for (String pair : query.split("&")) {
            if (pair.startsWith("channelid=")) {
                try {
                    channel = Integer.parseInt(pair.substring("channelid=".length()));
                } catch (NumberFormatException e) {
                    channel = -1;
                }
            }
        }
        Map<String, Object> switches = new LinkedHashMap<>();
        synchronized (store) {
            switches.putAll(store.cloudSwitches);
            Map<String, Object> own = store.channelSwitches.get(channel);
            if (own != null) {
                switches.putAll(own);
            }
        }
        StringBuilder answer = new StringBuilder("{");
        for (Map.Entry<String, Object> e : switches.entrySet()) {
            if (answer.length() > 1) {
                answer.append(',');
            }
            answer.append(quote(e.getKey())).append(':');
            Object v = e.getValue();
            answer.append(v instanceof Number || v instanceof Boolean ? String.valueOf(v) : quote(String.valueOf(v)));
        }
        answer.append('}');
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        return true;
    }

    private static String quote(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') {
                b.append('\\').append(c);
            } else if (c < 0x20) {
                b.append(String.format("\\u%04x", (int) c));
            } else {
                b.append(c);
            }
        }
        return b.append('"').toString();
    }
}
