/*
 * Binds a RelativeLayout-rooted reply bar and holds its cancel icon and reply text view. bind
 * looks both views up under the root. It either returns a binding with both fields set or throws a
 * NullPointerException naming the first missing ID.
 */
package com.veltevio.chat_lib.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.veltevio.chat_lib.R;

public final class NimMessageActivityReplyLayoutBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView imgCancelReply;

  public final TextView tvReplyInfo;

  private NimMessageActivityReplyLayoutBinding(RelativeLayout rootView,
      ImageView imgCancelReply, TextView tvReplyInfo) {
    this.rootView = rootView;
    this.imgCancelReply = imgCancelReply;
    this.tvReplyInfo = tvReplyInfo;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static NimMessageActivityReplyLayoutBinding bind(View rootView) {
    // Holds the ID last attempted, so after a break it names whichever of the two views was not
    // found.
    int id;
    missingId: {
      id = R.id.imgCancelReply;
      ImageView imgCancelReply = rootView.findViewById(id);
      if (imgCancelReply == null) {
        break missingId;
      }

      id = R.id.tvReplyInfo;
      TextView tvReplyInfo = rootView.findViewById(id);
      if (tvReplyInfo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new NimMessageActivityReplyLayoutBinding((RelativeLayout) rootView, imgCancelReply,
          tvReplyInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
