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

/**
 * Typed handles to the four column headers of the exchange sort title.
 */
public final class HolderExchangeSortTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView firstColumnText;

  @NonNull
  public final TextView secondColumnText;

  @NonNull
  public final TextView thirdColumnText;

  @NonNull
  public final TextView fourthColumnText;

  public HolderExchangeSortTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstColumnText, @NonNull TextView secondColumnText,
      @NonNull TextView thirdColumnText, @NonNull TextView fourthColumnText) {
    this.rootView = rootView;
    this.firstColumnText = firstColumnText;
    this.secondColumnText = secondColumnText;
    this.thirdColumnText = thirdColumnText;
    this.fourthColumnText = fourthColumnText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates holder_exchange_sort_title with attachToRoot false, so a given parent only supplies
   * layout params. The view is added to parent only when attachToParent is true.
   */
  @NonNull
  public static HolderExchangeSortTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_exchange_sort_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout lacking a column id throws with the root already
    // attached.
    return bind(root);
  }

  @NonNull
  public static HolderExchangeSortTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Columns are checked first to fourth, and the first absent one is named.
      id = R.id.firstColumnText;
      TextView firstColumnText = rootView.findViewById(id);
      if (firstColumnText == null) {
        break missingId;
      }

      id = R.id.secondColumnText;
      TextView secondColumnText = rootView.findViewById(id);
      if (secondColumnText == null) {
        break missingId;
      }

      id = R.id.thirdColumnText;
      TextView thirdColumnText = rootView.findViewById(id);
      if (thirdColumnText == null) {
        break missingId;
      }

      id = R.id.fourthColumnText;
      TextView fourthColumnText = rootView.findViewById(id);
      if (fourthColumnText == null) {
        break missingId;
      }

      return new HolderExchangeSortTitleBinding((LinearLayout) rootView, firstColumnText,
          secondColumnText, thirdColumnText, fourthColumnText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
