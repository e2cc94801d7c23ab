/*
 * Binds the open-server remind-me dialog layout, a LinearLayout root with a RecyclerView, an
 * EditText, a FrameLayout container and title, cancel, confirm and recommend-title TextViews. The
 * inflate overloads create the tree and pass it to bind. bind resolves seven ids in a fixed order
 * and stops at the first one missing, throwing a NullPointerException with its resource name. Only
 * after every lookup succeeds is the root cast and the binding built.
 */
package com.ll.llgame.databinding;

import com.ll.llgame.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class GameDetailOpenServerRemindMeDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView recommendTitle;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments follow bind's lookup order (recycler, cancel, container, input, confirm, title,
   * recommend title), so swapping the TextView arguments would compile yet bind the wrong views.
   */
  public GameDetailOpenServerRemindMeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView cancelText,
      @NonNull FrameLayout containerLayout, @NonNull EditText inputEdit,
      @NonNull TextView confirmText, @NonNull TextView titleText, @NonNull TextView recommendTitle) {
    this.rootView = rootView;
    this.recommendTitle = recommendTitle;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.containerLayout = containerLayout;
    this.inputEdit = inputEdit;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDetailOpenServerRemindMeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so nothing is attached and the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDetailOpenServerRemindMeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131427523, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDetailOpenServerRemindMeDialogBinding bind(@NonNull View rootView) {
    // On a missing view, the exception names the id looked up last.
    int id;
    missingId: {
      // Lookups run in this order, so if several views are missing the exception names the
      // recycler's id before any later one.
      id = 2131232332;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131232340;
      TextView cancelText = (TextView) rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = 2131232341;
      FrameLayout containerLayout = (FrameLayout) rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = 2131232342;
      // The cast requires an EditText; a plain TextView under this id throws ClassCastException.
      EditText inputEdit = (EditText) rootView.findViewById(id);
      if (inputEdit == null) {
        break missingId;
      }

      id = 2131232343;
      TextView confirmText = (TextView) rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      id = 2131232344;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The recommend title is looked up last and by R.id constant, using the generic findViewById
      // without an explicit cast.
      id = R.id.recommend_title;
      TextView recommendTitle = rootView.findViewById(id);
      if (recommendTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only now; a root of another type fails here, after all
      // seven lookups succeeded.
      return new GameDetailOpenServerRemindMeDialogBinding((LinearLayout) rootView, recyclerView,
          cancelText, containerLayout, inputEdit, confirmText, titleText, recommendTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
