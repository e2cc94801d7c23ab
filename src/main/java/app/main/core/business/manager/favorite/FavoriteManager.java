package app.main.core.business.manager.favorite;

import android.text.TextUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.client.core.module.common.event.FavoriteChangeEvent;
import app.common.ToastUtil;
import app.model.FavoriteEntry;
import app.model.FavoriteState;
import app.model.net.NetworkCallback;
import app.model.net.NetworkResult;
import app.request.sender.RequestSender;

/**
 * The user's favourite marks (type 1 game, 2 account, 3 post, 4 question...), kept here as the
 * favourites service answered them. Marks go through RequestSender: a remark request adds a mark
 * (with its remark, also to change the remark), a flag request with the type as flag removes it,
 * a check request reads every mark of the user. Each change the service accepts is posted as a
 * FavoriteChangeEvent.
 */
public final class FavoriteManager {
    public static final FavoriteManagerCompanion Companion = new FavoriteManagerCompanion();
    public static final FavoriteManager instance = new FavoriteManager();

    public static final class FavoriteManagerCompanion {
        private FavoriteManagerCompanion() {
        }

        public FavoriteManager getInstance() {
            return instance;
        }
    }

    public static FavoriteManager getInstance() {
        return instance;
    }

    private final Map<Integer, Set<Long>> marks = new HashMap<>();

    private FavoriteManager() {
    }

    public synchronized boolean isFavorited(long id, int type) {
        Set<Long> ids = marks.get(type);
        return ids != null && ids.contains(id);
    }

    private synchronized void setMark(long id, int type, boolean marked) {
        Set<Long> ids = marks.get(type);
        if (ids == null) {
            ids = new HashSet<>();
            marks.put(type, ids);
        }
        if (marked) {
            ids.add(id);
        } else {
            ids.remove(id);
        }
    }

    private static void postChange(long id, int type) {
        FavoriteChangeEvent event = new FavoriteChangeEvent();
        event.setId(id);
        event.setType(type);
        EventBus.getDefault().post(event);
    }

    public void addFavorite(final long id, final int type, String remark, final boolean showToast) {
        RequestSender.INSTANCE.sendRemark(id, type, remark == null ? "" : remark, false,
                new MarkCallback(id, type, true, showToast ? "收藏成功" : null, "收藏失败"));
    }

    /** The form of the favourite button (FavoriteButton): the extra text goes with the request as its remark. */
    public void addFavorite(long id, int type, String remark, String extra) {
        addFavorite(id, type, remark != null ? remark : extra, false);
    }

    /** The form of the favourite button: a removal carries no text. */
    public void removeFavorite(long id, int type, String extra) {
        removeFavorite(id, type, false);
    }

    public void removeFavorite(final long id, final int type, final boolean showToast) {
        RequestSender.INSTANCE.sendFlag(id, type, false,
                new MarkCallback(id, type, false, showToast ? "已取消收藏" : null, "取消收藏失败"));
    }

    /** A tap on a favourite switch: removes the mark the user holds, adds it otherwise. */
    public void sendFavorite(long id, int type) {
        if (isFavorited(id, type)) {
            removeFavorite(id, type, true);
        } else {
            addFavorite(id, type, null, true);
        }
    }

    /** Changes the remark of a mark (the mark stays). */
    public void modifyRemark(long id, int type, String remark, boolean showToast) {
        RequestSender.INSTANCE.sendRemark(id, type, remark == null ? "" : remark, false,
                new MarkCallback(id, type, true, showToast ? "修改成功" : null, "修改失败"));
    }

    /** A post marked or cleared elsewhere (a web page): only the mark kept here changes. */
    public void markFavorite(long id) {
        setMark(id, 3, true);
    }

    public void clearFavorite(long id) {
        setMark(id, 3, false);
    }

    /** Reads every mark of the user again. */
    public void refreshState() {
        RequestSender.INSTANCE.sendCheck(0, new NetworkCallback() {
            @Override
            public void onSuccess(NetworkResult result) {
                if (!(result.data instanceof FavoriteState) || ((FavoriteState) result.data).getResult() != 0) {
                    return;
                }
                synchronized (FavoriteManager.this) {
                    marks.clear();
                    for (FavoriteEntry entry : ((FavoriteState) result.data).getItemsList()) {
                        setMark(entry.getId(), entry.getType(), true);
                    }
                }
            }
        });
    }

    private final class MarkCallback implements NetworkCallback {
        private final long id;
        private final int type;
        private final boolean marked;
        private final String successText;
        private final String failureText;

        MarkCallback(long id, int type, boolean marked, String successText, String failureText) {
            this.id = id;
            this.type = type;
            this.marked = marked;
            this.successText = successText;
            this.failureText = failureText;
        }

        @Override
        public void onSuccess(NetworkResult result) {
            if (!(result.data instanceof FavoriteState) || ((FavoriteState) result.data).getResult() != 0) {
                onFailure(result);
                return;
            }
            setMark(id, type, marked);
            postChange(id, type);
            if (successText != null) {
                ToastUtil.showToast(successText);
            }
        }

        @Override
        public void onFailure(NetworkResult result) {
            String message = result != null && result.data instanceof FavoriteState
                    ? ((FavoriteState) result.data).getMessage() : null;
            ToastUtil.showToast(TextUtils.isEmpty(message) ? failureText : message);
        }
    }
}
