/*
 * Part of the stand-in for the game store's backend (see BackendServer): the
 * answers fetched by GET rather than posted as frames.
 * - The cloud switches: GET <api host>/android.php?version=<device id>&channelid=<channel>&ad_platform=<n>
 *   (app.ad.config.CloudSwitchManager through app.util.common.cloud.CloudConfigs) answers one JSON
 *   object: the Store's default switches with those kept for the asking channel laid over them (a
 *   switch may be an object or a list: the settings that InitManager reads from the same answer, and
 *   app_update, the app's latest version that the settings' update check asks for).
 * - The splash ad: GET <api host>/tf_flash_ad.php?channelid=<channel> (app.splash.ad.SplashAdRequest)
 *   answers the ad kept for that channel (id, showType, pic_url, game_id), {} when there is none.
 * - Pictures: GET <any host>/images/<name>.png answers a small solid PNG (PICTURE_PATH), so that
 *   picture addresses the Store gives out can be loaded; a user's avatar address answers his upload.
 * - Posts: GET <any host>/post/<id> (POST_PATH, the address the post lists give a post) answers the
 *   Store's post of that id as a small HTML page: its title and its content.
 * - Web pages: any other GET (the agreement, the web tabs, notices...) answers a small HTML
 *   page of its own: its title (the path asked) and the address asked.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CloudSwitches {
    static final String PATH = "/android.php";
    static final String SPLASH_AD_PATH = "/tf_flash_ad.php";
    static final String PICTURE_PATH = "/images/";
    static final String POST_PATH = "/post/";
    /** A 4x4 orange PNG. */
    private static final byte[] PICTURE = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR4nGP438AARwzEcQB+ohfxXaFgBQAAAABJRU5ErkJggg==");

    private CloudSwitches() {
    }

    /** The picture a user uploaded for the address of his avatar (AccountHandler), else the solid PNG. */
    private static byte[] avatar(Store store, String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (name.startsWith("avatar_")) {
            synchronized (store) {
                byte[] picture = store.avatars.get(Long.parseLong(name.split("_")[1]));
                if (picture != null) {
                    return picture;
                }
            }
        }
        return PICTURE;
    }

    /** The Store's post whose address is path (POST_PATH and its id), else null. */
    private static Store.Post post(Store store, String path) {
        int at = path.lastIndexOf(POST_PATH);
        String id = at < 0 ? "" : path.substring(at + POST_PATH.length());
        synchronized (store) {
            for (Store.Post post : store.posts) {
                if (String.valueOf(post.id).equals(id)) {
                    return post;
                }
            }
        }
        return null;
    }

    /** Answers a GET that is not a package (PackageFiles). */
    static boolean serve(HttpExchange exchange, Store store) throws IOException {
        URI uri = exchange.getRequestURI();
        String path = uri.getPath() == null ? "" : uri.getPath();
        if (path.contains(PICTURE_PATH) && path.endsWith(".png")) {
            send(exchange, "image/png", avatar(store, path));
            return true;
        }
        boolean splashAd = path.endsWith(SPLASH_AD_PATH);
        if (!path.endsWith(PATH) && !splashAd) {
            String title = escape(path.length() > 1 ? path.substring(1) : uri.getHost() == null ? "/" : uri.getHost());
            String text = escape(uri.toString());
            Store.Post post = post(store, path);
            if (post != null) {
                title = escape(post.title);
                text = escape(post.content);
            }
            send(exchange, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                    + "</title><meta name=\"description\" content=\"" + title + "\"></head><body><h1>" + title
                    + "</h1><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
            return true;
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
            if (!splashAd) {
                switches.putAll(store.cloudSwitches);
            }
            Map<String, Object> own = (splashAd ? store.splashAds : store.channelSwitches).get(channel);
            if (own != null) {
                switches.putAll(own);
            }
        }
        send(exchange, "application/json; charset=utf-8", json(switches).getBytes(StandardCharsets.UTF_8));
        return true;
    }

    /** A value as JSON: a map is an object, a list an array. */
    private static String json(Object v) {
        if (v instanceof Map || v instanceof List) {
            boolean object = v instanceof Map;
            StringBuilder b = new StringBuilder(object ? "{" : "[");
            for (Object e : object ? ((Map<?, ?>) v).entrySet() : (List<?>) v) {
                if (b.length() > 1) {
                    b.append(',');
                }
                b.append(object ? quote(String.valueOf(((Map.Entry<?, ?>) e).getKey())) + ":" + json(((Map.Entry<?, ?>) e).getValue()) : json(e));
            }
            return b.append(object ? '}' : ']').toString();
        }
        return v instanceof Number || v instanceof Boolean ? String.valueOf(v) : quote(String.valueOf(v));
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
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
