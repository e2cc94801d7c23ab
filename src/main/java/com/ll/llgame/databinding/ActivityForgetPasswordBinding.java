/*
 * Binds a LinearLayout root to two text views, two GameInputView fields and a title bar. inflate
 * builds the view tree and passes the root to bind. bind resolves the five children in a fixed
 * order and either constructs the binding or throws with the resource name of the first missing
 * child. All fields are final and set once in the constructor.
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

import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.GameInputView;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GameInputView inputView1;

  @NonNull
  public final GameInputView inputView2;

  @NonNull
  public final GPGameTitleBar titleBar;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * Parameters follow the lookup order in bind (text view, input view, input view, text view,
   * title bar), not the field declaration order, so positional callers must match bind.
   */
  public ActivityForgetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textView1, @NonNull GameInputView inputView1,
      @NonNull GameInputView inputView2, @NonNull TextView textView2,
      @NonNull GPGameTitleBar titleBar) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.inputView1 = inputView1;
    this.inputView2 = inputView2;
    this.textView2 = textView2;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root has no container layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent to the inflater with attach false lets it size the root for that parent,
    // while addView below controls attachment.
    View root = inflater.inflate(2131427398, parent, false);
    // A null parent combined with attachToParent true fails in addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // On any null lookup the block is left with id still naming that child, and the search stops
    // there.
    missingId: {
      id = 2131230891;
      TextView textView1 = (TextView) rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131230892;
      GameInputView inputView1 = (GameInputView) rootView.findViewById(id);
      if (inputView1 == null) {
        break missingId;
      }

      id = 2131230893;
      GameInputView inputView2 = (GameInputView) rootView.findViewById(id);
      if (inputView2 == null) {
        break missingId;
      }

      id = 2131230894;
      TextView textView2 = (TextView) rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131230895;
      GPGameTitleBar titleBar = (GPGameTitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the layout's root is not a LinearLayout,
      // after all five children were found.
      return new ActivityForgetPasswordBinding((LinearLayout) rootView, textView1, inputView1,
          inputView2, textView2, titleBar);
    }
    // For example, if only the title bar is missing, the first four checks pass and the message
    // names the fifth id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
