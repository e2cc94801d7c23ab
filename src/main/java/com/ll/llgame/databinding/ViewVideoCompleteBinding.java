package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.ll.llgame.R;

/** Binding for view_video_complete (written from its callers). */
public final class ViewVideoCompleteBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView thumb;
    @NonNull
    public final TextView replayButton;
    @NonNull
    public final ImageView backButton;

    private ViewVideoCompleteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView thumb, @NonNull TextView replayButton, @NonNull ImageView backButton) {
        this.rootView = rootView;
        this.thumb = thumb;
        this.replayButton = replayButton;
        this.backButton = backButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewVideoCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewVideoCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_video_complete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewVideoCompleteBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.thumb;
            ImageView thumb = rootView.findViewById(id);
            if (thumb == null) break missingId;
            id = R.id.replay_button;
            TextView replayButton = rootView.findViewById(id);
            if (replayButton == null) break missingId;
            id = R.id.back_button;
            ImageView backButton = rootView.findViewById(id);
            if (backButton == null) break missingId;
            return new ViewVideoCompleteBinding((ConstraintLayout) rootView, thumb, replayButton, backButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
