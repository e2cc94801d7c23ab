package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.llgame.R;

/**
 * Five images and a list, all required; the binding cannot be built if any one is absent.
 */
public final class DialogGameListAdBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final RecyclerView recyclerView;

  public DialogGameListAdBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameListAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. The view is attached afterwards on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_game_list_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameListAdBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being looked up, so when the chain breaks the exception names exactly
    // that view. The six lookups run in this order.
    missingId: {
      id = 2131296599;
      ImageView imageView = ViewBindings.findChildViewById(rootView, 2131296599);
      if (imageView == null) {
        break missingId;
      }

      id = 2131296603;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, 2131296603);
      if (imageView1 == null) {
        break missingId;
      }

      id = 2131297462;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, 2131297462);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131297463;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, 2131297463);
      if (imageView3 == null) {
        break missingId;
      }

      id = 2131297484;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, 2131297484);
      if (imageView4 == null) {
        break missingId;
      }

      id = 2131298222;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, 2131298222);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout. The cast is checked only after all six children were
      // found.
      return new DialogGameListAdBinding((FrameLayout) rootView, imageView, imageView1, imageView2,
          imageView3, imageView4, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
