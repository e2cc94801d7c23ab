/*
 * Holds direct references to the child views of a favorite-post item layout that includes a rebate
 * view, so a holder can fill the item without repeated lookups. The static bind method searches
 * the inflated root for each required child in a fixed order. It either returns a fully populated
 * instance or throws at the first child it cannot find. getRoot returns the same root that was
 * passed to bind, typed as a LinearLayout.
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
import com.ll.llgame.module.game_detail.widget.GameDetailRebateView;
import com.sdk.R;

/**
 * Every field is final and set once in the constructor, so an instance keeps the views found at
 * bind time for its whole life.
 */
public final class HolderFavoritePostRebaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LikeButton likeButton;

  @NonNull
  public final CommonImageView image;

  @NonNull
  public final GameDetailRebateView rebateView;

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
   * Takes views that have already been located and stores them as given. It does no lookups or
   * null checks of its own, so any caller other than bind must pass matching views itself.
   */
  public HolderFavoritePostRebaseBinding(@NonNull LinearLayout rootView,
      @NonNull LikeButton likeButton, @NonNull CommonImageView image,
      @NonNull GameDetailRebateView rebateView, @NonNull ReplyButton replyButton,
      @NonNull TextView title, @NonNull TextView time, @NonNull TextView subtitle,
      @NonNull OfficialPostLabelView postLabel) {
    this.rootView = rootView;
    this.likeButton = likeButton;
    this.image = image;
    this.rebateView = rebateView;
    this.replyButton = replyButton;
    this.title = title;
    this.time = time;
    this.subtitle = subtitle;
    this.postLabel = postLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind cast to LinearLayout, so callers get the concrete layout type
    // without casting.
    return rootView;
  }

  @NonNull
  public static HolderFavoritePostRebaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup skip the constructor call and fall through to the
    // error path below, with id still holding the failed lookup's value. For example, if the like
    // button is found but the image is not, id holds the second value at the break, and that
    // resource is the one reported.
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

      id = 2131231230;
      GameDetailRebateView rebateView = rootView.findViewById(id);
      if (rebateView == null) {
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
      // before the lookup so the error path can name it.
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

      // Reached only when all eight lookups succeed. The cast assumes the root itself is a
      // LinearLayout and throws ClassCastException otherwise.
      return new HolderFavoritePostRebaseBinding((LinearLayout) rootView, likeButton, image,
          rebateView, replyButton, title, time, subtitle, postLabel);
    }
    // getResourceName turns the numeric id into its resource name for the message, and Resources
    // throws NotFoundException if no such resource exists.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is reported, because the block exits at the first failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
