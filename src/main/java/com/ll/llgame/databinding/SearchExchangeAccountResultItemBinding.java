/*
 * Wraps an inflated search_exchange_account_result_item layout. It holds the LinearLayout root
 * plus the sort title and the RecyclerView found under it. inflate builds the view tree and hands
 * it to bind. bind looks up each required child by id and either returns a binding holding all of
 * them or throws, naming the first id it could not find.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;
import com.ll.llgame.module.main.view.widget.ExchangeSortTitle;

public final class SearchExchangeAccountResultItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ExchangeSortTitle sortTitle;

  @NonNull
  public final RecyclerView topRecyclerView;

  public SearchExchangeAccountResultItemBinding(@NonNull LinearLayout rootView,
      @NonNull ExchangeSortTitle sortTitle, @NonNull RecyclerView topRecyclerView) {
    this.rootView = rootView;
    this.sortTitle = sortTitle;
    this.topRecyclerView = topRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchExchangeAccountResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, while a non-null parent still
    // supplies layout params. Attaching is done by hand below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.search_exchange_account_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchExchangeAccountResultItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing id. With
    // sortTitle present but top_recyclerView absent, the message names top_recyclerView.
    missingId: {
      id = R.id.sortTitle;
      ExchangeSortTitle sortTitle = rootView.findViewById(id);
      if (sortTitle == null) {
        break missingId;
      }

      id = R.id.top_recyclerView;
      RecyclerView topRecyclerView = rootView.findViewById(id);
      if (topRecyclerView == null) {
        break missingId;
      }

      return new SearchExchangeAccountResultItemBinding((LinearLayout) rootView, sortTitle,
          topRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
