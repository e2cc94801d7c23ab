package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ll.llgame.R;

/** Binding for view_full_screen_ad: the full-screen ad of VoucherAdManager.createAdView */
public final class ViewFullScreenAdBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView adImage;
    @NonNull
    public final ImageView adClose;

    private ViewFullScreenAdBinding(@NonNull View rootView) {
        this.rootView = (FrameLayout) rootView;
        this.adImage = rootView.findViewById(R.id.ad_image);
        this.adClose = rootView.findViewById(R.id.ad_close);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFullScreenAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFullScreenAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_full_screen_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFullScreenAdBinding bind(@NonNull View rootView) {
        return new ViewFullScreenAdBinding(rootView);
    }
}
