package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.view.widget.GPGameTitleBar;
import com.sdk.R;

/**
 * Binding for the task list layout, rooted at a RelativeLayout and holding an image, a title bar,
 * a scroll view and a list.
 */
public final class ActivitySmallGameTaskListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final GPGameTitleBar title;

  public ActivitySmallGameTaskListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull NestedScrollView scrollView,
      @NonNull RecyclerView recyclerView, @NonNull GPGameTitleBar title) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmallGameTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmallGameTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the addView below attaches the view only when asked.
    View root = inflater.inflate(2131427436, parent, false);
    // A non-null parent is required when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmallGameTaskListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Stops at the first view not found, in the order written.
    missingId: {
      id = 2131231057;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131232575;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131232853;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // This id comes from com.sdk.R rather than a numeric constant. A view in the layout must
      // carry it and must be a GPGameTitleBar, or the cast throws.
      id = R.id.title;
      GPGameTitleBar title = (GPGameTitleBar) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ActivitySmallGameTaskListBinding((RelativeLayout) rootView, imageView, scrollView,
          recyclerView, title);
    }
    // Reached only by a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
