package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the V2 small game layout. Ten child views are required; seven are kept as fields.
 */
public final class ActivitySmallGameV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  // imageView2 to imageView4 are required by the layout but not kept.
  public ActivitySmallGameV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView6,
      @NonNull TextView textView1, @NonNull ImageView imageView7, @NonNull TextView textView2,
      @NonNull TextView textView3) {
    // No validation happens here; a direct caller must pass non-null views, as bind does.
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.textView1 = textView1;
    this.imageView7 = imageView7;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmallGameV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmallGameV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false avoids adding the root twice when addView runs below.
    View root = inflater.inflate(2131427437, parent, false);
    // parent must be non-null when this is true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmallGameV2Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run in this order, and only the first missing id is reported.
    missingId: {
      id = 2131232022;
      ImageView imageView1 = (ImageView) rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = 2131232036;
      ImageView imageView2 = (ImageView) rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131232037;
      ImageView imageView3 = (ImageView) rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = 2131232038;
      ImageView imageView4 = (ImageView) rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = 2131232040;
      ImageView imageView5 = (ImageView) rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = 2131232043;
      ImageView imageView6 = (ImageView) rootView.findViewById(id);
      if (imageView6 == null) {
        break missingId;
      }

      id = 2131232044;
      // Each cast throws ClassCastException if the view with that id is of another type, for
      // example if an ImageView carries this id.
      TextView textView1 = (TextView) rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131232048;
      ImageView imageView7 = (ImageView) rootView.findViewById(id);
      if (imageView7 == null) {
        break missingId;
      }

      id = 2131233369;
      TextView textView2 = (TextView) rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131233370;
      TextView textView3 = (TextView) rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivitySmallGameV2Binding((ConstraintLayout) rootView, imageView1, imageView2,
          imageView3, imageView4, imageView5, imageView6, textView1, imageView7, textView2,
          textView3);
    }
    // id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
