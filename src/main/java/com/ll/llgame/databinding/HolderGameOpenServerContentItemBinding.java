/*
 * Binds an existing RelativeLayout item view with content, date and time texts. bind casts the
 * root, finds the three texts in order, and throws NullPointerException naming the first one
 * absent. Otherwise it returns a binding built with the root supplied twice.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HolderGameOpenServerContentItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  // rootLayout is the root view again and is not kept
  public HolderGameOpenServerContentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull TextView contentText,
      @NonNull TextView dateText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.dateText = dateText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGameOpenServerContentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root that is not a RelativeLayout fails with ClassCastException
      // before any child is checked. rootLayout is the same object as rootView.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = 2131233027;
      TextView contentText = rootView.findViewById(2131233027);
      if (contentText == null) {
        break missingId;
      }

      id = 2131233028;
      TextView dateText = rootView.findViewById(2131233028);
      if (dateText == null) {
        break missingId;
      }

      id = 2131233029;
      TextView timeText = rootView.findViewById(2131233029);
      if (timeText == null) {
        break missingId;
      }

      return new HolderGameOpenServerContentItemBinding(rootLayout, rootLayout, contentText,
          dateText, timeText);
    }
    // getResourceName maps the remembered ID back to its package-qualified name, so the message
    // points to the exact entry missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
