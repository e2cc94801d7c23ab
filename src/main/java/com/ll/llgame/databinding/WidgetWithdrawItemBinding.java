/*
 * Binds a withdraw item row: a ConstraintLayout root with two text views. inflate builds the
 * layout detached, adds it to parent only when attachToParent is true, then calls bind. bind looks
 * up both texts and throws a NullPointerException naming whichever id is missing first.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;

public final class WidgetWithdrawItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  public WidgetWithdrawItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetWithdrawItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root for bind; parent, if given, only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.widget_withdraw_item, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetWithdrawItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.first_text;
      TextView firstText = rootView.findViewById(R.id.first_text);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = rootView.findViewById(R.id.second_text);
      if (secondText == null) {
        break missingId;
      }

      return new WidgetWithdrawItemBinding((ConstraintLayout) rootView, firstText, secondText);
    }
    // Reached only through a break. id holds the lookup that found nothing, for example
    // R.id.second_text when only the first text exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
