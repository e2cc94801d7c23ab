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
import com.ll.llgame.view.widget.download.DownloadProgressBar;

/** Binding for view_game_detail_bottom (written from its callers). */
public final class ViewGameDetailBottomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView addCommentText;
    @NonNull
    public final TextView shareButton;
    @NonNull
    public final DownloadProgressBar downloadProgressBarGameDetail;
    @NonNull
    public final TextView qqMiniGameButton;
    @NonNull
    public final TextView gameDetailButton;

    private ViewGameDetailBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView addCommentText, @NonNull TextView shareButton, @NonNull DownloadProgressBar downloadProgressBarGameDetail, @NonNull TextView qqMiniGameButton, @NonNull TextView gameDetailButton) {
        this.rootView = rootView;
        this.addCommentText = addCommentText;
        this.shareButton = shareButton;
        this.downloadProgressBarGameDetail = downloadProgressBarGameDetail;
        this.qqMiniGameButton = qqMiniGameButton;
        this.gameDetailButton = gameDetailButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGameDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGameDetailBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_game_detail_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGameDetailBottomBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.add_comment_text;
            TextView addCommentText = rootView.findViewById(id);
            if (addCommentText == null) break missingId;
            id = R.id.share_button;
            TextView shareButton = rootView.findViewById(id);
            if (shareButton == null) break missingId;
            id = R.id.download_progress_bar_game_detail;
            DownloadProgressBar downloadProgressBarGameDetail = rootView.findViewById(id);
            if (downloadProgressBarGameDetail == null) break missingId;
            id = R.id.qq_mini_game_button;
            TextView qqMiniGameButton = rootView.findViewById(id);
            if (qqMiniGameButton == null) break missingId;
            id = R.id.game_detail_button;
            TextView gameDetailButton = rootView.findViewById(id);
            if (gameDetailButton == null) break missingId;
            return new ViewGameDetailBottomBinding((LinearLayout) rootView, addCommentText, shareButton, downloadProgressBarGameDetail, qqMiniGameButton, gameDetailButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
