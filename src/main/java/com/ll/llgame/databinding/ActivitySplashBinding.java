package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;

/** Binding for activity_splash: the splash pictures and the ad layer with its skip button. */
public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView splashImage;
    @NonNull
    public final ImageView splashDecorImage;
    @NonNull
    public final FrameLayout adLayout;
    @NonNull
    public final ImageView adImage;
    @NonNull
    public final View adClickArea;
    @NonNull
    public final TextView adSkipButton;

    private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull ImageView splashImage,
            @NonNull ImageView splashDecorImage, @NonNull FrameLayout adLayout, @NonNull ImageView adImage,
            @NonNull View adClickArea, @NonNull TextView adSkipButton) {
        this.rootView = rootView;
        this.splashImage = splashImage;
        this.splashDecorImage = splashDecorImage;
        this.adLayout = adLayout;
        this.adImage = adImage;
        this.adClickArea = adClickArea;
        this.adSkipButton = adSkipButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.splash_image;
            ImageView splashImage = rootView.findViewById(id);
            if (splashImage == null) break missingId;
            id = R.id.splash_decor_image;
            ImageView splashDecorImage = rootView.findViewById(id);
            if (splashDecorImage == null) break missingId;
            id = R.id.ad_layout;
            FrameLayout adLayout = rootView.findViewById(id);
            if (adLayout == null) break missingId;
            id = R.id.ad_image;
            ImageView adImage = rootView.findViewById(id);
            if (adImage == null) break missingId;
            id = R.id.ad_click_area;
            View adClickArea = rootView.findViewById(id);
            if (adClickArea == null) break missingId;
            id = R.id.ad_skip_button;
            TextView adSkipButton = rootView.findViewById(id);
            if (adSkipButton == null) break missingId;
            return new ActivitySplashBinding((FrameLayout) rootView, splashImage, splashDecorImage, adLayout,
                    adImage, adClickArea, adSkipButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
