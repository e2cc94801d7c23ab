/*
 * Binds the left-tip input layout, a RelativeLayout root containing a divider, an icon, an edit
 * field and a tip text. inflate creates the tree and defers to bind. bind looks the children up by
 * id in a set order and constructs the binding once each is found; otherwise it throws with the
 * first missing id.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;

public final class WidgetLeftTipInputViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView tipText;

  public WidgetLeftTipInputViewBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull ImageView icon, @NonNull RelativeLayout container,
      @NonNull EditText inputField, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.divider = divider;
    this.icon = icon;
    this.inputField = inputField;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLeftTipInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_left_tip_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLeftTipInputViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.left_tip_divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.left_tip_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // The root is cast between the icon and edit lookups, so a root that is not a RelativeLayout
      // surfaces as ClassCastException only after left_tip_divider and left_tip_icon are found.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.left_tip_edit;
      EditText inputField = rootView.findViewById(id);
      if (inputField == null) {
        break missingId;
      }

      // The R field name tip_Text must match the id in the layout exactly, capital T included.
      id = R.id.tip_Text;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      // The cast root is passed both as the root and as the container argument.
      return new WidgetLeftTipInputViewBinding(container, divider, icon, container,
          inputField, tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
