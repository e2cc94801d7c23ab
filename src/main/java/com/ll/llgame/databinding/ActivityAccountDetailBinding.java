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

import com.ll.llgame.module.favorite.view.FavoriteBtn;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.download.DownloadProgressBar;

/**
 * View binding for a layout with a FrameLayout root. When built by bind, rootView and gnRootLayout
 * are the same object.
 */
public final class ActivityAccountDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final DownloadProgressBar downloadProgressBar;

  @NonNull
  public final FavoriteBtn favoriteBtn;

  @NonNull
  public final RecyclerView gnRecyclerView;

  @NonNull
  public final FrameLayout gnRootLayout;

  @NonNull
  public final GPGameTitleBar gnTitleBar;

  @NonNull
  public final TextView inputInfo;

  @NonNull
  public final TextView makeOrder;

  @NonNull
  public final TextView subtitle;

  /**
   * Nothing here checks that rootView and gnRootLayout match; bind passes the same view for both.
   */
  public ActivityAccountDetailBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull DownloadProgressBar downloadProgressBar,
      @NonNull FavoriteBtn favoriteBtn, @NonNull RecyclerView gnRecyclerView,
      @NonNull FrameLayout gnRootLayout, @NonNull GPGameTitleBar gnTitleBar,
      @NonNull TextView inputInfo, @NonNull TextView makeOrder, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.downloadProgressBar = downloadProgressBar;
    this.favoriteBtn = favoriteBtn;
    this.gnRecyclerView = gnRecyclerView;
    this.gnRootLayout = gnRootLayout;
    this.gnTitleBar = gnTitleBar;
    this.inputInfo = inputInfo;
    this.makeOrder = makeOrder;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate keeps attachToRoot false so bind gets the FrameLayout root. If attachToParent is
    // true and parent is null, this throws NullPointerException.
    View root = inflater.inflate(2131427379, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run in this order. If several views are missing, only the first one is named in the
    // exception.
    missingId: {
      id = 2131230801;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131230804;
      DownloadProgressBar downloadProgressBar = rootView.findViewById(id);
      if (downloadProgressBar == null) {
        break missingId;
      }

      id = 2131230805;
      FavoriteBtn favoriteBtn = rootView.findViewById(id);
      if (favoriteBtn == null) {
        break missingId;
      }

      id = 2131230821;
      RecyclerView gnRecyclerView = rootView.findViewById(id);
      if (gnRecyclerView == null) {
        break missingId;
      }

      // gnRootLayout is the root itself rather than a child lookup, so it cannot be missing. The
      // cast throws ClassCastException if the root is not a FrameLayout.
      FrameLayout gnRootLayout = (FrameLayout) rootView;

      id = 2131230824;
      GPGameTitleBar gnTitleBar = rootView.findViewById(id);
      if (gnTitleBar == null) {
        break missingId;
      }

      id = 2131232870;
      TextView inputInfo = rootView.findViewById(id);
      if (inputInfo == null) {
        break missingId;
      }

      id = 2131232871;
      TextView makeOrder = rootView.findViewById(id);
      if (makeOrder == null) {
        break missingId;
      }

      id = 2131232874;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      // The already cast root is passed for both rootView and gnRootLayout, so both fields
      // reference one view.
      return new ActivityAccountDetailBinding(gnRootLayout, bottomLayout,
          downloadProgressBar, favoriteBtn, gnRecyclerView, gnRootLayout, gnTitleBar, inputInfo,
          makeOrder, subtitle);
    }
    // id holds the value from the failed lookup when control arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
