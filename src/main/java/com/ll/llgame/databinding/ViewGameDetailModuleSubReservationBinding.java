package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.ll.llgame.R;

/** Binding for view_game_detail_module_sub_reservation (written from its callers). */
public final class ViewGameDetailModuleSubReservationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvGameDetailSubModuleReservationTitle;
    @NonNull
    public final TextView tvGameDetailSubModuleReservationNotice;
    @NonNull
    public final TextView tvGameDetailSubModuleReservationContent;

    private ViewGameDetailModuleSubReservationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvGameDetailSubModuleReservationTitle, @NonNull TextView tvGameDetailSubModuleReservationNotice, @NonNull TextView tvGameDetailSubModuleReservationContent) {
        this.rootView = rootView;
        this.tvGameDetailSubModuleReservationTitle = tvGameDetailSubModuleReservationTitle;
        this.tvGameDetailSubModuleReservationNotice = tvGameDetailSubModuleReservationNotice;
        this.tvGameDetailSubModuleReservationContent = tvGameDetailSubModuleReservationContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGameDetailModuleSubReservationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGameDetailModuleSubReservationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_game_detail_module_sub_reservation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGameDetailModuleSubReservationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_game_detail_sub_module_reservation_title;
            TextView tvGameDetailSubModuleReservationTitle = rootView.findViewById(id);
            if (tvGameDetailSubModuleReservationTitle == null) break missingId;
            id = R.id.tv_game_detail_sub_module_reservation_notice;
            TextView tvGameDetailSubModuleReservationNotice = rootView.findViewById(id);
            if (tvGameDetailSubModuleReservationNotice == null) break missingId;
            id = R.id.tv_game_detail_sub_module_reservation_content;
            TextView tvGameDetailSubModuleReservationContent = rootView.findViewById(id);
            if (tvGameDetailSubModuleReservationContent == null) break missingId;
            return new ViewGameDetailModuleSubReservationBinding((ConstraintLayout) rootView, tvGameDetailSubModuleReservationTitle, tvGameDetailSubModuleReservationNotice, tvGameDetailSubModuleReservationContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
