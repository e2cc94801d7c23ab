/*
 * Binds the chat fragment layout: a GroupChatListView, a TextView and a LinearLayout inside a
 * FrameLayout root. inflate builds the tree from main_chat_fragment, adds it to the parent on
 * request and passes the root to bind. bind looks up the three children by id and throws a
 * NullPointerException naming the first one not found.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.chat_lib.module.contact_list.view.GroupChatListView;
import com.ll.llgame.R;

public final class MainChatFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final GroupChatListView groupChatListView;

  /**
   * Holds the view with id create_group_tv.
   */
  @NonNull
  public final TextView statusText;

  /**
   * Holds the view with id fragment_content_layout.
   */
  @NonNull
  public final LinearLayout groupNoLoginLayout;

  @NonNull
  public final FrameLayout vCompanionPageFragmentLayout;

  public MainChatFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull GroupChatListView groupChatListView, @NonNull TextView statusText,
      @NonNull LinearLayout groupNoLoginLayout,
      @NonNull FrameLayout vCompanionPageFragmentLayout) {
    this.rootView = rootView;
    this.groupChatListView = groupChatListView;
    this.statusText = statusText;
    this.groupNoLoginLayout = groupNoLoginLayout;
    this.vCompanionPageFragmentLayout = vCompanionPageFragmentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the three-argument inflate exists here. The root is inflated against parent without
    // attaching, then added with addView when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.main_chat_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainChatFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.chat_list;
      GroupChatListView groupChatListView = ViewBindings.findChildViewById(rootView, id);
      if (groupChatListView == null) {
        break missingId;
      }

      id = R.id.create_group_tv;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.fragment_content_layout;
      // Third and last id lookup; the field set from the root needs no lookup, so it cannot reach
      // the error path.
      LinearLayout groupNoLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupNoLoginLayout == null) {
        break missingId;
      }

      // The companion page layout is the root view itself.
      FrameLayout vCompanionPageFragmentLayout = (FrameLayout) rootView;

      return new MainChatFragmentBinding((FrameLayout) rootView, groupChatListView, statusText,
          groupNoLoginLayout, vCompanionPageFragmentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
