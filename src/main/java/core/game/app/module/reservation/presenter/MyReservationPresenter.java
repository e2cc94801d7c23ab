package core.game.app.module.reservation.presenter;

import com.chad.library.adapter.base.entity.ListItemBase;

import java.util.ArrayList;
import java.util.List;

import app.game.request.ReservationRequest;
import app.home.model.DownloadSoftItem;
import app.model.ReservationProto;
import app.model.Data;
import app.model.net.NetworkCallback;
import core.game.app.module.reservation.contract.ReservationListView;

/**
 * The games the user reserved, one game row (with its download button) each.
 */
public class MyReservationPresenter extends ReservationPagePresenter {

    public MyReservationPresenter(ReservationListView view) {
        super(view);
    }

    @Override
    boolean send(int start, int count, NetworkCallback callback) {
        return ReservationRequest.requestMyReservationList(start, count, false, callback);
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
