/*
 * Binds a message row whose root is a RelativeLayout. It holds an icon, name, content, time, like
 * and count texts, a divider and a reply area. bind resolves the children in order, mostly by
 * numeric ids, and by ids from com.sdk.R for the icon and time views. The first unresolved id is
 * reported through its resource name in a NullPointerException. The root is cast to RelativeLayout
 * twice: once for the binding's root and once for the reply layout root argument.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.sdk.R;

public final class HolderInteractionMessageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final View divider;

  @NonNull
  public final CommonImageView iconImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout replyLayout;

  @NonNull
  public final TextView replyText;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView timeText;

  public HolderInteractionMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentText, @NonNull View divider, @NonNull CommonImageView iconImage,
      @NonNull TextView nameText, @NonNull LinearLayout replyLayout,
      @NonNull RelativeLayout replyLayoutRoot, @NonNull TextView replyText,
      @NonNull TextView likeText, @NonNull TextView countText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.divider = divider;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.replyLayout = replyLayout;
    this.replyText = replyText;
    this.likeText = likeText;
    this.countText = countText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderInteractionMessageBinding bind(@NonNull View rootView) {
    // Declared before the block so the failing lookup's id survives the break and can be named in
    // the exception.
    int id;
    missingId: {
      // Lookup order decides which id is reported. If contentText and timeText are both absent,
      // only contentText's id appears in the message.
      id = 2131230878;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = 2131231355;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // This id comes from the R class of the imported com.sdk package rather than from a numeric
      // literal. A missing view under it still breaks out the same way.
      id = R.id.icon;
      CommonImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131231808;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131232090;
      LinearLayout replyLayout = rootView.findViewById(id);
      if (replyLayout == null) {
        break missingId;
      }

      // The cast runs between the reply layout and reply text lookups. A root that isn't a
      // RelativeLayout throws ClassCastException here, even if every later child exists.
      RelativeLayout replyLayoutRoot = (RelativeLayout) rootView;

      id = 2131232262;
      TextView replyText = rootView.findViewById(id);
      if (replyText == null) {
        break missingId;
      }

      id = 2131232325;
      TextView likeText = rootView.findViewById(id);
      if (likeText == null) {
        break missingId;
      }

      id = 2131232326;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      // Like the icon, this id is read from com.sdk.R, so the view must carry that library's id
      // for the lookup to succeed.
      id = R.id.time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // replyLayoutRoot and the first argument are the same root object, so the constructor
      // receives it twice.
      return new HolderInteractionMessageBinding((RelativeLayout) rootView, contentText, divider,
          iconImage, nameText, replyLayout, replyLayoutRoot, replyText, likeText, countText, timeText
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
