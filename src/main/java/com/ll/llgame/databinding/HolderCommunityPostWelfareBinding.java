/*
 * Binds the welfare-post row layout to typed fields through a single static bind call on an
 * inflated ConstraintLayout root. Lookups run in order and the first missing id aborts with a
 * NullPointerException naming it. contentLayout and rootView are set from the same root object.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;
import com.ll.llgame.module.community.view.widget.PostWelfareContentView;

public final class HolderCommunityPostWelfareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final PostWelfareContentView welfareContent;

  @NonNull
  public final TextView titleText;

  /**
   * backgroundImage and headImage are not stored. bind still requires both, so removing either
   * from the layout makes binding fail.
   */
  public HolderCommunityPostWelfareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView backgroundImage,
      @NonNull ImageView headImage, @NonNull PostWelfareContentView welfareContent,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.welfareContent = welfareContent;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderCommunityPostWelfareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup. A root of the wrong type therefore fails with
      // ClassCastException before any missing-view check can report a missing id.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.backgroundImage;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.headImage;
      ImageView headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.welfareContent;
      PostWelfareContentView welfareContent = rootView.findViewById(id);
      if (welfareContent == null) {
        break missingId;
      }

      id = R.id.welfareTitleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new HolderCommunityPostWelfareBinding((ConstraintLayout) rootView, contentLayout,
          backgroundImage, headImage, welfareContent, titleText);
    }
    // Example: when headImage is absent, id still holds R.id.headImage, so the message names
    // headImage and not welfareContent or welfareTitleText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
