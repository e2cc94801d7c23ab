/*
 * Gives typed access to the views of the try-play game holder layout. bind looks up each required
 * child by id under a given root, and the constructor keeps most of them in public final fields.
 * The root passed to bind must be a ConstraintLayout, because it is cast and later returned by
 * getRoot. Two of the looked-up views, the game image and the play frame, must exist for bind to
 * succeed. They are then dropped, so callers cannot reach them through this object.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;

public final class HolderTryPlayGameBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout clTryPlayContent;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final ImageView ivRightImg;
    @NonNull
    public final TextView tvRightTxt;
    @NonNull
    public final RecyclerView rcvTryPlayGameList;

    // ivTryPlayGameImg and stubTryPlayPlay are required views but are not kept as fields
    public HolderTryPlayGameBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clTryPlayContent,
            @NonNull ImageView ivTryPlayGameImg, @NonNull TextView tvTitle, @NonNull TextView tvContent,
            @NonNull ImageView ivRightImg, @NonNull FrameLayout stubTryPlayPlay, @NonNull TextView tvRightTxt,
            @NonNull RecyclerView rcvTryPlayGameList) {
        this.rootView = rootView;
        this.clTryPlayContent = clTryPlayContent;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.ivRightImg = ivRightImg;
        this.tvRightTxt = tvRightTxt;
        this.rcvTryPlayGameList = rcvTryPlayGameList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view object that bind received and cast; the method creates no new
        // view.
        return this.rootView;
    }

    @NonNull
    public static HolderTryPlayGameBinding bind(@NonNull View view) {
        // The variable i always holds the id of the current lookup, so when a lookup returns null
        // the thrown message names exactly that id. For example, if cl_try_play_content is absent,
        // no later id is tried and the message ends in that resource name.
        int i = R.id.cl_try_play_content;
        ConstraintLayout clTryPlayContent = (ConstraintLayout) view.findViewById(i);
        if (clTryPlayContent != null) {
            i = R.id.iv_try_play_game_img;
            ImageView ivTryPlayGameImg = (ImageView) view.findViewById(i);
            if (ivTryPlayGameImg != null) {
                i = R.id.tv_title;
                TextView tvTitle = (TextView) view.findViewById(i);
                if (tvTitle != null) {
                    i = R.id.tv_content;
                    TextView tvContent = (TextView) view.findViewById(i);
                    if (tvContent != null) {
                        i = R.id.iv_RightImg;
                        ImageView ivRightImg = (ImageView) view.findViewById(i);
                        if (ivRightImg != null) {
                            i = R.id.stub_try_play_play;
                            FrameLayout stubTryPlayPlay = (FrameLayout) view.findViewById(i);
                            if (stubTryPlayPlay != null) {
                                i = R.id.tv_right_txt;
                                TextView tvRightTxt = (TextView) view.findViewById(i);
                                if (tvRightTxt != null) {
                                    i = R.id.rcv_try_play_game_list;
                                    RecyclerView rcvTryPlayGameList = (RecyclerView) view.findViewById(i);
                                    if (rcvTryPlayGameList != null) {
                                        // Reached only when all eight lookups succeed.
                                        // ivTryPlayGameImg and stubTryPlayPlay satisfy the
                                        // constructor's parameters but are not stored.
                                        return new HolderTryPlayGameBinding((ConstraintLayout) view, clTryPlayContent, ivTryPlayGameImg, tvTitle, tvContent, ivRightImg, stubTryPlayPlay, tvRightTxt, rcvTryPlayGameList);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached by falling out of any failed null check. getResourceName turns the numeric id
        // into its full package:type/name form for the message, and it throws
        // Resources.NotFoundException itself if the id has no name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
