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

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ll.llgame.view.widget.GPGameTitleBar;

/**
 * Binds a title bar, a list and a text view. The toolbar layout is also required to exist.
 */
public final class ActivityDoppelgangerListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GPGameTitleBar largePadTopBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView avatar;

  public ActivityDoppelgangerListBinding(@NonNull LinearLayout rootView,
      @NonNull GPGameTitleBar largePadTopBar, @NonNull RecyclerView recyclerView,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView avatar) {
    this.rootView = rootView;
    this.largePadTopBar = largePadTopBar;
    this.recyclerView = recyclerView;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoppelgangerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoppelgangerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the root is returned and bound. Attaching happens afterwards if asked.
    View root = inflater.inflate(2131427393, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoppelgangerListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = 2131231041;
      // The same ID is looked up as customBar in ActivityDoppelgangerPrepareBinding. Lookups are
      // limited to this root, so the two layouts do not interfere.
      GPGameTitleBar largePadTopBar = (GPGameTitleBar) rootView.findViewById(id);
      if (largePadTopBar == null) {
        break missingId;
      }

      id = 2131232596;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131232849;
      // This lookup must succeed for bind to return, even though the constructor does not store
      // it.
      CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = 2131233024;
      TextView avatar = (TextView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityDoppelgangerListBinding((LinearLayout) rootView, largePadTopBar,
          recyclerView, toolbarLayout, avatar);
    }
    // id holds the first ID in order that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
