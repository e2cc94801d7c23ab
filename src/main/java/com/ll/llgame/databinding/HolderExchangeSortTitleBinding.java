/*
 * Builds the sort header with four column text views, either by inflating the layout itself
 * through inflate or by binding an existing root through bind. inflate always ends in bind, so
 * both paths share the same missing-view check. The fields keep sort-style names but are filled
 * from ids named by column position.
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

import com.ll.llgame.R;

public final class HolderExchangeSortTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView defaultSort;

  @NonNull
  public final TextView serviceSort;

  @NonNull
  public final TextView daysSort;

  @NonNull
  public final TextView priceSort;

  public HolderExchangeSortTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView defaultSort, @NonNull TextView serviceSort,
      @NonNull TextView daysSort, @NonNull TextView priceSort) {
    this.rootView = rootView;
    this.defaultSort = defaultSort;
    this.serviceSort = serviceSort;
    this.daysSort = daysSort;
    this.priceSort = priceSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, because the true branch calls
   * parent.addView.
   */
  @NonNull
  public static HolderExchangeSortTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with parent passed but attachToParent false. The parent supplies
    // layout params, and the returned view is the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.holder_exchange_sort_title, parent, false);
    if (attachToParent) {
      // The view is attached here with addView, so the root passed to bind is always the inflated
      // view and not the parent.
      parent.addView(root);
    }
    // A layout that lacks any of the four column ids fails here with the NullPointerException from
    // bind.
    return bind(root);
  }

  @NonNull
  public static HolderExchangeSortTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The mapping is positional: firstColumnText feeds defaultSort, and second, third and fourth
      // feed serviceSort, daysSort and priceSort. Reordering the columns in the layout changes
      // which field points where.
      id = R.id.firstColumnText;
      TextView defaultSort = rootView.findViewById(id);
      if (defaultSort == null) {
        break missingId;
      }

      id = R.id.secondColumnText;
      TextView serviceSort = rootView.findViewById(id);
      if (serviceSort == null) {
        break missingId;
      }

      id = R.id.thirdColumnText;
      TextView daysSort = rootView.findViewById(id);
      if (daysSort == null) {
        break missingId;
      }

      id = R.id.fourthColumnText;
      TextView priceSort = rootView.findViewById(id);
      if (priceSort == null) {
        break missingId;
      }

      return new HolderExchangeSortTitleBinding((LinearLayout) rootView, defaultSort,
          serviceSort, daysSort, priceSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
