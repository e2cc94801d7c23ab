/*
 * Inflates the find_game_widget_game_list_item layout, or wraps an existing copy, and exposes its
 * views as final fields on a ConstraintLayout root. The root's views include a FlowLayout, a
 * DiscountLabelView and a CommonImageView from other modules, plus several text views. bind checks
 * seven ids in order and throws with the name of the first one that is missing. If none are
 * missing, it passes the views to the constructor together with the root, which it supplies a
 * second time.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.FlowLayout;
import com.ll.llgame.R;
import com.ll.llgame.module.common.view.widget.DiscountLabelView;

public final class FindGameWidgetGameListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FlowLayout flowLayout;

  /**
   * discountLabelView is the custom widget found under R.id.discountLabelView; bind only checks
   * that it exists and has this type.
   */
  @NonNull
  public final DiscountLabelView discountLabelView;

  /**
   * commonImageView holds the view found under R.id.imageView.
   */
  @NonNull
  public final CommonImageView commonImageView;

  /**
   * textView1, textView2 and textView3 come from R.id.find_game_text_1 to find_game_text_3.
   * linearLayout comes from R.id.find_game_layout.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * rootLayout receives from bind the same object as rootView.
   */
  public FindGameWidgetGameListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowLayout flowLayout, @NonNull DiscountLabelView discountLabelView,
      @NonNull CommonImageView commonImageView, @NonNull TextView textView1,
      @NonNull LinearLayout linearLayout, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.discountLabelView = discountLabelView;
    this.commonImageView = commonImageView;
    this.textView1 = textView1;
    this.linearLayout = linearLayout;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindGameWidgetGameListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters while the root stays detached. A true attachToParent
    // requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.find_game_widget_game_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindGameWidgetGameListItemBinding bind(@NonNull View rootView) {
    // The id of the first required view that is missing is reported.
    int id;
    missingId: {
      // id is set before each lookup, so a break reports the first missing id. For example, a
      // layout without flowLayout fails on that id even if other ids are missing too.
      id = R.id.flowLayout;
      FlowLayout flowLayout = rootView.findViewById(id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.discountLabelView;
      DiscountLabelView discountLabelView = rootView.findViewById(id);
      if (discountLabelView == null) {
        break missingId;
      }

      id = R.id.imageView;
      CommonImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.find_game_text_1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.find_game_layout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.find_game_text_2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.find_game_text_3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      // rootLayout is not looked up by id; it is the root itself. Its absence can therefore never
      // trigger the missing-view exception. The cast throws ClassCastException if the root is not
      // a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // rootView and rootLayout refer to the same view object.
      return new FindGameWidgetGameListItemBinding((ConstraintLayout) rootView, flowLayout,
          discountLabelView, imageView, textView1, linearLayout, textView2, textView3, rootLayout);
    }
    // getResourceName renders the failing id as its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
