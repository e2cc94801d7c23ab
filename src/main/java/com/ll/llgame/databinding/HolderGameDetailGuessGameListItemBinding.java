/*
 * Binds the views of the holder_game_detail_guess_game_list_item layout, whose root is itself the
 * LinearLayout list container. inflate builds the layout and defers to bind. bind casts the root,
 * looks up five required children in order and throws at the first missing one; otherwise it
 * builds the binding with the root passed twice.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.DialogModuleTitle;

public final class HolderGameDetailGuessGameListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFirstColumn;

  @NonNull
  public final LinearLayout llSecondColumn;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final DialogModuleTitle titleView;

  // listLayout is the root view again and is not kept
  public HolderGameDetailGuessGameListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout listLayout, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout innerLayout, @NonNull DialogModuleTitle titleView, @NonNull LinearLayout llFirstColumn, @NonNull LinearLayout llSecondColumn) {
    this.rootView = rootView;
    this.llFirstColumn = llFirstColumn;
    this.llSecondColumn = llSecondColumn;
    this.contentLayout = contentLayout;
    this.innerLayout = innerLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGameDetailGuessGameListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false, and adding the view only when asked, keeps a single path
    // that always ends in bind.
    View root = inflater.inflate(R.layout.holder_game_detail_guess_game_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderGameDetailGuessGameListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of the wrong type fails with
      // ClassCastException before any missing child is reported. The same object later fills both
      // the rootView and listLayout parameters.
      LinearLayout listLayout = (LinearLayout) rootView;

      id = 2131232003;
      LinearLayout contentLayout = rootView.findViewById(2131232003);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131232027;
      LinearLayout innerLayout = rootView.findViewById(2131232027);
      if (innerLayout == null) {
        break missingId;
      }

      id = 2131232839;
      DialogModuleTitle titleView = rootView.findViewById(2131232839);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.ll_first_column;
      LinearLayout llFirstColumn = rootView.findViewById(id);
      if (llFirstColumn == null) {
        break missingId;
      }

      id = R.id.ll_second_column;
      LinearLayout llSecondColumn = rootView.findViewById(id);
      if (llSecondColumn == null) {
        break missingId;
      }

      // Both root arguments are the same LinearLayout, so the binding's rootView and the
      // constructor's listLayout never differ.
      return new HolderGameDetailGuessGameListItemBinding(listLayout, listLayout,
          contentLayout, innerLayout, titleView, llFirstColumn, llSecondColumn);
    }
    // id still holds the value set just before the failed lookup, so the exception names the first
    // absent view rather than all of them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
