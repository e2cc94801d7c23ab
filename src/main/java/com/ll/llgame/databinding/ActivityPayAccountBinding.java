/*
 * Binds the activity_pay_account layout, whose FrameLayout root holds textView1, a RecyclerView
 * and a GPGameTitleBar. inflate builds the tree and calls bind. bind finds the three children by
 * ID in order, and either returns the binding or throws a NullPointerException naming the first
 * one not found.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.GPGameTitleBar;

public final class ActivityPayAccountBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final GPGameTitleBar titleBar;

  public ActivityPayAccountBinding(@NonNull FrameLayout rootView, @NonNull TextView textView1,
      @NonNull RecyclerView recyclerView, @NonNull GPGameTitleBar titleBar) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivityPayAccountBinding bind(@NonNull View rootView) {
    // Because the lookups are nested, i at the throw points at the first missing view. If
    // recyclerView is absent, for instance, i holds its ID and titleBar is never searched.
    int i;
    i = 2131230832;
    TextView textView1 = (TextView) rootView.findViewById(i);
    if (textView1 != null) {
      i = 2131230849;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(i);
      if (recyclerView != null) {
        i = 2131230850;
        GPGameTitleBar titleBar = (GPGameTitleBar) rootView.findViewById(i);
        if (titleBar != null) {
          // Reached only when all three views exist; the root must be a FrameLayout for the cast
          // to succeed.
          return new ActivityPayAccountBinding((FrameLayout) rootView, textView1, recyclerView, titleBar);
        }
      }
    }
    // getResourceName turns the ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityPayAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, not the parent, which
    // keeps bind's FrameLayout cast valid.
    View root = inflater.inflate(R.layout.activity_pay_account, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
