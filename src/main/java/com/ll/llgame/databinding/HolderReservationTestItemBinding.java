package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ll.llgame.R;
import com.ll.llgame.module.common.view.widget.LLCommonGameListItemView;

/** Binding for holder_reservation_test_item: a game in test that can be reserved. */
public final class HolderReservationTestItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final LLCommonGameListItemView gameListItem;

    private HolderReservationTestItemBinding(@NonNull FrameLayout rootView, @NonNull LLCommonGameListItemView gameListItem) {
        this.rootView = rootView;
        this.gameListItem = gameListItem;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderReservationTestItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderReservationTestItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.holder_reservation_test_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderReservationTestItemBinding bind(@NonNull View rootView) {
        return new HolderReservationTestItemBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.game_list_item));
    }
}
