/*
 * Looks up three required views under a LinearLayout root by named R ids, in the order rootLayout,
 * icon, recyclerView, and throws naming the first one that is missing. Only bind reaches the
 * private constructor.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;

/** View binding of layout fragment_majia_sx_open_server (fields named as its users read them). */
public final class FragmentMajiaSxOpenServerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentMajiaSxOpenServerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout, @NonNull ImageView icon, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMajiaSxOpenServerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false never reaches addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMajiaSxOpenServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own root for bind. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_majia_sx_open_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMajiaSxOpenServerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is assigned before its lookup so that, after a break, id names the view that was
      // missing.
      id = R.id.root_layout;
      LinearLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentMajiaSxOpenServerBinding((LinearLayout) rootView, rootLayout, icon, recyclerView);
    }
    // Resolves the numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
