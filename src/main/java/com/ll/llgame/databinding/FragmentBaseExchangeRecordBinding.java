/*
 * Gives typed access to one inflated layout: a root LinearLayout plus two TextViews, an inner
 * LinearLayout and a RecyclerView found under it. inflate builds the tree and passes its root to
 * bind. bind looks up each child by ID in a fixed order and either returns a complete binding or
 * throws naming the first ID it could not find.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentBaseExchangeRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView null_view_tips_text_tv;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentBaseExchangeRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView header, @NonNull LinearLayout layout,
      @NonNull TextView null_view_tips_text_tv, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.header = header;
    this.layout = layout;
    this.null_view_tips_text_tv = null_view_tips_text_tv;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseExchangeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than parent, so
    // bind gets the right view while parent still supplies layout params. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(2131427493, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseExchangeRecordBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported.
    int id;
    // A break out of this labeled block skips the return and lands on the throw, with id still
    // holding the ID whose lookup just failed.
    missingId: {
      id = 2131231409;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = 2131231410;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = 2131231411;
      TextView nullViewTipsTextTv = rootView.findViewById(id);
      if (nullViewTipsTextTv == null) {
        break missingId;
      }

      id = 2131231471;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentBaseExchangeRecordBinding((LinearLayout) rootView, header, layout,
          nullViewTipsTextTv, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
