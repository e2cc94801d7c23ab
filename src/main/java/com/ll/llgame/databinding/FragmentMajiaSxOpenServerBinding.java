package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the icon and game list of the open-server layout.
 */
public final class FragmentMajiaSxOpenServerBinding implements ViewBinding {

  @NonNull public final LinearLayout rootView;

  @NonNull public final ImageView icon;

  @NonNull public final RecyclerView rvGame;

  /**
   * llGameBoard is required by bind but not kept.
   */
  public FragmentMajiaSxOpenServerBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView icon,
      @NonNull LinearLayout llGameBoard,
      @NonNull RecyclerView rvGame) {
    this.rootView = rootView;
    this.icon = icon;
    this.rvGame = rvGame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMajiaSxOpenServerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMajiaSxOpenServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131427513, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMajiaSxOpenServerBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups must all succeed. The first failure is reported by resource name.
    missingId: {
      id = 2131231923;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = 2131232022;
      LinearLayout llGameBoard = rootView.findViewById(id);
      if (llGameBoard == null) {
        break missingId;
      }

      id = 2131232602;
      RecyclerView rvGame = rootView.findViewById(id);
      if (rvGame == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentMajiaSxOpenServerBinding((LinearLayout) rootView, icon, llGameBoard,
          rvGame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
