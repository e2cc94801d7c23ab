package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ll.llgame.R;

/** Binding for view_video_vod_control (written from its callers). */
public final class ViewVideoVodControlBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView centerPlayButton;
    @NonNull
    public final LinearLayout bottomContainer;
    @NonNull
    public final ImageView playButton;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final ImageView fullScreen;
    @NonNull
    public final ProgressBar bottomProgress;
    @NonNull
    public final ImageView muteButton;

    private ViewVideoVodControlBinding(@NonNull FrameLayout rootView, @NonNull ImageView centerPlayButton, @NonNull LinearLayout bottomContainer, @NonNull ImageView playButton, @NonNull TextView timeText, @NonNull SeekBar seekBar, @NonNull ImageView fullScreen, @NonNull ProgressBar bottomProgress, @NonNull ImageView muteButton) {
        this.rootView = rootView;
        this.centerPlayButton = centerPlayButton;
        this.bottomContainer = bottomContainer;
        this.playButton = playButton;
        this.timeText = timeText;
        this.seekBar = seekBar;
        this.fullScreen = fullScreen;
        this.bottomProgress = bottomProgress;
        this.muteButton = muteButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewVideoVodControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewVideoVodControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_video_vod_control, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewVideoVodControlBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.center_play_button;
            ImageView centerPlayButton = rootView.findViewById(id);
            if (centerPlayButton == null) break missingId;
            id = R.id.bottom_container;
            LinearLayout bottomContainer = rootView.findViewById(id);
            if (bottomContainer == null) break missingId;
            id = R.id.play_button;
            ImageView playButton = rootView.findViewById(id);
            if (playButton == null) break missingId;
            id = R.id.time_text;
            TextView timeText = rootView.findViewById(id);
            if (timeText == null) break missingId;
            id = R.id.seek_bar;
            SeekBar seekBar = rootView.findViewById(id);
            if (seekBar == null) break missingId;
            id = R.id.full_screen;
            ImageView fullScreen = rootView.findViewById(id);
            if (fullScreen == null) break missingId;
            id = R.id.bottom_progress;
            ProgressBar bottomProgress = rootView.findViewById(id);
            if (bottomProgress == null) break missingId;
            id = R.id.mute_button;
            ImageView muteButton = rootView.findViewById(id);
            if (muteButton == null) break missingId;
            return new ViewVideoVodControlBinding((FrameLayout) rootView, centerPlayButton, bottomContainer, playButton, timeText, seekBar, fullScreen, bottomProgress, muteButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
