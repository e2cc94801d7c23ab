/*
 * Binds a layout with a FrameLayout root that holds a coordinator container, an app bar, a title
 * bar, a list and a RechargeWelfareWidget. Both inflate overloads finish in bind. bind looks up
 * five children in order, stops at the first one that returns null, and reports its resource name
 * in a NullPointerException. Otherwise it casts the root and builds the binding.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.ll.llgame.module.recharge_welfare.view.RechargeWelfareWidget;
import com.ll.llgame.view.widget.GPGameTitleBar;

public final class ActivityRechargeWelfareBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CoordinatorLayout contentContainer;

  @NonNull
  public final RechargeWelfareWidget rechargeWelfare;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final GPGameTitleBar titleBar;

  // appBarLayout is checked on bind but not kept
  public ActivityRechargeWelfareBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout contentContainer,
      @NonNull GPGameTitleBar titleBar, @NonNull RecyclerView recyclerView,
      @NonNull RechargeWelfareWidget rechargeWelfare) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.rechargeWelfare = rechargeWelfare;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and gets no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true; attaching is done by hand below.
    View root = inflater.inflate(2131427426, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeWelfareBinding bind(@NonNull View rootView) {
    // Tracks the id of the latest lookup so the error after an early break names the missing view.
    int id;
    missingId: {
      // Looked up first though it is not kept, so a layout lacking this view fails to bind even
      // though no field would hold it.
      id = 2131231040;
      AppBarLayout appBarLayout = rootView.findViewById(2131231040);
      if (appBarLayout == null) {
        break missingId;
      }

      id = 2131231134;
      CoordinatorLayout contentContainer = rootView.findViewById(2131231134);
      if (contentContainer == null) {
        break missingId;
      }

      id = 2131232478;
      GPGameTitleBar titleBar = rootView.findViewById(2131232478);
      if (titleBar == null) {
        break missingId;
      }

      id = 2131232606;
      RecyclerView recyclerView = rootView.findViewById(2131232606);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131233134;
      RechargeWelfareWidget rechargeWelfare = rootView.findViewById(2131233134);
      if (rechargeWelfare == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root other than FrameLayout throws ClassCastException
      // only after all five lookups have passed.
      return new ActivityRechargeWelfareBinding((FrameLayout) rootView, appBarLayout,
          contentContainer, titleBar, recyclerView, rechargeWelfare);
    }
    // Turns the id into its package:type/entry name for the message; Resources.NotFoundException
    // is thrown instead if the id is not a resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
