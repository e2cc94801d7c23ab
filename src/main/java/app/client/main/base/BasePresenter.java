package app.client.main.base;

import app.net.request.NetRequest;

/**
 * Base of the request senders: frames a serialized request message under its request code.
 */
public class BasePresenter {

    public static NetRequest buildRequest(int code, byte[] body) {
        return new NetRequest(code, body);
    }
}
