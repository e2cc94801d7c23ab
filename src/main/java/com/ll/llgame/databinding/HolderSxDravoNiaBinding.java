/*
 * Wraps a layout whose root is itself a RecyclerView, so the binding exposes just that one view.
 * bind does no child lookups. It rejects a null argument with a NullPointerException and otherwise
 * casts the view to RecyclerView.
 */
package com.ll.llgame.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class HolderSxDravoNiaBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  public HolderSxDravoNiaBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSxDravoNiaBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HolderSxDravoNiaBinding((RecyclerView) rootView);
  }
}
