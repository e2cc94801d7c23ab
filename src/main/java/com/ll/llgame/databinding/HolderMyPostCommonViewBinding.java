/*
 * Binds a ConstraintLayout post card to its child widgets: user info, collapsible content, reply
 * and like buttons, image, text views, and a nested binding for an included image block. The
 * static bind resolves each piece by id in a fixed order. For the included block it first finds
 * that block's root view and then binds it with ViewCommunityImageBinding.bind. The first missing
 * child raises an exception naming its resource; otherwise the constructor stores the results, and
 * getRoot returns the card's root.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.module.common.view.widget.LikeButton;
import com.ll.llgame.module.common.view.widget.ReplyButton;
import com.ll.llgame.module.community.view.widget.PostUserInfoView;
import com.ll.llgame.view.widget.CollapsibleTextView;
import com.sdk.R;

/**
 * Fields are final and set only by the constructor. communityImage is a binding object rather than
 * a View, so the views inside the included block are reached through its own fields.
 */
public final class HolderMyPostCommonViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final PostUserInfoView userInfoView;

    @NonNull
    public final CollapsibleTextView contentView;

    @NonNull
    public final ReplyButton replyButton;

    @NonNull
    public final LikeButton likeButton;

    @NonNull
    public final CommonImageView imageView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView timeText;

    /**
     * Built by ViewCommunityImageBinding.bind on the included block's root, so it carries that
     * block's own child references.
     */
    @NonNull
    public final ViewCommunityImageBinding communityImage;

    /**
     * bind calls this positionally; the trailing TextViews (title, time, name) share a type, so
     * reordering them here without changing the call would compile and wire the wrong views.
     */
    public HolderMyPostCommonViewBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ViewCommunityImageBinding communityImage, @NonNull LikeButton likeButton,
            @NonNull PostUserInfoView userInfoView, @NonNull ReplyButton replyButton,
            @NonNull CollapsibleTextView contentView, @NonNull CommonImageView imageView,
            @NonNull LinearLayout layout, @NonNull TextView titleText, @NonNull TextView timeText,
            @NonNull TextView nameText) {
        this.rootLayout = rootLayout;
        this.communityImage = communityImage;
        this.likeButton = likeButton;
        this.userInfoView = userInfoView;
        this.replyButton = replyButton;
        this.contentView = contentView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.timeText = timeText;
        this.nameText = nameText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HolderMyPostCommonViewBinding bind(@NonNull View rootView) {
        // Assigned before each lookup so the throw names the view whose search just returned null.
        int id;
        // Any failed null check drops out of the nested ifs and this block to the throw below.
        missingId:
        {
            id = 2131231205;
            // Found as a plain View because it is the root of an included layout; its children are
            // resolved by the nested bind on the next lines.
            View communityImage = rootView.findViewById(2131231205);
            if (communityImage != null) {
                // This nested bind runs before the later lookups here. If the included block lacks
                // one of its own required children, that call fails before likeButton and the rest
                // are searched.
                ViewCommunityImageBinding bindCommunityImage = ViewCommunityImageBinding.bind(communityImage);
                id = 2131231207;
                LikeButton likeButton = rootView.findViewById(2131231207);
                if (likeButton != null) {
                    id = 2131231221;
                    PostUserInfoView userInfoView = rootView.findViewById(2131231221);
                    if (userInfoView != null) {
                        id = 2131231273;
                        ReplyButton replyButton = rootView.findViewById(2131231273);
                        if (replyButton != null) {
                            id = 2131231286;
                            CollapsibleTextView contentView = rootView.findViewById(2131231286);
                            if (contentView != null) {
                                id = 2131231549;
                                CommonImageView imageView = rootView.findViewById(2131231549);
                                if (imageView != null) {
                                    id = 2131232020;
                                    LinearLayout imageLayout = rootView.findViewById(2131232020);
                                    if (imageLayout != null) {
                                        id = 2131232764;
                                        TextView titleText = rootView.findViewById(2131232764);
                                        if (titleText != null) {
                                            // This id comes from the imported R class instead of a
                                            // literal, so it resolves to whatever that class
                                            // defines for title.
                                            id = R.id.title;
                                            // The view found under this id is stored as the
                                            // timeText field.
                                            TextView timeText = rootView.findViewById(R.id.title);
                                            if (timeText != null) {
                                                id = 2131232930;
                                                TextView nameText = rootView.findViewById(2131232930);
                                                if (nameText != null) {
                                                    // Reached only after all ten lookups succeed; a root
                                                    // that is not a ConstraintLayout throws
                                                    // ClassCastException at this cast.
                                                    return new HolderMyPostCommonViewBinding((ConstraintLayout) rootView,
                                                            bindCommunityImage, likeButton, userInfoView, replyButton, contentView,
                                                            imageView, imageLayout, titleText, timeText, nameText);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the last assigned id into a readable name, so the message points
        // at the first missing view in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
