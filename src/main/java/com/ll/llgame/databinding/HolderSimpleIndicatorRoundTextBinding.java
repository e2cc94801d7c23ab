/*
 * Binds a FrameLayout root and the TextView inside it. The container field is the root itself, not
 * a child, so rootView and container refer to the same object. bind needs only the text view's ID
 * to be present: a missing text view throws with its resource name, and otherwise the root is
 * stored twice.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HolderSimpleIndicatorRoundTextBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView text;

  public HolderSimpleIndicatorRoundTextBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull TextView text) {
    this.rootView = rootView;
    this.container = container;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSimpleIndicatorRoundTextBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by resource name.
    int id;
    missingId: {
      // No lookup is done for the container, so this step cannot fail by absence; a root of
      // another class throws ClassCastException here, before the text ID is tried.
      FrameLayout container = (FrameLayout) rootView;

      id = 2131231781;
      TextView text = (TextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new HolderSimpleIndicatorRoundTextBinding((FrameLayout) rootView, container, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
