/*
 * Decodes a response payload into a protobuf message chosen by command number. parse returns null
 * for a nonzero response code or an unrecognised command. Any failure to parse the payload is
 * thrown to the caller.
 */
package pay.center.net;

import app.model.AccountProto;
import app.proto.message.OrderResponse;
import app.proto.message.ProductListResponse;
import app.proto.message.ResponsePacket;
import app.proto.message.RpcMessage;
import app.proto.message.net.NetworkApi;
import app.model.net.NetworkResult;

public class PayResponseParser implements NetworkApi.ResponseParser {

    @Override
    public Object parse(int i, ResponsePacket response) throws Exception {
        if (response.getCode() != 0)
            return null;

        // 1056 is the command PayCenterRequest sends, so replies to it decode as RpcMessage.
        if (i == 1056) {
            return RpcMessage.parseFrom(response.getPayload());
        } else if (i == 1205) {
            return AccountProto.parseFrom(response.getPayload());
        } else if (i == 1211) {
            return OrderResponse.parseFrom(response.getPayload());
        } else if (i == 8001) {
            return ProductListResponse.parseFrom(response.getPayload());
        }
        return null;
    }

    @Override
    public NetworkResult createResult(byte[] bytes, String s) {
        return null;
    }
}
