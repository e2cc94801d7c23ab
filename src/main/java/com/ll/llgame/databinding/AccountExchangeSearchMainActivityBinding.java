package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.ll.llgame.module.search.view.widget.SearchExchangeAccountResultItem;
import com.ll.llgame.module.search.view.widget.SearchTopView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;

/** View binding of layout account_exchange_search_main_activity (fields named as its users read them). */
public final class AccountExchangeSearchMainActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SearchTopView searchTopView;

  @NonNull
  public final RecyclerView hotWordRecyclerView;

  @NonNull
  public final SearchExchangeAccountResultItem sortTitle;

  private AccountExchangeSearchMainActivityBinding(@NonNull LinearLayout rootView, @NonNull SearchTopView searchTopView, @NonNull RecyclerView hotWordRecyclerView, @NonNull SearchExchangeAccountResultItem sortTitle) {
    this.rootView = rootView;
    this.searchTopView = searchTopView;
    this.hotWordRecyclerView = hotWordRecyclerView;
    this.sortTitle = sortTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountExchangeSearchMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountExchangeSearchMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.account_exchange_search_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountExchangeSearchMainActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.search_top_view;
      SearchTopView searchTopView = rootView.findViewById(id);
      if (searchTopView == null) {
        break missingId;
      }
      id = R.id.hot_word_recycler_view;
      RecyclerView hotWordRecyclerView = rootView.findViewById(id);
      if (hotWordRecyclerView == null) {
        break missingId;
      }
      id = R.id.sort_title;
      SearchExchangeAccountResultItem sortTitle = rootView.findViewById(id);
      if (sortTitle == null) {
        break missingId;
      }
      return new AccountExchangeSearchMainActivityBinding((LinearLayout) rootView, searchTopView, hotWordRecyclerView, sortTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
