package core.game.app.module.reservation.presenter;

import com.chad.library.adapter.base.entity.ListItemBase;

import java.util.ArrayList;
import java.util.List;

import app.game.request.ReservationRequest;
import app.model.ReservationProto;
import app.model.net.NetworkCallback;
import app.proto.model.Reward;
import app.reservation.item.MyRewardItem;
import core.game.app.module.reservation.contract.ReservationListView;

/**
 * The prizes the user won by reserving games, one row each.
 */
public class MyRewardPresenter extends ReservationPagePresenter {

    public MyRewardPresenter(ReservationListView view) {
        super(view);
    }

    @Override
    boolean send(int start, int count, NetworkCallback callback) {
        return ReservationRequest.requestMyRewards(start, count, callback);
    }

    @Override
    List<ListItemBase> toItems(ReservationProto proto, int start) {
        List<ListItemBase> items = new ArrayList<>();
        for (Reward reward : proto.getRewardsList()) {
            items.add(new MyRewardItem(reward));
        }
        return items;
    }
}
