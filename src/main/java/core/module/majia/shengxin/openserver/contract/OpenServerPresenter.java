package core.module.majia.shengxin.openserver.contract;

import com.chad.library.adapter.base.ListCallback;

/** Loads the SX open-server list page by page. */
public interface OpenServerPresenter {
    void attachView(OpenServerView view);

    /**
     * One page (start = offset of its first game, as the adapter's paging callback gives it) of games with
     * servers opening, delivered to callback (onSuccess with ListItemBase rows, or onFail).
     */
    void requestData(int start, int pageSize, ListCallback callback);
}
