/*
 * Binds an existing title row whose LinearLayout root contains an action text, a subtitle, a plain
 * divider View and a title. There is no inflate method, so the caller supplies the root to bind.
 * bind finds the four children in order, throws NullPointerException naming the first missing one,
 * and otherwise returns a binding holding all of them.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HolderGameDetailTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public HolderGameDetailTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionText, @NonNull TextView subtitleText, @NonNull View dividerView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.dividerView = dividerView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGameDetailTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131231529;
      TextView actionText = rootView.findViewById(2131231529);
      if (actionText == null) {
        break missingId;
      }

      id = 2131231530;
      TextView subtitleText = rootView.findViewById(2131231530);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131231531;
      // The divider is bound as a plain View, so a view of any type with this ID passes the check.
      View dividerView = rootView.findViewById(2131231531);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131231532;
      TextView titleText = rootView.findViewById(2131231532);
      if (titleText == null) {
        break missingId;
      }

      // Arguments follow the constructor order of action, subtitle, divider and title, which is
      // also the lookup order.
      return new HolderGameDetailTitleBinding((LinearLayout) rootView, actionText, subtitleText,
          dividerView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
