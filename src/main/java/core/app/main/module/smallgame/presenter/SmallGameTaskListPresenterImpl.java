package core.app.main.module.smallgame.presenter;

import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.entity.ListItemBase;

import java.util.ArrayList;
import java.util.List;

import app.model.net.NetworkCallback;
import app.model.net.NetworkResult;
import app.model.network.NetworkRequest;
import core.app.main.module.smallgame.api.SmallGameApi;
import core.app.main.module.smallgame.contract.SmallGameTaskListPresenter;
import core.app.main.module.smallgame.contract.SmallGameTaskListView;
import core.app.main.module.smallgame.model.SmallGameTaskData;
import core.app.main.module.smallgame.model.SmallGameTipsData;
import core.proto.data.SmallGameProto;
import core.proto.data.SmallGameTask;

/** Loads the daily tasks, followed by the tips row. */
public class SmallGameTaskListPresenterImpl implements SmallGameTaskListPresenter {
    private SmallGameTaskListView view;

    @Override
    public void attachView(SmallGameTaskListView view) {
        this.view = view;
    }

    @Override
    public void loadTaskList(final ListCallback<ListItemBase> callback, final String tips) {
        NetworkCallback networkCallback = new NetworkCallback() {
            @Override
            public void onSuccess(NetworkResult result) {
                SmallGameProto proto = (SmallGameProto) result.data;
                if (proto == null || proto.getCode() != 0) {
                    onFailure(result);
                    return;
                }
                List<ListItemBase> items = new ArrayList<>();
                for (SmallGameTask task : proto.getTasksList()) {
                    items.add(new SmallGameTaskData(task));
                }
                if (items.isEmpty()) {
                    view.onEmpty();
                } else {
                    items.add(new SmallGameTipsData(tips));
                }
                callback.onSuccess(items);
            }

            @Override
            public void onFailure(NetworkResult result) {
                callback.onFail();
            }
        };
        if (!SmallGameApi.requestTaskList(new NetworkRequest(networkCallback, view.getLifecycleOwner()))) {
            callback.onFail();
        }
    }
}
