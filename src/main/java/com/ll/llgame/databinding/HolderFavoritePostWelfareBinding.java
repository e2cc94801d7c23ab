/*
 * Binds a favorite-post item layout whose body is a welfare content view. bind resolves seven
 * children of the root in a fixed order and passes them, together with the root, to the
 * constructor. A missing child stops the search and raises a NullPointerException naming that
 * child's resource.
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
import com.ll.llgame.module.community.view.widget.PostWelfareContentView;
import com.sdk.R;

public final class HolderFavoritePostWelfareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LikeButton likeButton;

  @NonNull
  public final CommonImageView image;

  @NonNull
  public final ReplyButton replyButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView time;

  @NonNull
  public final PostWelfareContentView welfareContent;

  @NonNull
  public final TextView subtitle;

  /**
   * Assigns the root and the seven child views to their final fields without checking them, so
   * bind is what guarantees they are present.
   */
  public HolderFavoritePostWelfareBinding(@NonNull LinearLayout rootView,
      @NonNull LikeButton likeButton, @NonNull CommonImageView image,
      @NonNull LinearLayout postContent, @NonNull ReplyButton replyButton, @NonNull TextView title,
      @NonNull TextView time, @NonNull PostWelfareContentView welfareContent,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.likeButton = likeButton;
    this.image = image;
    this.replyButton = replyButton;
    this.title = title;
    this.time = time;
    this.welfareContent = welfareContent;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderFavoritePostWelfareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // At any break, id holds the value of the lookup that just failed. For example, a missing
    // reply button leaves the third recorded value in id, and the error path names it.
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

      // The root serves as this view directly, so no id lookup or null check is needed. The cast
      // fails with ClassCastException if the root is not a LinearLayout.
      LinearLayout postContent = (LinearLayout) rootView;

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

      // This id comes from the imported R class instead of a literal, and it is recorded before
      // the lookup like the rest.
      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = 2131232894;
      PostWelfareContentView welfareContent = rootView.findViewById(id);
      if (welfareContent == null) {
        break missingId;
      }

      // The subtitle id here differs from the one the other favorite-post bindings use for their
      // subtitle, so this layout needs its own binding.
      id = 2131233037;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed.
      return new HolderFavoritePostWelfareBinding((LinearLayout) rootView, likeButton, image,
          postContent, replyButton, title, time, welfareContent, subtitle);
    }
    // Converts the recorded id to a resource name for the exception message, so only the first
    // missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
