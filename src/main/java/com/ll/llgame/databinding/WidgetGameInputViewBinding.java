/*
 * Binds the game input row layout: a RelativeLayout root holding a divider, an icon, an edit
 * field, an action LinearLayout and an action text. bind looks the children up by id in order,
 * stops at the first one not found and reports its id. inflate creates the tree and defers to
 * bind. The root is exposed twice, as rootView and as container.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;

public final class WidgetGameInputViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both constructor arguments.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView actionText;

  public WidgetGameInputViewBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull ImageView icon, @NonNull EditText inputField, @NonNull RelativeLayout container,
      @NonNull LinearLayout actionLayout, @NonNull TextView actionText) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.icon = icon;
    this.inputField = inputField;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetGameInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_game_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetGameInputViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.game_input_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.game_input_edit;
      EditText inputField = rootView.findViewById(id);
      if (inputField == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, so it can never be the missing view. If it is
      // not a RelativeLayout, the cast throws ClassCastException before action_layout is checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.action_layout;
      LinearLayout actionLayout = rootView.findViewById(id);
      if (actionLayout == null) {
        break missingId;
      }

      // Reached only when action_layout exists. The action text is the last required child, so its
      // id is reported only when every earlier lookup succeeded.
      id = R.id.action_text;
      TextView actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      return new WidgetGameInputViewBinding(container, divider, icon, inputField, container,
          actionLayout, actionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
