/*
 * Binds a FrameLayout root to its single MyLikeTipsView child. bind looks the child up by id and
 * throws, naming that id, if it is missing; otherwise it casts the root to FrameLayout and returns
 * the binding.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.module.message.view.widget.MyLikeTipsView;

public final class HolderMsgLikeTipsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final MyLikeTipsView likeTipsView;

    public HolderMsgLikeTipsBinding(@NonNull FrameLayout rootLayout,
            @NonNull MyLikeTipsView likeTipsView) {
        this.rootLayout = rootLayout;
        this.likeTipsView = likeTipsView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HolderMsgLikeTipsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = 2131232230;
            MyLikeTipsView likeTipsView = rootView.findViewById(2131232230);
            if (likeTipsView != null) {
                // A root that is not a FrameLayout fails here with ClassCastException.
                return new HolderMsgLikeTipsBinding((FrameLayout) rootView, likeTipsView);
            }
        }
        // Only the one lookup can fail, so id always names likeTipsView's resource here.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
