/*
 * Binds a layout with a RelativeLayout root. The root holds four LeftTipInputView inputs, an
 * EditText, five text views, an image view, a FlowLayout, a ScrollView and a title bar. Both
 * inflate overloads end in bind, which looks up fourteen children in order, stops at the first
 * null one and throws NullPointerException with its resource name. On success bind casts the root
 * and passes every looked-up view to the constructor.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.FlowLayout;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.LeftTipInputView;

public final class ActivityReportDiscountBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The four LeftTipInputView fields share a type, so only argument position in bind's constructor
   * call ties each to its id; swapping two compiles and binds the wrong views.
   */
  @NonNull
  public final LeftTipInputView firstLeftInputView;

  @NonNull
  public final TextView firstTitleTv;

  @NonNull
  public final TextView introduceTv;

  @NonNull
  public final EditText introductionEdt;

  @NonNull
  public final TextView otherAccountRebateTv;

  @NonNull
  public final TextView recentRechargeTv;

  @NonNull
  public final LeftTipInputView secondLeftInputView;

  @NonNull
  public final CommonImageView showImageView;

  @NonNull
  public final LeftTipInputView thirdLeftInputView;

  @NonNull
  public final LeftTipInputView thirdLeftInputView2;

  @NonNull
  public final GPGameTitleBar titleBar2;

  @NonNull
  public final TextView uploadTv;

  /**
   * A FlowLayout, not a TextView, despite the name.
   */
  @NonNull
  public final FlowLayout uploadTvGroup;

  // titleBar1 is checked on bind but not kept
  public ActivityReportDiscountBinding(@NonNull RelativeLayout rootView,
      @NonNull LeftTipInputView firstLeftInputView, @NonNull TextView firstTitleTv,
      @NonNull TextView introduceTv, @NonNull EditText introductionEdt,
      @NonNull TextView otherAccountRebateTv, @NonNull TextView recentRechargeTv,
      @NonNull LeftTipInputView secondLeftInputView, @NonNull CommonImageView showImageView,
      @NonNull LeftTipInputView thirdLeftInputView, @NonNull LeftTipInputView thirdLeftInputView2,
      @NonNull ScrollView titleBar1, @NonNull GPGameTitleBar titleBar2, @NonNull TextView uploadTv,
      @NonNull FlowLayout uploadTvGroup) {
    // Stores references without checking them; presence is checked only in bind.
    this.rootView = rootView;
    this.firstLeftInputView = firstLeftInputView;
    this.firstTitleTv = firstTitleTv;
    this.introduceTv = introduceTv;
    this.introductionEdt = introductionEdt;
    this.otherAccountRebateTv = otherAccountRebateTv;
    this.recentRechargeTv = recentRechargeTv;
    this.secondLeftInputView = secondLeftInputView;
    this.showImageView = showImageView;
    this.thirdLeftInputView = thirdLeftInputView;
    this.thirdLeftInputView2 = thirdLeftInputView2;
    this.titleBar2 = titleBar2;
    this.uploadTv = uploadTv;
    this.uploadTvGroup = uploadTvGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent LayoutParams apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; parent only shapes the root's LayoutParams, and attaching is
    // done by hand below.
    View root = inflater.inflate(2131427429, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportDiscountBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after an early break it names the view that was absent.
    int id;
    missingId: {
      // Lookups run in constructor order; with two views missing, only the earlier one in this
      // sequence is reported.
      id = 2131232545;
      LeftTipInputView firstLeftInputView = rootView.findViewById(2131232545);
      if (firstLeftInputView == null) {
        break missingId;
      }

      id = 2131232546;
      TextView firstTitleTv = rootView.findViewById(2131232546);
      if (firstTitleTv == null) {
        break missingId;
      }

      id = 2131232547;
      TextView introduceTv = rootView.findViewById(2131232547);
      if (introduceTv == null) {
        break missingId;
      }

      id = 2131232548;
      EditText introductionEdt = rootView.findViewById(2131232548);
      if (introductionEdt == null) {
        break missingId;
      }

      id = 2131232549;
      TextView otherAccountRebateTv = rootView.findViewById(2131232549);
      if (otherAccountRebateTv == null) {
        break missingId;
      }

      id = 2131232550;
      TextView recentRechargeTv = rootView.findViewById(2131232550);
      if (recentRechargeTv == null) {
        break missingId;
      }

      id = 2131232551;
      LeftTipInputView secondLeftInputView = rootView.findViewById(2131232551);
      if (secondLeftInputView == null) {
        break missingId;
      }

      id = 2131232552;
      CommonImageView showImageView = rootView.findViewById(2131232552);
      if (showImageView == null) {
        break missingId;
      }

      id = 2131232553;
      LeftTipInputView thirdLeftInputView = rootView.findViewById(2131232553);
      if (thirdLeftInputView == null) {
        break missingId;
      }

      id = 2131232554;
      LeftTipInputView thirdLeftInputView2 = rootView.findViewById(2131232554);
      if (thirdLeftInputView2 == null) {
        break missingId;
      }

      // The layout must contain this ScrollView, since its absence still aborts bind.
      id = 2131232555;
      ScrollView titleBar1 = rootView.findViewById(2131232555);
      if (titleBar1 == null) {
        break missingId;
      }

      id = 2131232556;
      GPGameTitleBar titleBar2 = rootView.findViewById(2131232556);
      if (titleBar2 == null) {
        break missingId;
      }

      id = 2131232557;
      TextView uploadTv = rootView.findViewById(2131232557);
      if (uploadTv == null) {
        break missingId;
      }

      id = 2131232558;
      FlowLayout uploadTvGroup = rootView.findViewById(2131232558);
      if (uploadTvGroup == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a non-RelativeLayout root throws
      // ClassCastException only after all fourteen lookups pass.
      return new ActivityReportDiscountBinding((RelativeLayout) rootView, firstLeftInputView,
          firstTitleTv, introduceTv, introductionEdt, otherAccountRebateTv, recentRechargeTv,
          secondLeftInputView, showImageView, thirdLeftInputView, thirdLeftInputView2, titleBar1,
          titleBar2, uploadTv, uploadTvGroup);
    }
    // getResourceName gives the package:type/entry name for the message, or throws
    // Resources.NotFoundException if the id is not a resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
