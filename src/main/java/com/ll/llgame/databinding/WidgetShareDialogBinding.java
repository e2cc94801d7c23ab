/*
 * Binds the share dialog layout, a LinearLayout holding a label and a ShareChannelLayout. The
 * one-argument inflate delegates to the three-argument one with no parent, and both end in bind.
 * bind needs both ids to be present and otherwise throws a NullPointerException naming the missing
 * one.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.share.ShareChannelLayout;

public final class WidgetShareDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final ShareChannelLayout channelLayout;

  public WidgetShareDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView label,
      @NonNull ShareChannelLayout channelLayout) {
    this.rootView = rootView;
    this.label = label;
    this.channelLayout = channelLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params, and attach false keeps addView
    // from being called on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so that inflate returns the layout root; the view is added to
    // parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetShareDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.label;
      TextView label = rootView.findViewById(R.id.label);
      if (label == null) {
        break missingId;
      }

      id = R.id.share_channel_layout;
      ShareChannelLayout channelLayout = rootView.findViewById(R.id.share_channel_layout);
      if (channelLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new WidgetShareDialogBinding((LinearLayout) rootView, label, channelLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
