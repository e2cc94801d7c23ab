/*
 * Binds the info input layout, a FrameLayout root with an icon, an edit field, a title text and a
 * hint text. inflate creates the tree, optionally attaches it, and hands it to bind. bind resolves
 * each child by id and builds the binding only when all four are present.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;

public final class WidgetInfoInputBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView hintText;

  public WidgetInfoInputBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull EditText inputField, @NonNull TextView titleText, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.icon = icon;
    this.inputField = inputField;
    this.titleText = titleText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetInfoInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than the parent, which bind
    // needs. Attachment is done separately and requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.widget_info_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetInfoInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order is info_input_icon, info_input_edit, title_text, hint_text. If title_text and
    // hint_text are both absent, the exception names title_text.
    missingId: {
      id = R.id.info_input_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.info_input_edit;
      EditText inputField = rootView.findViewById(id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new WidgetInfoInputBinding((FrameLayout) rootView, icon, inputField, titleText,
          hintText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
