package app.net.request;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * One framed request as it goes over the wire: the request code, then the length and bytes of the
 * serialized protobuf body (big-endian ints).
 */
public class NetRequest {
    private final int code;
    private final byte[] body;

    public NetRequest(int code, byte[] body) {
        this.code = code;
        this.body = body == null ? new byte[0] : body;
    }

    public int getCode() {
        return code;
    }

    public byte[] getBody() {
        return body;
    }

    public byte[] toByteArray() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(body.length + 8);
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            out.writeInt(code);
            out.writeInt(body.length);
            out.write(body);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
