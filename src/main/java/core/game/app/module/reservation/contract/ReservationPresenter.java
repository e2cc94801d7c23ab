package core.game.app.module.reservation.contract;

import com.chad.library.adapter.base.ListCallback;

/**
 * Loads one kind of reservation list page by page for a ReservationListView: requestData hands the
 * items of the page (or the failure) to the list's callback.
 */
public interface ReservationPresenter {

    void attachView(ReservationListView view);

    void requestData(int page, int pageSize, ListCallback callback);

    void destroy();
}
