/*
 * Keeps direct references to the child views of a favorite-post item layout that includes a
 * collapsible text view and a second image view. bind looks up nine children of the given root in
 * a fixed order, recording each id before the search so the first absent child can be named in the
 * thrown exception. When all nine are present, it builds the binding with the root cast to
 * LinearLayout. getRoot returns that same root.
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

public final class HolderFavoritePostVipPriceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LikeButton likeButton;

  @NonNull
  public final CommonImageView image;

  @NonNull
  public final CollapsibleTextView collapsibleText;

  /**
   * Has the same type as image, so the two are told apart only by the ids used in bind. Swapping
   * those ids would still compile but would bind each field to the other view.
   */
  @NonNull
  public final CommonImageView priceImage;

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
   * Assigns each argument to its field unchanged. It does no validation, so correctness depends on
   * bind passing views found under the right ids.
   */
  public HolderFavoritePostVipPriceBinding(@NonNull LinearLayout rootView,
      @NonNull LikeButton likeButton, @NonNull CommonImageView image,
      @NonNull CollapsibleTextView collapsibleText, @NonNull CommonImageView priceImage,
      @NonNull ReplyButton replyButton, @NonNull TextView title, @NonNull TextView time,
      @NonNull TextView subtitle, @NonNull OfficialPostLabelView postLabel) {
    this.rootView = rootView;
    this.likeButton = likeButton;
    this.image = image;
    this.collapsibleText = collapsibleText;
    this.priceImage = priceImage;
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
  public static HolderFavoritePostVipPriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set to that lookup's value. For
    // example, if the like button and image are found but the collapsible text is not, id holds
    // the third value, and the message names that resource.
    missingId: {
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

      // The id here differs from the one the search variant uses for its field of the same name,
      // so the two layouts cannot be bound interchangeably.
      id = 2131231246;
      CollapsibleTextView collapsibleText = rootView.findViewById(id);
      if (collapsibleText == null) {
        break missingId;
      }

      id = 2131231249;
      CommonImageView priceImage = rootView.findViewById(id);
      if (priceImage == null) {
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

      // This id comes from the imported R class instead of a literal, but it is still stored in id
      // first.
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

      // Reached only when all nine lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new HolderFavoritePostVipPriceBinding((LinearLayout) rootView, likeButton, image,
          collapsibleText, priceImage, replyButton, title, time, subtitle, postLabel);
    }
    // Looks up the name of whichever id was recorded last before the break and reports it in a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
