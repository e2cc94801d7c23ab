/*
 * Binds a ConstraintLayout row with a CommonImageView, a FlowLayout and a TextView. bind looks the
 * three children up in that order and throws a NullPointerException naming the first missing id,
 * so a returned binding always has all three. No inflate method exists, so callers inflate the row
 * themselves and then call bind, or use the public constructor.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.FlowLayout;

public final class HolderSearchSmallGameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonImageView imageView;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final TextView textView;

  public HolderSearchSmallGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonImageView imageView, @NonNull FlowLayout flowLayout,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.flowLayout = flowLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSearchSmallGameBinding bind(@NonNull View rootView) {
    // Checked first, so when the image is missing the error names its id even if the later
    // children are also absent.
    CommonImageView imageView = (CommonImageView) rootView.findViewById(2131231331);
    if (imageView == null) {
      String missingId = rootView.getResources().getResourceName(2131231331);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The expected class is the FlowLayout imported from com.veltevio.basic_lib.widget; a view of
    // another class with this id fails the cast.
    FlowLayout flowLayout = (FlowLayout) rootView.findViewById(2131231498);
    if (flowLayout == null) {
      String missingId = rootView.getResources().getResourceName(2131231498);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Checked last. The NullPointerException from this check means the image and flow layout were
    // both found.
    TextView textView = (TextView) rootView.findViewById(2131233348);
    if (textView == null) {
      String missingId = rootView.getResources().getResourceName(2131233348);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only with all three children non-null. A root of any class other than
    // ConstraintLayout makes the cast throw.
    return new HolderSearchSmallGameBinding((ConstraintLayout) rootView, imageView, flowLayout,
        textView);
  }
}
