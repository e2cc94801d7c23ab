/*
 * Binds a LinearLayout row that holds one CommonImageView and one TextView. There is no inflate
 * method, so an instance comes from bind on an inflated row or from the public constructor. bind
 * checks each child in turn and throws a NullPointerException naming the first absent id.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;

public final class HolderSearchQqMinGameItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonImageView imageView;

  @NonNull
  public final TextView textView;

  public HolderSearchQqMinGameItemBinding(@NonNull LinearLayout rootView,
      @NonNull CommonImageView imageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSearchQqMinGameItemBinding bind(@NonNull View rootView) {
    // The image is checked first, so when both children are missing the error names the image's
    // id.
    CommonImageView imageView = (CommonImageView) rootView.findViewById(2131231156);
    if (imageView == null) {
      String missingId = rootView.getResources().getResourceName(2131231156);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView textView = (TextView) rootView.findViewById(2131233352);
    if (textView == null) {
      String missingId = rootView.getResources().getResourceName(2131233352);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Both children are non-null here. The root must still be a LinearLayout or the cast throws.
    return new HolderSearchQqMinGameItemBinding((LinearLayout) rootView, imageView, textView);
  }
}
