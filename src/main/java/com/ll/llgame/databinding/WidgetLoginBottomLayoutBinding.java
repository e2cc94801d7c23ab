/*
 * Binds the login bottom layout, a LinearLayout root with four text views separated by two divider
 * views. inflate creates the tree and defers to bind. bind casts the root first, then resolves six
 * children by id in the order they are declared, building the binding only when all are present.
 * The first id not found is turned into an exception naming its resource.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;

public final class WidgetLoginBottomLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final View secondDivider;

  public WidgetLoginBottomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull View firstDivider,
      @NonNull TextView fourthText, @NonNull View secondDivider) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.firstDivider = firstDivider;
    this.fourthText = fourthText;
    this.secondDivider = secondDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLoginBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_login_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLoginBottomLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when all children exist. id is still unassigned here, but every
      // break that leads to reading it follows an assignment.
      LinearLayout bottomLayout = (LinearLayout) rootView;

      id = R.id.first_text;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_text;
      TextView thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      // The dividers are plain View lookups, so any view type with these ids passes. Only the text
      // ids require TextView, and a view of another type there fails the generic findViewById
      // assignment with ClassCastException.
      id = R.id.first_divider;
      View firstDivider = rootView.findViewById(id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.fourth_text;
      TextView fourthText = rootView.findViewById(id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.second_divider;
      View secondDivider = rootView.findViewById(id);
      if (secondDivider == null) {
        break missingId;
      }

      return new WidgetLoginBottomLayoutBinding((LinearLayout) rootView, bottomLayout, firstText,
          secondText, thirdText, firstDivider, fourthText, secondDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
