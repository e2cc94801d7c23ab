/*
 * Part of the stand-in for the game store's backend (see BackendServer): the data-report address
 * (app.channel.ApiUrls' dataReportUrl, .../lldatareport.php or .../gpdatareport.php), to which
 * app.analytics.Analytics posts its queued events as one JSON array. Each posted body is kept in the
 * Store (dataReports) and answered 200.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

final class DataReports {
    private DataReports() {
    }

    /** Keeps a report posted to the data-report address; false for any other request. */
    static boolean serve(HttpExchange exchange, Store store) throws IOException {
        if (!exchange.getRequestURI().getPath().endsWith("datareport.php")) {
            return false;
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            in.transferTo(body);
        }
        synchronized (store) {
            store.dataReports.add(body.toString(StandardCharsets.UTF_8));
        }
        exchange.sendResponseHeaders(200, -1);
        exchange.close();
        return true;
    }
}
