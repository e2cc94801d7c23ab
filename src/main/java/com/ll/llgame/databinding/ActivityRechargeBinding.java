package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.view.widget.EditTextWithClear;
import com.ll.llgame.view.widget.GPGameTitleBar;

/**
 * rootView and secondAgreement hold the same LinearLayout object. Every field is non-null after
 * bind, and getRoot returns that shared view.
 */
public final class ActivityRechargeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditTextWithClear inputView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final LinearLayout secondAgreement;

  @NonNull
  public final TextView secondAgreement0;

  @NonNull
  public final TextView secondAgreement1;

  @NonNull
  public final NestedScrollView svContainer;

  @NonNull
  public final GPGameTitleBar titleBar;

  @NonNull
  public final TextView tvRechargeTitle1;

  @NonNull
  public final TextView tvRechargeTitle2;

  @NonNull
  public final TextView tvRechargeTitle3;

  @NonNull
  public final TextView tvRechargeTitle4;

  @NonNull
  public final TextView tvRechargeTitle5;

  @NonNull
  public final TextView tvRechargeTitle6;

  @NonNull
  public final TextView tvRechargeTitle7;

  public ActivityRechargeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycleView,
      @NonNull NestedScrollView svContainer, @NonNull TextView tvRechargeTitle1,
      @NonNull TextView tvRechargeTitle2, @NonNull TextView tvRechargeTitle3,
      @NonNull TextView tvRechargeTitle4, @NonNull TextView tvRechargeTitle5,
      @NonNull TextView tvRechargeTitle6, @NonNull TextView tvRechargeTitle7,
      @NonNull GPGameTitleBar titleBar, @NonNull EditTextWithClear inputView,
      @NonNull LinearLayout secondAgreement, @NonNull TextView secondAgreement0,
      @NonNull TextView secondAgreement1) {
    // Arguments are matched by position, and the parameter order differs from the field order. The
    // seven title TextViews share one type, so a swapped pair still compiles.
    this.rootView = rootView;
    this.inputView = inputView;
    this.recycleView = recycleView;
    this.secondAgreement = secondAgreement;
    this.secondAgreement0 = secondAgreement0;
    this.secondAgreement1 = secondAgreement1;
    this.svContainer = svContainer;
    this.titleBar = titleBar;
    this.tvRechargeTitle1 = tvRechargeTitle1;
    this.tvRechargeTitle2 = tvRechargeTitle2;
    this.tvRechargeTitle3 = tvRechargeTitle3;
    this.tvRechargeTitle4 = tvRechargeTitle4;
    this.tvRechargeTitle5 = tvRechargeTitle5;
    this.tvRechargeTitle6 = tvRechargeTitle6;
    this.tvRechargeTitle7 = tvRechargeTitle7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes from the XML are dropped until a parent
    // assigns its own parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root that bind
    // expects. A true attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(2131427425, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the exception names the first view missing in this
    // order.
    missingId: {
      id = 2131230940;
      RecyclerView recycleView = rootView.findViewById(2131230940);
      if (recycleView == null) {
        break missingId;
      }

      id = 2131230941;
      NestedScrollView svContainer = rootView.findViewById(2131230941);
      if (svContainer == null) {
        break missingId;
      }

      id = 2131230942;
      TextView tvRechargeTitle1 = rootView.findViewById(2131230942);
      if (tvRechargeTitle1 == null) {
        break missingId;
      }

      id = 2131230943;
      TextView tvRechargeTitle2 = rootView.findViewById(2131230943);
      if (tvRechargeTitle2 == null) {
        break missingId;
      }

      id = 2131230944;
      TextView tvRechargeTitle3 = rootView.findViewById(2131230944);
      if (tvRechargeTitle3 == null) {
        break missingId;
      }

      id = 2131230945;
      TextView tvRechargeTitle4 = rootView.findViewById(2131230945);
      if (tvRechargeTitle4 == null) {
        break missingId;
      }

      id = 2131230946;
      TextView tvRechargeTitle5 = rootView.findViewById(2131230946);
      if (tvRechargeTitle5 == null) {
        break missingId;
      }

      id = 2131230947;
      TextView tvRechargeTitle6 = rootView.findViewById(2131230947);
      if (tvRechargeTitle6 == null) {
        break missingId;
      }

      id = 2131230948;
      TextView tvRechargeTitle7 = rootView.findViewById(2131230948);
      if (tvRechargeTitle7 == null) {
        break missingId;
      }

      id = 2131230949;
      GPGameTitleBar titleBar = rootView.findViewById(2131230949);
      if (titleBar == null) {
        break missingId;
      }

      id = 2131231399;
      EditTextWithClear inputView = rootView.findViewById(2131231399);
      if (inputView == null) {
        break missingId;
      }

      // the root view itself is bound as secondAgreement
      LinearLayout secondAgreement = (LinearLayout) rootView;

      id = 2131232996;
      TextView secondAgreement0 = rootView.findViewById(2131232996);
      if (secondAgreement0 == null) {
        break missingId;
      }

      id = 2131232997;
      TextView secondAgreement1 = rootView.findViewById(2131232997);
      if (secondAgreement1 == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as secondAgreement. Changing the root's type in
      // the layout therefore affects both fields. The earlier cast throws ClassCastException if
      // that root is not a LinearLayout.
      return new ActivityRechargeBinding(secondAgreement, recycleView, svContainer,
          tvRechargeTitle1, tvRechargeTitle2, tvRechargeTitle3, tvRechargeTitle4, tvRechargeTitle5,
          tvRechargeTitle6, tvRechargeTitle7, titleBar, inputView, secondAgreement,
          secondAgreement0, secondAgreement1);
    }
    // The resource name replaces the numeric id in the message. A missing view is reported as
    // NullPointerException here, not on first use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
