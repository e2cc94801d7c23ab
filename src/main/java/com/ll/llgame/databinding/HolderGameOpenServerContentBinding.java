package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ll.llgame.R;

/** Binding for holder_game_open_server_content (written from its callers). */
public final class HolderGameOpenServerContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView remindButton;

    private HolderGameOpenServerContentBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText, @NonNull TextView timeText, @NonNull TextView remindButton) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.timeText = timeText;
        this.remindButton = remindButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderGameOpenServerContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderGameOpenServerContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.holder_game_open_server_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderGameOpenServerContentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.name_text;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) break missingId;
            id = R.id.time_text;
            TextView timeText = rootView.findViewById(id);
            if (timeText == null) break missingId;
            id = R.id.tv_game_open_server_button;
            TextView remindButton = rootView.findViewById(id);
            if (remindButton == null) break missingId;
            return new HolderGameOpenServerContentBinding((LinearLayout) rootView, nameText, timeText, remindButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
