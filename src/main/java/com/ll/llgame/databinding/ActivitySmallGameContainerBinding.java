/*
 * Wraps the activity_small_game_container layout: a root FrameLayout, a status container, two
 * image buttons and a bottom sheet made of a background view, a LinearLayout and three text
 * entries. inflate builds the tree and passes it to bind, which looks up all eight children by id
 * in one pass and hands them to the private constructor. Callers can also call bind directly on a
 * tree inflated elsewhere. The fields are final, so a binding always points at the views of the
 * tree it was bound to.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ll.llgame.R;

/** Binding for activity_small_game_container: the small game page: its status area, its buttons and the "more" sheet. */
public final class ActivitySmallGameContainerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout flSmallGameStatus;
    @NonNull
    public final ImageView ivSmallGameMore;
    @NonNull
    public final ImageView ivSmallGameClose;
    /**
     * Typed as plain View, so any view class declared at this id fits without a cast failure.
     */
    @NonNull
    public final View viewMoreBottomDialogBackground;
    @NonNull
    public final LinearLayout viewMoreBottomDialog;
    /**
     * Typed TextView, so whatever the layout declares at this id must be a TextView or a subclass,
     * or the cast inside bind fails.
     */
    @NonNull
    public final TextView ivSmallGameRefresh;
    @NonNull
    public final TextView ivSmallGameVoice;
    @NonNull
    public final TextView tvViewMoreCancel;

    private ActivitySmallGameContainerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flSmallGameStatus, @NonNull ImageView ivSmallGameMore, @NonNull ImageView ivSmallGameClose, @NonNull View viewMoreBottomDialogBackground, @NonNull LinearLayout viewMoreBottomDialog, @NonNull TextView ivSmallGameRefresh, @NonNull TextView ivSmallGameVoice, @NonNull TextView tvViewMoreCancel) {
        this.rootView = rootView;
        this.flSmallGameStatus = flSmallGameStatus;
        this.ivSmallGameMore = ivSmallGameMore;
        this.ivSmallGameClose = ivSmallGameClose;
        this.viewMoreBottomDialogBackground = viewMoreBottomDialogBackground;
        this.viewMoreBottomDialog = viewMoreBottomDialog;
        this.ivSmallGameRefresh = ivSmallGameRefresh;
        this.ivSmallGameVoice = ivSmallGameVoice;
        this.tvViewMoreCancel = tvViewMoreCancel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySmallGameContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySmallGameContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, using the parent only for layout params. When attachToParent
        // is true the root is added by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_small_game_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySmallGameContainerBinding bind(@NonNull View rootView) {
        // Each generic findViewById result is cast to the matching constructor parameter type, so
        // a view of the wrong class throws ClassCastException. A missing id is not checked and is
        // passed on as null.
        return new ActivitySmallGameContainerBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.fl_small_game_status),
                rootView.findViewById(R.id.iv_small_game_more),
                rootView.findViewById(R.id.iv_small_game_close),
                rootView.findViewById(R.id.view_more_bottom_dialog_background),
                rootView.findViewById(R.id.view_more_bottom_dialog),
                rootView.findViewById(R.id.iv_small_game_refresh),
                rootView.findViewById(R.id.iv_small_game_voice),
                rootView.findViewById(R.id.tv_view_more_cancel));
    }
}
