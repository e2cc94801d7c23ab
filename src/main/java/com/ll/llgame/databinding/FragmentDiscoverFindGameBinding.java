/*
 * Gives typed access to a layout rooted in a LinearLayout that holds a title TextView, two
 * RecyclerViews, a FrameLayout, a DownloadEntryView and an ImageView. inflate builds the tree
 * without attaching and passes its root to bind. bind looks up seven children by ID in order and
 * either returns the finished binding or throws with the resource name of the first one missing.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.module.common.view.widget.DownloadEntryView;

public final class FragmentDiscoverFindGameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final FrameLayout findLayout;

  @NonNull
  public final DownloadEntryView downloadEntryView;

  @NonNull
  public final ImageView entryIcon;

  /**
   * All eight arguments must be views of the same inflated tree; within this class, bind is the
   * only caller and passes them in this order.
   */
  public FragmentDiscoverFindGameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView title, @NonNull ConstraintLayout constraintLayout,
      @NonNull RecyclerView firstList, @NonNull RecyclerView secondList,
      @NonNull FrameLayout findLayout, @NonNull DownloadEntryView downloadEntryView,
      @NonNull ImageView entryIcon) {
    this.rootView = rootView;
    this.title = title;
    this.firstList = firstList;
    this.secondList = secondList;
    this.findLayout = findLayout;
    this.downloadEntryView = downloadEntryView;
    this.entryIcon = entryIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverFindGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the new root itself because attachToParent is passed as false; parent is
    // only used for layout params here, and must be non-null if the caller asks to attach.
    View root = inflater.inflate(2131427496, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverFindGameBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported.
    int id;
    missingId: {
      id = 2131230898;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = 2131230899;
      // This ConstraintLayout is required just like the other children: if the layout lacks it,
      // bind throws and names its ID even though the remaining six views exist.
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = 2131231473;
      RecyclerView firstList = rootView.findViewById(id);
      if (firstList == null) {
        break missingId;
      }

      id = 2131231474;
      RecyclerView secondList = rootView.findViewById(id);
      if (secondList == null) {
        break missingId;
      }

      id = 2131232059;
      FrameLayout findLayout = rootView.findViewById(id);
      if (findLayout == null) {
        break missingId;
      }

      id = 2131232853;
      DownloadEntryView downloadEntryView = rootView.findViewById(id);
      if (downloadEntryView == null) {
        break missingId;
      }

      id = 2131232854;
      ImageView entryIcon = rootView.findViewById(id);
      if (entryIcon == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a wrong root type, which
      // would throw ClassCastException.
      return new FragmentDiscoverFindGameBinding((LinearLayout) rootView, title,
          constraintLayout, firstList, secondList, findLayout, downloadEntryView, entryIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
