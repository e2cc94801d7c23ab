package core.game.app.module.reservation.presenter;

import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.entity.ListItemBase;

import java.util.List;

import app.model.ReservationProto;
import app.model.net.NetworkCallback;
import app.model.net.NetworkResult;
import app.model.network.NetworkRequest;
import core.game.app.module.reservation.contract.ReservationListView;
import core.game.app.module.reservation.contract.ReservationPresenter;

/**
 * The common part of the reservation list presenters: sends one page request and turns a
 * successful ReservationProto (result 0) into the rows of that page.
 */
abstract class ReservationPagePresenter implements ReservationPresenter {
    protected ReservationListView view;

    ReservationPagePresenter(ReservationListView view) {
        this.view = view;
    }

    @Override
    public void attachView(ReservationListView view) {
        this.view = view;
    }

    @Override
    public void destroy() {
        view = null;
    }

    /** Sends the request of the page; false when nothing was sent. */
    abstract boolean send(int start, int count, NetworkCallback callback);

    /** The rows of a page. */
    abstract List<ListItemBase> toItems(ReservationProto proto, int start);

    @Override
    public void requestData(final int start, int count, final ListCallback callback) {
        NetworkCallback networkCallback = new NetworkCallback() {
            @Override
            public void onSuccess(NetworkResult result) {
                ReservationProto proto = (ReservationProto) result.data;
                if (proto == null || proto.getResult() != 0) {
                    onFailure(result);
                    return;
                }
                callback.onSuccess(toItems(proto, start));
            }

            @Override
            public void onFailure(NetworkResult result) {
                callback.onFail();
            }
        };
        if (!send(start, count, new NetworkRequest(networkCallback,
                view == null ? null : view.getPageLifecycle()))) {
            callback.onFail();
        }
    }
}
