/*
 * Binds the rebate-gift layout, whose root is a LinearLayout, to three required text views for a
 * package name, a tip and a time. It offers a one-argument inflate next to the three-argument one.
 * Both overloads end in bind, which looks the children up in order and throws a
 * NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBindings;

import com.ll.llgame.R;

/**
 * {@link ViewBinding} for {@code layout/view_rebate_gift}.
 */
public final class ViewRebateGiftBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvPackageTip;

  @NonNull
  public final TextView tvTime;

  /**
   * The three TextView parameters share one type, so the order of arguments in bind is all that
   * matches each view to its field.
   */
  public ViewRebateGiftBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPackageName,
      @NonNull TextView tvPackageTip, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvPackageName = tvPackageName;
    this.tvPackageTip = tvPackageTip;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach. Without a parent, the root's layout_ attributes
   * from the XML are not turned into LayoutParams, so whoever adds the view later must supply
   * them.
   */
  @NonNull
  public static ViewRebateGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRebateGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here returns the layout's own root. When attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_rebate_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRebateGiftBinding bind(@NonNull View rootView) {
    // Every child is required; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_package_name;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tv_package_tip;
      TextView tvPackageTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageTip == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; otherwise a
      // ClassCastException follows the three lookups.
      return new ViewRebateGiftBinding((LinearLayout) rootView, tvPackageName, tvPackageTip,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
