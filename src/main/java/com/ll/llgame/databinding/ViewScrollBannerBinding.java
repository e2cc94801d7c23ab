package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.ll.llgame.R;

/** Binding for view_scroll_banner: the endless banner (app.discover.widget.BannerView) */
public final class ViewScrollBannerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final View bannerBackground;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final LinearLayout indicatorLayout;

    private ViewScrollBannerBinding(@NonNull View rootView) {
        this.rootView = (FrameLayout) rootView;
        this.bannerBackground = rootView.findViewById(R.id.banner_background);
        this.viewPager = rootView.findViewById(R.id.view_pager);
        this.indicatorLayout = rootView.findViewById(R.id.indicator_layout);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewScrollBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewScrollBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_scroll_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewScrollBannerBinding bind(@NonNull View rootView) {
        return new ViewScrollBannerBinding(rootView);
    }
}
