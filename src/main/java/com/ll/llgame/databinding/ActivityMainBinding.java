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
import com.ll.llgame.module.main.view.widget.FloatCircleProgressBar;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.viewpager.ViewPagerCompat;

import app.game.core.module.home.view.widget.tab.AlphaTabsIndicator;

/** Binding for activity_main: the tab pages and bar, the float point and progress, the popup ad layer. */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ViewPagerCompat mainViewPager;
    @NonNull
    public final AlphaTabsIndicator mainTabsIndicator;
    @NonNull
    public final CommonImageView mainFloatPoint;
    @NonNull
    public final FloatCircleProgressBar mainFloatProgressBar;
    @NonNull
    public final FrameLayout gpGameMainAdLayout;
    @NonNull
    public final ImageView gpGameMainAdBigImage;
    @NonNull
    public final ImageView gpGameMainAdClose;

    private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull ViewPagerCompat mainViewPager,
            @NonNull AlphaTabsIndicator mainTabsIndicator, @NonNull CommonImageView mainFloatPoint,
            @NonNull FloatCircleProgressBar mainFloatProgressBar, @NonNull FrameLayout gpGameMainAdLayout,
            @NonNull ImageView gpGameMainAdBigImage, @NonNull ImageView gpGameMainAdClose) {
        this.rootView = rootView;
        this.mainViewPager = mainViewPager;
        this.mainTabsIndicator = mainTabsIndicator;
        this.mainFloatPoint = mainFloatPoint;
        this.mainFloatProgressBar = mainFloatProgressBar;
        this.gpGameMainAdLayout = gpGameMainAdLayout;
        this.gpGameMainAdBigImage = gpGameMainAdBigImage;
        this.gpGameMainAdClose = gpGameMainAdClose;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.main_view_pager;
            ViewPagerCompat mainViewPager = rootView.findViewById(id);
            if (mainViewPager == null) break missingId;
            id = R.id.main_tabs_indicator;
            AlphaTabsIndicator mainTabsIndicator = rootView.findViewById(id);
            if (mainTabsIndicator == null) break missingId;
            id = R.id.main_float_point;
            CommonImageView mainFloatPoint = rootView.findViewById(id);
            if (mainFloatPoint == null) break missingId;
            id = R.id.main_float_progress_bar;
            FloatCircleProgressBar mainFloatProgressBar = rootView.findViewById(id);
            if (mainFloatProgressBar == null) break missingId;
            id = R.id.gp_game_main_ad_layout;
            FrameLayout gpGameMainAdLayout = rootView.findViewById(id);
            if (gpGameMainAdLayout == null) break missingId;
            id = R.id.gp_game_main_ad_big_image;
            ImageView gpGameMainAdBigImage = rootView.findViewById(id);
            if (gpGameMainAdBigImage == null) break missingId;
            id = R.id.gp_game_main_ad_close;
            ImageView gpGameMainAdClose = rootView.findViewById(id);
            if (gpGameMainAdClose == null) break missingId;
            return new ActivityMainBinding((FrameLayout) rootView, mainViewPager, mainTabsIndicator, mainFloatPoint,
                    mainFloatProgressBar, gpGameMainAdLayout, gpGameMainAdBigImage, gpGameMainAdClose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
