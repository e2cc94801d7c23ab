/*
 * Wraps an inflated layout whose root is a LinearLayout holding one RecyclerView, giving typed
 * access to both. inflate builds the view tree and hands it to bind, which looks the list up by id
 * and either returns the binding or throws a NullPointerException naming the id that was not
 * found.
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

public final class FragmentMineGameListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentMineGameListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while a non-null parent still
    // supplies the layout params; attaching happens only through addView, and only when
    // attachToParent asks for it.
    View root = inflater.inflate(2131427515, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineGameListBinding bind(@NonNull View rootView) {
    // On a missing view, the exception names the id looked up last.
    int id;
    // Breaking out of this labelled block skips the return, so control reaches the throw below
    // only when a lookup returned null.
    missingId: {
      id = 2131232114;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentMineGameListBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
