/*
 * Tracked data item of view type 1008 wrapping one ReservationData.
 */
package app.home.model;

import app.data.model.ReservationData;

public final class ReservationModel extends com.chad.library.adapter.base.entity.ListItemBase {

    /**
     * There is no setter, so callers assign this public field; it is null until then, and both
     * getters return it.
     */
    public ReservationData reservation;

    public final ReservationData getReservation() {
        return this.reservation;
    }

    /** The same reservation, under the name HolderReservation reads. */
    public final ReservationData getReservationData() {
        return this.reservation;
    }

    @Override
    public final int getItemType() {
        return 1008;
    }

    @Override
    public final boolean isDataItem() {
        return true;
    }

    @Override
    public final boolean isSpecialItem() {
        return false;
    }

    @Override
    public final boolean isTrackable() {
        return true;
    }
}
