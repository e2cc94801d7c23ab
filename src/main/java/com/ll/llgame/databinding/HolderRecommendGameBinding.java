package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ll.llgame.R;

/** View binding of layout holder_recommend_game. */
public final class HolderRecommendGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGameCardIndicator;

  @NonNull
  public final ViewPager2 vpGameList;

  private HolderRecommendGameBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGameCardIndicator, @NonNull ViewPager2 vpGameList) {
    this.rootView = rootView;
    this.llGameCardIndicator = llGameCardIndicator;
    this.vpGameList = vpGameList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderRecommendGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderRecommendGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_recommend_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderRecommendGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_game_card_indicator;
      LinearLayout llGameCardIndicator = rootView.findViewById(id);
      if (llGameCardIndicator == null) {
        break missingId;
      }
      id = R.id.vp_game_list;
      ViewPager2 vpGameList = rootView.findViewById(id);
      if (vpGameList == null) {
        break missingId;
      }
      return new HolderRecommendGameBinding((LinearLayout) rootView, llGameCardIndicator, vpGameList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
