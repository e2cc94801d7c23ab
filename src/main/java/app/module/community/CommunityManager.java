package app.module.community;

import org.greenrobot.eventbus.EventBus;

import app.client.core.module.common.event.LikeSuccessEvent;

/** What the community pages change elsewhere (a web page) reaches the app's screens from here. */
public final class CommunityManager {
    private static final CommunityManager INSTANCE = new CommunityManager();

    private CommunityManager() {
    }

    public static CommunityManager getInstance() {
        return INSTANCE;
    }

    /** A post was liked on a web page: the screens showing it are told. */
    public void likePost(int postId) {
        EventBus.getDefault().post(new LikeSuccessEvent(postId));
    }
}
