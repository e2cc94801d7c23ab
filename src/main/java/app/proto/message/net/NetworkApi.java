package app.proto.message.net;

import app.model.net.NetworkResult;
import app.proto.message.ResponsePacket;

/**
 * The network layer's hooks for a service that answers in its own packets.
 */
public interface NetworkApi {

    /**
     * Turns the answer packet of a command into its message.
     */
    interface ResponseParser {
        Object parse(int cmd, ResponsePacket response) throws Exception;

        NetworkResult createResult(byte[] bytes, String key);
    }
}
