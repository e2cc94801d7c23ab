/*
 * Stand-in for the game store's backend service (the hosts app.channel.ApiUrls names), which is not
 * part of this project. A small HTTP server on 127.0.0.1 that reads each framed request
 * (app.net.request.NetRequest: code, length, protobuf body), answers it from its own seed data
 * (backend.Store) and keeps what the client writes while it runs.
 *
 * The app keeps its host names: the JVM's http.proxyHost / http.proxyPort point HttpURLConnection
 * at this server (useAsProxy), which sees the full URL of each request.
 *
 * Start: java -cp <classes and dependencies> backend.BackendServer [port]
 * Adding a request type: write a backend.Handler and register it in installHandlers() under the
 * request code the client frames it with (see the handler classes in this package).
 */
package backend;

import com.google.protobuf.MessageLite;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class BackendServer {
    /** Result codes of the answer frame (the client's app.model.net.NetworkResult reads them). */
    public static final int CODE_SUCCESS = 1000;
    public static final int CODE_LOGIN_EXPIRED = 1001;
    public static final int CODE_UNKNOWN_REQUEST = 1404;

    private final Map<Integer, Handler> handlers = new HashMap<>();
    private final Store store;
    private HttpServer server;
    /** The pay center (its orders stay unpaid unless a test pays them). */
    private final PayCenterHandler payCenter = new PayCenterHandler();

    public BackendServer() {
        this(new Store());
    }

    public BackendServer(Store store) {
        this.store = store;
        installHandlers();
    }

    /** One line per request code the client sends. */
    private void installHandlers() {
        register(ServiceHandler.CODE, new ServiceHandler());
        register(SearchHandler.CODE, new SearchHandler());
        register(ReminderHandler.CODE, new ReminderHandler());
        register(CategoryHandler.CODE, new CategoryHandler());
        register(NoticeHandler.CODE, new NoticeHandler());
        register(CommandHandler.CODE, new CommandHandler());
        AccountHandler accounts = new AccountHandler();
        register(AccountHandler.CODE, accounts);
        register(AccountHandler.CODE_COMMUNITY_HIDE, accounts);
        PlatformHandler platform = new PlatformHandler();
        register(PlatformHandler.CODE_PACKAGE_STATE, platform);
        register(PlatformHandler.CODE_IMAGE_UPLOAD, platform);
        register(PlatformHandler.CODE_FEEDBACK, platform);
        register(PlatformHandler.CODE_GAME_QUERY, platform);
        register(PlatformHandler.CODE_AUTO_VOUCHER_DETAIL, platform);
        register(PlatformHandler.CODE_TOUFANG, platform);
        register(MessageHandler.CODE, new MessageHandler());
        register(CommentHandler.CODE, new CommentHandler());
        register(CommentHandler.CODE_POST, new CommentHandler());
        register(CommunityMemberHandler.CODE, new CommunityMemberHandler());
        register(FavoriteListHandler.CODE, new FavoriteListHandler());
        register(PublishListHandler.CODE, new PublishListHandler());
        register(ReportHandler.CODE, new ReportHandler());
        register(GamePostListHandler.CODE, new GamePostListHandler());
        register(LikeHandler.CODE, new LikeHandler());  // community
        register(GameDetailHandler.CODE, new GameDetailHandler());
        register(OpenServerHandler.CODE, new OpenServerHandler());
        register(ReservationHandler.CODE, new ReservationHandler());  // main
        register(GameListHandler.CODE, new GameListHandler());  // main
        register(XPayHandler.CODE, new XPayHandler());  // exchange
        register(IncomeHandler.CODE, new IncomeHandler());  // exchange
        register(TaskHandler.CODE, new TaskHandler());
        register(VoucherHandler.CODE, new VoucherHandler());
        register(MyGameHandler.CODE, new MyGameHandler());
        register(SmallGameHandler.CODE, new SmallGameHandler());
        register(GiftHandler.CODE, new GiftHandler());
        register(DiscountHandler.CODE, new DiscountHandler());
        register(RechargeWelfareHandler.CODE_ACTIVITY, new RechargeWelfareHandler());
        register(RechargeWelfareHandler.CODE_USER_GAMES, new RechargeWelfareHandler());
        register(PayCenterHandler.CODE, payCenter);  // pay
        register(PayCenterHandler.CODE_PACKET, payCenter);  // pay
    }

    public void register(int code, Handler handler) {
        handlers.put(code, handler);
    }

    public Store store() {
        return store;
    }

    public PayCenterHandler payCenter() {
        return payCenter;
    }

    /** Starts on 127.0.0.1; port 0 takes a free one. */
    public BackendServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Stops, and takes the proxy setting back when it points here. */
    public void stop() {
        if (server != null && String.valueOf(port()).equals(System.getProperty("http.proxyPort"))) {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /**
     * Points the JVM's HTTP clients at this server for every host but this machine's own (the
     * default http.nonProxyHosts).
     */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
    }

    private void serve(HttpExchange exchange) throws IOException {
        if ("GET".equals(exchange.getRequestMethod()) && PackageFiles.serve(exchange, store)) {
            return;
        }
        if ("GET".equals(exchange.getRequestMethod()) && CloudSwitches.serve(exchange, store)) {  // platform
            return;
        }
        if ("POST".equals(exchange.getRequestMethod()) && DataReports.serve(exchange, store)) {
            return;
        }
        byte[] answer;
        try {
            byte[] body = readAll(exchange.getRequestBody());
            // PayCenterRequest posts a bare ResponsePacket, not a frame
            body = PayCenterHandler.frameBarePacket(body);
            DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(body));
            int code = in.readInt();
            byte[] payload = new byte[in.readInt()];
            in.readFully(payload);
            Request request = new Request(exchange.getRequestURI().toString(), code, payload,
                    exchange.getRequestHeaders().getFirst("X-Key"));
            Handler handler = handlers.get(code);
            Reply reply = handler == null
                    ? Reply.error(CODE_UNKNOWN_REQUEST, "unknown request code " + code)
                    : handler.handle(request, store);
            answer = reply.toBytes();
        } catch (Exception e) {
            exchange.sendResponseHeaders(400, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** A request as the client framed it. */
    public static final class Request {
        public final String url;
        public final int code;
        public final byte[] body;
        public final String key;

        Request(String url, int code, byte[] body, String key) {
            this.url = url;
            this.code = code;
            this.body = body;
            this.key = key;
        }
    }

    /** The answer frame: result code, message, the answer's Java class name, its bytes. */
    public static final class Reply {
        final int code;
        final String message;
        final MessageLite data;

        private Reply(int code, String message, MessageLite data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }

        public static Reply ok(MessageLite data) {
            return new Reply(CODE_SUCCESS, "", data);
        }

        public static Reply error(int code, String message) {
            return new Reply(code, message, null);
        }

        byte[] toBytes() throws IOException {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeInt(code);
            out.writeUTF(message == null ? "" : message);
            out.writeUTF(data == null ? "" : data.getClass().getName());
            byte[] body = data == null ? new byte[0] : data.toByteArray();
            out.writeInt(body.length);
            out.write(body);
            return bytes.toByteArray();
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        BackendServer backend = new BackendServer().start(port);
        System.out.println("Backend stand-in on 127.0.0.1:" + backend.port()
                + " - start the app with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + backend.port());
        Thread.currentThread().join();
    }
}
