package app.reservation.item;

import com.chad.library.adapter.base.entity.ListItemBase;

import app.model.ReservationSoftData;

/** A game in test that can be reserved (item type 17, HolderReservationTestGameItem). */
public class ReservationTestItem extends ListItemBase {
    private final ReservationSoftData reservationSoftData;

    public ReservationTestItem(ReservationSoftData reservationSoftData) {
        this.reservationSoftData = reservationSoftData;
    }

    public ReservationSoftData getReservationSoftData() {
        return reservationSoftData;
    }

    @Override
    public int getItemType() {
        return 17;
    }
}
