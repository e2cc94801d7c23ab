/*
 * Binds the test_game_app_info_view layout, whose ConstraintLayout root holds an icon, a name, a
 * discount label and a tag-size row with title and value texts. inflate builds the tree without
 * attaching it and passes it to bind. bind checks seven ids in order and throws a
 * NullPointerException naming the first one absent. topParentLayout is not looked up; bind passes
 * the root itself, so a binding made by bind has rootView and topParentLayout pointing at the same
 * object.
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

public final class TestGameAppInfoViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DiscountLabelView discountLabel;

  @NonNull
  public final CommonImageView iconView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final LinearLayout tagSizeLayout;

  @NonNull
  public final TextView tagSizeTitleView;

  @NonNull
  public final TextView tagSizeValueView;

  /**
   * When built by bind this is the same ConstraintLayout as rootView, not a separate child, so
   * changes made through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout topParentLayout;

  public TestGameAppInfoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowLayout flowLayout,
      @NonNull DiscountLabelView discountLabel, @NonNull CommonImageView iconView,
      @NonNull TextView nameView, @NonNull LinearLayout tagSizeLayout,
      @NonNull TextView tagSizeTitleView, @NonNull TextView tagSizeValueView,
      @NonNull ConstraintLayout topParentLayout) {
    this.rootView = rootView;
    this.discountLabel = discountLabel;
    this.iconView = iconView;
    this.nameView = nameView;
    this.tagSizeLayout = tagSizeLayout;
    this.tagSizeTitleView = tagSizeTitleView;
    this.tagSizeValueView = tagSizeValueView;
    this.topParentLayout = topParentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestGameAppInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here. A non-null parent only supplies layout params,
    // and the optional addView below does the attaching, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.test_game_app_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestGameAppInfoViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id is an R.id constant, not a raw number. bind throws unless a FlowLayout with
      // exactly this id exists under the root. The constant always names a resource, so
      // getResourceName below can report it.
      id = R.id.flow_layout;
      FlowLayout flowLayout = rootView.findViewById(id);
      if (flowLayout == null) {
        break missingId;
      }

      // The flow_layout check above runs first. A layout lacking both that view and discount_label
      // therefore reports flow_layout, and discount_label is never searched.
      id = R.id.discount_label;
      DiscountLabelView discountLabel = rootView.findViewById(id);
      if (discountLabel == null) {
        break missingId;
      }

      id = R.id.icon_view;
      CommonImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.tag_size_layout;
      LinearLayout tagSizeLayout = rootView.findViewById(id);
      if (tagSizeLayout == null) {
        break missingId;
      }

      id = R.id.tag_size_title_view;
      TextView tagSizeTitleView = rootView.findViewById(id);
      if (tagSizeTitleView == null) {
        break missingId;
      }

      id = R.id.tag_size_value_view;
      TextView tagSizeValueView = rootView.findViewById(id);
      if (tagSizeValueView == null) {
        break missingId;
      }

      // No id lookup is done here; the root is reused. The cast throws ClassCastException if the
      // inflated root is not a ConstraintLayout.
      ConstraintLayout topParentLayout = (ConstraintLayout) rootView;

      return new TestGameAppInfoViewBinding((ConstraintLayout) rootView, flowLayout, discountLabel,
          iconView, nameView, tagSizeLayout, tagSizeTitleView, tagSizeValueView, topParentLayout);
    }
    // getResourceName turns the failing id into its full resource name of the form
    // package:id/entry. The message then ends in that name, for example id/name_view when the name
    // text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
