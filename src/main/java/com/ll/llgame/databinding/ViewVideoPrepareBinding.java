package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ll.llgame.R;

/** Binding for view_video_prepare (written from its callers). */
public final class ViewVideoPrepareBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView thumb;
    @NonNull
    public final ImageView startPlay;
    @NonNull
    public final ProgressBar loading;
    @NonNull
    public final LinearLayout netWarning;
    @NonNull
    public final TextView continuePlay;

    private ViewVideoPrepareBinding(@NonNull FrameLayout rootView, @NonNull ImageView thumb, @NonNull ImageView startPlay, @NonNull ProgressBar loading, @NonNull LinearLayout netWarning, @NonNull TextView continuePlay) {
        this.rootView = rootView;
        this.thumb = thumb;
        this.startPlay = startPlay;
        this.loading = loading;
        this.netWarning = netWarning;
        this.continuePlay = continuePlay;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewVideoPrepareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewVideoPrepareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_video_prepare, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewVideoPrepareBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.thumb;
            ImageView thumb = rootView.findViewById(id);
            if (thumb == null) break missingId;
            id = R.id.start_play;
            ImageView startPlay = rootView.findViewById(id);
            if (startPlay == null) break missingId;
            id = R.id.loading;
            ProgressBar loading = rootView.findViewById(id);
            if (loading == null) break missingId;
            id = R.id.net_warning;
            LinearLayout netWarning = rootView.findViewById(id);
            if (netWarning == null) break missingId;
            id = R.id.continue_play;
            TextView continuePlay = rootView.findViewById(id);
            if (continuePlay == null) break missingId;
            return new ViewVideoPrepareBinding((FrameLayout) rootView, thumb, startPlay, loading, netWarning, continuePlay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
