package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;

/** Binding for holder_reservation_entrance: the two entrances above the reservable games. */
public final class HolderReservationEntranceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView reservationEntrance;
    @NonNull
    public final TextView extraEntrance;

    private HolderReservationEntranceBinding(@NonNull LinearLayout rootView, @NonNull TextView reservationEntrance,
            @NonNull TextView extraEntrance) {
        this.rootView = rootView;
        this.reservationEntrance = reservationEntrance;
        this.extraEntrance = extraEntrance;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderReservationEntranceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderReservationEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.holder_reservation_entrance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderReservationEntranceBinding bind(@NonNull View rootView) {
        return new HolderReservationEntranceBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.reservation_entrance),
                rootView.findViewById(R.id.extra_entrance));
    }
}
