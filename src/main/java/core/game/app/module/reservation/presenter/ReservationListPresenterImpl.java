package core.game.app.module.reservation.presenter;

import com.chad.library.adapter.base.entity.ListItemBase;

import java.util.ArrayList;
import java.util.List;

import app.game.request.ReservationRequest;
import app.home.model.DownloadSoftItem;
import app.model.Data;
import app.model.ReservationProto;
import app.model.net.NetworkCallback;
import core.game.app.module.reservation.contract.ReservationListView;

/**
 * Every game that can be reserved, one game row each.
 */
public class ReservationListPresenterImpl extends ReservationPagePresenter {

    public ReservationListPresenterImpl(ReservationListView view) {
        super(view);
    }

    @Override
    boolean send(int start, int count, NetworkCallback callback) {
        return ReservationRequest.requestReservableList(start, count, callback);
    }

    @Override
    List<ListItemBase> toItems(ReservationProto proto, int start) {
        List<ListItemBase> items = new ArrayList<>();
        for (Data game : proto.getReservations().getDataList()) {
            items.add(new DownloadSoftItem(game.getSoftData()));
        }
        return items;
    }
}
