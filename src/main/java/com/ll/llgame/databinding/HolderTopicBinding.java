/*
 * Binds a topic row: a description text, an icon, a title text and an image held as
 * CommonImageView, under a LinearLayout root. bind looks them up in the order description, icon,
 * title, image. It stops at the first that is absent and throws a NullPointerException naming it;
 * with all four present it returns a binding holding them. There is no inflate method, so callers
 * bind an already inflated root.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;

public final class HolderTopicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView topicDescTxt;

  /**
   * A plain ImageView, unlike vImg, which is typed as the CommonImageView widget.
   */
  @NonNull
  public final ImageView topicIcon;

  @NonNull
  public final TextView topicTxt;

  @NonNull
  public final CommonImageView vImg;

  public HolderTopicBinding(@NonNull LinearLayout rootView, @NonNull TextView topicDescTxt,
      @NonNull ImageView topicIcon, @NonNull TextView topicTxt, @NonNull CommonImageView vImg) {
    this.rootView = rootView;
    this.topicDescTxt = topicDescTxt;
    this.topicIcon = topicIcon;
    this.topicTxt = topicTxt;
    this.vImg = vImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderTopicBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.topic_desc_txt;
      TextView topicDescTxt = ViewBindings.findChildViewById(rootView, id);
      if (topicDescTxt == null) {
        break missingId;
      }

      id = R.id.topic_icon;
      ImageView topicIcon = ViewBindings.findChildViewById(rootView, id);
      if (topicIcon == null) {
        break missingId;
      }

      id = R.id.topic_txt;
      TextView topicTxt = ViewBindings.findChildViewById(rootView, id);
      if (topicTxt == null) {
        break missingId;
      }

      id = R.id.v_img;
      // The lookup result is cast to CommonImageView on assignment, so a view of another type
      // under v_img throws ClassCastException instead of taking the missing-id path.
      CommonImageView vImg = ViewBindings.findChildViewById(rootView, id);
      if (vImg == null) {
        break missingId;
      }

      return new HolderTopicBinding((LinearLayout) rootView, topicDescTxt, topicIcon, topicTxt,
          vImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
