/*
 * Caches the child views of a favorite-post item layout that adds a nested community-image section
 * and a collapsible text view. bind resolves the children in a fixed order. It finds the nested
 * section as a plain View and hands it to ViewCommunityImageBinding.bind before the outer lookups
 * continue. On success, the root cast to LinearLayout and every resolved child go to the
 * constructor. At the first missing child, bind throws with that child's resource name instead.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.module.common.view.widget.LikeButton;
import com.ll.llgame.module.common.view.widget.ReplyButton;
import com.ll.llgame.module.community.view.widget.OfficialPostLabelView;
import com.ll.llgame.view.widget.CollapsibleTextView;
import com.sdk.R;

public final class HolderFavoritePostSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the binding object built for the nested section, not the raw View found by id.
   */
  @NonNull
  public final ViewCommunityImageBinding communityImage;

  @NonNull
  public final LikeButton likeButton;

  @NonNull
  public final CommonImageView image;

  @NonNull
  public final CollapsibleTextView collapsibleText;

  @NonNull
  public final ReplyButton replyButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final OfficialPostLabelView postLabel;

  /**
   * Stores the views and the nested binding exactly as given, with no lookups or null checks, so
   * bind is the path that guarantees they match the layout.
   */
  public HolderFavoritePostSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ViewCommunityImageBinding communityImage, @NonNull LikeButton likeButton,
      @NonNull CommonImageView image, @NonNull CollapsibleTextView collapsibleText,
      @NonNull ReplyButton replyButton, @NonNull TextView title, @NonNull TextView time,
      @NonNull TextView subtitle, @NonNull OfficialPostLabelView postLabel) {
    this.rootView = rootView;
    this.communityImage = communityImage;
    this.likeButton = likeButton;
    this.image = image;
    this.collapsibleText = collapsibleText;
    this.replyButton = replyButton;
    this.title = title;
    this.time = time;
    this.subtitle = subtitle;
    this.postLabel = postLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderFavoritePostSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Exit point for every failed lookup: at the break, id holds the value of the view that was
    // not found.
    missingId: {
      id = 2131231205;
      View communityImage = rootView.findViewById(id);
      if (communityImage == null) {
        break missingId;
      }
      // Runs only after the null check above. If the nested bind throws, that exception leaves
      // this method directly instead of going through the error path below.
      ViewCommunityImageBinding binding_communityImage = ViewCommunityImageBinding.bind(communityImage);

      id = 2131231207;
      LikeButton likeButton = rootView.findViewById(id);
      if (likeButton == null) {
        break missingId;
      }

      id = 2131231226;
      CommonImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = 2131231239;
      CollapsibleTextView collapsibleText = rootView.findViewById(id);
      if (collapsibleText == null) {
        break missingId;
      }

      id = 2131231273;
      ReplyButton replyButton = rootView.findViewById(id);
      if (replyButton == null) {
        break missingId;
      }

      id = 2131231559;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // This id comes from the imported R class instead of a literal, and it is recorded in id
      // like the others.
      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = 2131232902;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131232989;
      OfficialPostLabelView postLabel = rootView.findViewById(id);
      if (postLabel == null) {
        break missingId;
      }

      // Reached only after all nine child lookups succeed. The nested binding is passed in place
      // of the raw view found first, and the cast requires a LinearLayout root.
      return new HolderFavoritePostSearchBinding((LinearLayout) rootView, binding_communityImage,
          likeButton, image, collapsibleText, replyButton, title, time, subtitle, postLabel);
    }
    // Turns the recorded id into a resource name so the message names the missing view. Only the
    // first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
