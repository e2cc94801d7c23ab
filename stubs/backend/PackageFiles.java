/*
 * Part of the stand-in for the game store's backend (see BackendServer): the game packages the
 * client downloads. GET <any host>/packages/<gameId>.apk answers a file of PACKAGE_SIZE bytes that is
 * the same for a game every time (so a download that stops and goes on can be checked), with
 * "Range: bytes=N-" answered by 206 and the rest of the file. Other paths are not packages.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class PackageFiles {
    /** The stand-in's packages are small, whatever size the game's data names. */
    static final int PACKAGE_SIZE = 256 * 1024;
    static final String PATH = "/packages/";
    private static final Pattern PACKAGE = Pattern.compile(".*/packages/(\\d+)\\.apk$");

    private PackageFiles() {
    }

    /** The url of a game's package, as the game's data gives it to the client. */
    static String url(Store.Game game) {
        return "http://cdn.llgame.example" + PATH + game.id + ".apk";
    }

    /** The byte at position i of a game's package. */
    static byte byteAt(long gameId, int i) {
        return (byte) (i * 31 + gameId);
    }

    /** Answers the exchange when it asks for a known game's package; false otherwise. */
    static boolean serve(HttpExchange exchange, Store store) throws IOException {
        URI uri = exchange.getRequestURI();
        Matcher m = PACKAGE.matcher(uri.getPath() == null ? "" : uri.getPath());
        if (!m.matches()) {
            return false;
        }
        Store.Game game = store.game(Long.parseLong(m.group(1)));
        if (game == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return true;
        }
        int from = 0;
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=") && range.endsWith("-")) {
            from = Integer.parseInt(range.substring(6, range.length() - 1));
        }
        if (from >= PACKAGE_SIZE) {
            exchange.sendResponseHeaders(416, -1);
            exchange.close();
            return true;
        }
        byte[] body = new byte[PACKAGE_SIZE - from];
        for (int i = 0; i < body.length; i++) {
            body[i] = byteAt(game.id, from + i);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        if (range != null) {
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (PACKAGE_SIZE - 1) + "/" + PACKAGE_SIZE);
        }
        exchange.sendResponseHeaders(range != null ? 206 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        return true;
    }
}
