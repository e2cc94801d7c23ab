/*
 * Binds the activity_order_form_detail layout, whose FrameLayout root holds a bottom bar, a
 * DownloadProgressBar, a RecyclerView list, a title bar, several TextViews and a BuyAccountButton.
 * The inflate overloads create the tree and pass its root to bind. bind looks up all nine children
 * by ID in a fixed order, and each one is required. Success yields a binding whose final fields
 * and getRoot all refer to that tree; failure throws a NullPointerException naming the first
 * missing view.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;
import com.ll.llgame.module.exchange.view.widget.BuyAccountButton;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.download.DownloadProgressBar;

public final class ActivityOrderFormDetailBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout-rooted bindings, this root is a FrameLayout, and getRoot returns that
   * type.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final DownloadProgressBar downloadBtn;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final GPGameTitleBar titlebar;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final LinearLayout tvCollectLayout;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final BuyAccountButton tvPay;

  @NonNull
  public final TextView tvSellTitle;

  public ActivityOrderFormDetailBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull DownloadProgressBar downloadBtn,
      @NonNull RecyclerView list, @NonNull GPGameTitleBar titlebar,
      @NonNull TextView tvCancelOrder, @NonNull LinearLayout tvCollectLayout,
      @NonNull TextView tvConfirm, @NonNull BuyAccountButton tvPay, @NonNull TextView tvSellTitle) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.downloadBtn = downloadBtn;
    this.list = list;
    this.titlebar = titlebar;
    this.tvCancelOrder = tvCancelOrder;
    this.tvCollectLayout = tvCollectLayout;
    this.tvConfirm = tvConfirm;
    this.tvPay = tvPay;
    this.tvSellTitle = tvSellTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivityOrderFormDetailBinding bind(@NonNull View rootView) {
    // i ends up holding the ID of the first view that findViewById could not find. For example, if
    // everything through tvConfirm is present but tvPay is absent, the chain stops there,
    // tvSellTitle is never searched, and i holds tvPay's ID.
    int i;
    i = 2131232346;
    LinearLayout bottomView = (LinearLayout) rootView.findViewById(i);
    if (bottomView != null) {
      i = 2131232347;
      DownloadProgressBar downloadBtn = (DownloadProgressBar) rootView.findViewById(i);
      if (downloadBtn != null) {
        i = 2131232348;
        RecyclerView list = (RecyclerView) rootView.findViewById(i);
        if (list != null) {
          i = 2131232349;
          GPGameTitleBar titlebar = (GPGameTitleBar) rootView.findViewById(i);
          if (titlebar != null) {
            i = 2131232350;
            TextView tvCancelOrder = (TextView) rootView.findViewById(i);
            if (tvCancelOrder != null) {
              i = 2131232351;
              LinearLayout tvCollectLayout = (LinearLayout) rootView.findViewById(i);
              if (tvCollectLayout != null) {
                i = 2131232352;
                TextView tvConfirm = (TextView) rootView.findViewById(i);
                if (tvConfirm != null) {
                  i = 2131232976;
                  // A view with this ID but a class other than BuyAccountButton fails the cast
                  // with ClassCastException, rather than counting as missing.
                  BuyAccountButton tvPay = (BuyAccountButton) rootView.findViewById(i);
                  if (tvPay != null) {
                    i = 2131232977;
                    TextView tvSellTitle = (TextView) rootView.findViewById(i);
                    if (tvSellTitle != null) {
                      // The root is cast to FrameLayout, so binding a tree with a different root
                      // type throws ClassCastException here.
                      return new ActivityOrderFormDetailBinding((FrameLayout) rootView, bottomView,
                          downloadBtn, list, titlebar, tvCancelOrder, tvCollectLayout, tvConfirm,
                          tvPay, tvSellTitle);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName converts the ID in i into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityOrderFormDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderFormDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the FrameLayout root itself, which bind requires for the
    // cast and the lookups.
    View root = inflater.inflate(R.layout.activity_order_form_detail, parent, false);
    // Only this branch uses parent directly, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
