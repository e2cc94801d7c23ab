/*
 * Binds the views of the spring_back_dialog layout to typed fields so callers reach them without
 * repeated lookups. Both inflate overloads inflate the layout without attaching it during
 * inflation, add it to the parent afterwards only when asked, and then pass the root to bind. bind
 * looks up each required child in turn and stops at the first absent one, reporting that view's
 * resource name. The root field and dialogFrame both refer to the root view itself, cast to
 * FrameLayout.
 */
package com.veltevio.basic_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.R;

public final class SpringBackDialogBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final CoordinatorLayout container;

  public final FrameLayout dialogFrame;

  public final FrameLayout subFrame;

  public final View touchOutside;

  private SpringBackDialogBinding(FrameLayout rootView,
      CoordinatorLayout container, FrameLayout dialogFrame,
      FrameLayout subFrame, View touchOutside) {
    this.rootView = rootView;
    this.container = container;
    this.dialogFrame = dialogFrame;
    this.subFrame = subFrame;
    this.touchOutside = touchOutside;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static SpringBackDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SpringBackDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the root is added below only when attachToParent is true;
    // parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.spring_back_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SpringBackDialogBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.container;
      CoordinatorLayout container = (CoordinatorLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // dialogFrame is the root itself rather than a child lookup, so it needs no null check; a
      // root that is not a FrameLayout fails this cast with ClassCastException.
      FrameLayout dialogFrame = (FrameLayout) rootView;

      id = R.id.sub;
      FrameLayout subFrame = (FrameLayout) rootView.findViewById(id);
      if (subFrame == null) {
        break missingId;
      }

      id = R.id.touch_outside;
      View touchOutside = rootView.findViewById(id);
      if (touchOutside == null) {
        break missingId;
      }

      return new SpringBackDialogBinding((FrameLayout) rootView, container, dialogFrame, subFrame,
          touchOutside);
    }
    // Reached only through a break, so id still holds the failed lookup; for example, if container
    // is found but sub is not, the message names R.id.sub.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
