/*
 * Binds the account commit success screen's title bar, four text views and one image view to final
 * fields. inflate creates the layout from a literal resource ID and hands the root to bind. bind
 * looks each child up by literal ID in a fixed order and returns a binding only when all are
 * found. Otherwise the resource name of the first missing ID goes into a NullPointerException.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.view.widget.GPGameTitleBar;

public final class ActivityAccountCommitSuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GPGameTitleBar titleBar;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ImageView imageView;

  /**
   * Public, so instances can also be made outside bind. Arguments are positional, and the text
   * views arrive in the order 1, 3, 4, 2, matching the lookup order in bind; swapping two of them
   * would bind the wrong views with no error.
   */
  public ActivityAccountCommitSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull GPGameTitleBar titleBar, @NonNull TextView textView1,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView2,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.textView1 = textView1;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView2 = textView2;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountCommitSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountCommitSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal layout ID must equal the ID generated for this layout in the same build. The
    // root is inflated against the parent for layout params, and it is attached only when the flag
    // asks for it.
    View root = inflater.inflate(2131427378, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountCommitSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Each literal must equal the generated ID of its view in this layout. The compiler cannot
      // check literals, so a wrong value shows up only at runtime: either as the missing-ID
      // exception, or as a ClassCastException when the generic findViewById result is assigned to
      // a mismatched type.
      id = 2131230797;
      GPGameTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = 2131230854;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131230855;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131230856;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = 2131231035;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131231406;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // rootView is cast here, after all six lookups succeeded, so a root of another type throws
      // ClassCastException instead of the missing-ID error.
      return new ActivityAccountCommitSuccessBinding((LinearLayout) rootView, titleBar,
          textView1, textView3, textView4, textView2, imageView);
    }
    // For example, if only the image view lookup fails, id still holds its literal, and the
    // message gives that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
