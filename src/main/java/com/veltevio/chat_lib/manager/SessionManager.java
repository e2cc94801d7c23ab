package com.veltevio.chat_lib.manager;

import com.netease.nimlib.sdk.local.LocalNim;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * What the chat library needs from the app: who is signed in, the pages it opens by address, the
 * configured addresses, and the handler of shared-account messages. The app sets the router,
 * forwardHelper and config at start.
 */
public final class SessionManager {
    public static final SessionManager instance = new SessionManager();

    /** Opens a page of the app or a web page by its address. */
    public interface Router {
        void open(String url);
    }

    /** Opens a shared-account message (its account page). */
    public interface ForwardHelper {
        void forward(IMMessage message);
    }

    /** Addresses the chat pages open. */
    public static class Config {
        public String serviceUrl = "";
        public String redPackageUrl = "";
    }

    private Router router = url -> {
    };
    private ForwardHelper forwardHelper;
    private final Config config = new Config();

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return instance;
    }

    /** The signed-in account of the messaging service. */
    public String getUid() {
        return LocalNim.getInstance().getAccount();
    }

    public Router getRouter() {
        return router;
    }

    public void setRouter(Router router) {
        this.router = router;
    }

    public ForwardHelper getForwardHelper() {
        return forwardHelper;
    }

    public void setForwardHelper(ForwardHelper forwardHelper) {
        this.forwardHelper = forwardHelper;
    }

    public Config getConfig() {
        return config;
    }
}
