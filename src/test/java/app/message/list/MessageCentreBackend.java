package app.message.list;

import com.core.proto.MessageItem;
import com.core.proto.MessageList;
import com.core.proto.MessageRequest;
import com.core.proto.MessageResponse;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Test backend of the message centre on this machine: answers MessageApi's requests (code 1527)
 * from messages kept per type, as the app's RequestDispatcher reads them.
 */
public final class MessageCentreBackend {
    public final List<MessageRequest> requests = Collections.synchronizedList(new ArrayList<>());
    private final Map<Integer, List<MessageItem>> messages = new HashMap<>();
    private final HttpServer server;
    /** When set, every answer carries this code and error message. */
    public volatile int failCode;
    public volatile String failMessage = "";

    public MessageCentreBackend() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            DataInputStream in = new DataInputStream(exchange.getRequestBody());
            int code = in.readInt();
            byte[] body = new byte[in.readInt()];
            in.readFully(body);
            byte[] answer = answer(code, body);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/msg_info";
    }

    public synchronized void add(int type, MessageItem item) {
        messages.computeIfAbsent(type, t -> new ArrayList<>()).add(item);
    }

    public synchronized List<MessageItem> of(int type) {
        return new ArrayList<>(messages.getOrDefault(type, new ArrayList<>()));
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized byte[] answer(int code, byte[] body) throws IOException {
        MessageResponse.Builder rsp = MessageResponse.newBuilder();
        if (code == 1527) {
            MessageRequest req = MessageRequest.parseFrom(body);
            requests.add(req);
            List<MessageItem> list = messages.computeIfAbsent(req.getType(), t -> new ArrayList<>());
            if (failCode != 0) {
                rsp.setCode(failCode).setErrMsg(failMessage);
            } else if (req.getAction() == 1) {
                List<MessageItem> page = list.subList(Math.min(req.getStart(), list.size()),
                        Math.min(req.getStart() + req.getCount(), list.size()));
                rsp.setList(MessageList.newBuilder().setCount(page.size()).addAllItems(page));
            } else {
                for (int i = 0; i < list.size(); i++) {
                    if (req.getAction() == 3 || req.getIdsList().contains(list.get(i).getMsgId())) {
                        list.set(i, list.get(i).toBuilder().setIsRead(true).build());
                    }
                }
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        byte[] data = rsp.build().toByteArray();
        out.writeInt(1000);
        out.writeUTF("");
        out.writeUTF(MessageResponse.class.getName());
        out.writeInt(data.length);
        out.write(data);
        return bytes.toByteArray();
    }
}
