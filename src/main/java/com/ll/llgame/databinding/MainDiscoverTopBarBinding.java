package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;

/** View binding of layout main_discover_top_bar (the discover page's top bar). */
public final class MainDiscoverTopBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View signInDot;

  private MainDiscoverTopBarBinding(@NonNull LinearLayout rootView, @NonNull View signInDot) {
    this.rootView = rootView;
    this.signInDot = signInDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDiscoverTopBarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_discover_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDiscoverTopBarBinding bind(@NonNull View rootView) {
    View signInDot = rootView.findViewById(R.id.discover_top_bar_sign_in_dot);
    if (signInDot == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.discover_top_bar_sign_in_dot)));
    }
    return new MainDiscoverTopBarBinding((LinearLayout) rootView, signInDot);
  }
}
