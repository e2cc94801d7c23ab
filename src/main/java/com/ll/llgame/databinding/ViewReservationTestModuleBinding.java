package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ll.llgame.R;
import com.ll.llgame.module.common.view.widget.LLCommonGameListItemView;
import com.veltevio.basic_lib.widget.CommonImageView;

/** Binding for view_reservation_test_module: the module of app.reservation.test.ReservationTestView. */
public final class ViewReservationTestModuleBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final CommonImageView blurBackground;
    @NonNull
    public final CommonImageView icon;
    @NonNull
    public final TextView statusTitle;
    @NonNull
    public final TextView statusDesc;
    @NonNull
    public final TextView tvYytsGb;
    @NonNull
    public final LLCommonGameListItemView softInfo;
    @NonNull
    public final LinearLayout softGroupContainer;

    private ViewReservationTestModuleBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        blurBackground = rootView.findViewById(R.id.blur_background);
        icon = rootView.findViewById(R.id.icon);
        statusTitle = rootView.findViewById(R.id.status_title);
        statusDesc = rootView.findViewById(R.id.status_desc);
        tvYytsGb = rootView.findViewById(R.id.tv_yyts_gb);
        softInfo = rootView.findViewById(R.id.soft_info);
        softGroupContainer = rootView.findViewById(R.id.soft_group_container);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewReservationTestModuleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_reservation_test_module, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewReservationTestModuleBinding bind(@NonNull View rootView) {
        return new ViewReservationTestModuleBinding((FrameLayout) rootView);
    }
}
