package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;

/** Binding for game_detail_voucher_discount_cotent (written from its callers): its root is the grid. */
public final class GameDetailVoucherDiscountCotentBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    private GameDetailVoucherDiscountCotentBinding(@NonNull RecyclerView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static GameDetailVoucherDiscountCotentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameDetailVoucherDiscountCotentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.game_detail_voucher_discount_cotent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameDetailVoucherDiscountCotentBinding bind(@NonNull View rootView) {
        if (!(rootView instanceof RecyclerView)) {
            throw new NullPointerException("rootView is not a RecyclerView");
        }
        return new GameDetailVoucherDiscountCotentBinding((RecyclerView) rootView);
    }
}
