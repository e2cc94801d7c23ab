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

/** Binding for view_game_detail_game_info (written from its callers). */
public final class ViewGameDetailGameInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView gameVersion;
    @NonNull
    public final TextView gameDeveloper;
    @NonNull
    public final LinearLayout recordLayout;
    @NonNull
    public final TextView recordNumber;
    @NonNull
    public final TextView recordLink;
    @NonNull
    public final LinearLayout publisherLayout;
    @NonNull
    public final TextView gamePublisher;
    @NonNull
    public final TextView permissionDesc;
    @NonNull
    public final TextView privacyPolicy;

    private ViewGameDetailGameInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView gameVersion, @NonNull TextView gameDeveloper, @NonNull LinearLayout recordLayout, @NonNull TextView recordNumber, @NonNull TextView recordLink, @NonNull LinearLayout publisherLayout, @NonNull TextView gamePublisher, @NonNull TextView permissionDesc, @NonNull TextView privacyPolicy) {
        this.rootView = rootView;
        this.gameVersion = gameVersion;
        this.gameDeveloper = gameDeveloper;
        this.recordLayout = recordLayout;
        this.recordNumber = recordNumber;
        this.recordLink = recordLink;
        this.publisherLayout = publisherLayout;
        this.gamePublisher = gamePublisher;
        this.permissionDesc = permissionDesc;
        this.privacyPolicy = privacyPolicy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGameDetailGameInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGameDetailGameInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_game_detail_game_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGameDetailGameInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.game_version;
            TextView gameVersion = rootView.findViewById(id);
            if (gameVersion == null) break missingId;
            id = R.id.game_developer;
            TextView gameDeveloper = rootView.findViewById(id);
            if (gameDeveloper == null) break missingId;
            id = R.id.record_layout;
            LinearLayout recordLayout = rootView.findViewById(id);
            if (recordLayout == null) break missingId;
            id = R.id.record_number;
            TextView recordNumber = rootView.findViewById(id);
            if (recordNumber == null) break missingId;
            id = R.id.record_link;
            TextView recordLink = rootView.findViewById(id);
            if (recordLink == null) break missingId;
            id = R.id.publisher_layout;
            LinearLayout publisherLayout = rootView.findViewById(id);
            if (publisherLayout == null) break missingId;
            id = R.id.game_publisher;
            TextView gamePublisher = rootView.findViewById(id);
            if (gamePublisher == null) break missingId;
            id = R.id.permission_desc;
            TextView permissionDesc = rootView.findViewById(id);
            if (permissionDesc == null) break missingId;
            id = R.id.privacy_policy;
            TextView privacyPolicy = rootView.findViewById(id);
            if (privacyPolicy == null) break missingId;
            return new ViewGameDetailGameInfoBinding((LinearLayout) rootView, gameVersion, gameDeveloper, recordLayout, recordNumber, recordLink, publisherLayout, gamePublisher, permissionDesc, privacyPolicy);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
