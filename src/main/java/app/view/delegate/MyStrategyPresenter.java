package app.view.delegate;

import com.chad.library.adapter.base.ListCallback;
import com.data.proto.PublishListResponse;

import java.util.ArrayList;
import java.util.List;

import app.game.core.request.CommunityRequester;
import app.model.PostInfo;
import app.model.net.NetworkCallback;
import app.model.net.NetworkResult;
import app.model.network.NetworkRequest;
import app.player.listener.InfoProvider;
import app.player.listener.TaskListener;
import app.post.item.StrategyPostItem;

/**
 * Loads the pages of My strategies: the strategies the user uin has published (publish type 2),
 * each a StrategyPostItem that shows its review state. The answer reaches the list only while the
 * page is alive.
 */
public final class MyStrategyPresenter implements TaskListener {
    private final InfoProvider provider;

    public MyStrategyPresenter(InfoProvider provider) {
        this.provider = provider;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResult(int start, int count, long uin, ListCallback<?> target) {
        final ListCallback<Object> callback = (ListCallback<Object>) target;
        boolean sent = CommunityRequester.requestPublishList(uin, 2, start, count, new NetworkRequest(new NetworkCallback() {
            @Override
            public void onSuccess(NetworkResult result) {
                if (!(result.data instanceof PublishListResponse) || ((PublishListResponse) result.data).getCode() != 0) {
                    onFailure(result);
                    return;
                }
                List<StrategyPostItem> items = new ArrayList<>();
                for (PostInfo info : ((PublishListResponse) result.data).getItemsList()) {
                    StrategyPostItem item = new StrategyPostItem();
                    item.setInfo(info);
                    item.setChecked(true);
                    items.add(item);
                }
                callback.onSuccess(items);
            }

            @Override
            public void onFailure(NetworkResult result) {
                callback.onFail();
            }

            @Override
            public void onProgress(int current, int total) {
            }
        }, provider.getInfo()));
        if (!sent) {
            callback.onFail();
        }
    }

    @Override
    public void onStart() {
    }
}
