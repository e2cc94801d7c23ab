package core.game.app.module.reservation.contract;

import android.app.Activity;

import app.data.model.page.PageLifecycleCallback;

/** A screen that lists reservations: the presenters ask it whether it is still alive and for its activity. */
public interface ReservationListView {

    PageLifecycleCallback getPageLifecycle();

    Activity getActivity();
}
