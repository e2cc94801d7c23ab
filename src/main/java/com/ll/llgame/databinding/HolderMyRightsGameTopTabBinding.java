/*
 * Binds the two tab frames of the top-tab layout from a view the caller has already inflated,
 * since there is no inflate method here. bind looks up the my-rights frame, then the recent-browse
 * frame. If either is absent it throws, naming the first id not found.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.llgame.R;

public final class HolderMyRightsGameTopTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout vMyRightsTabLayoutMyRights;

  @NonNull
  public final FrameLayout vMyRightsTabLayoutRecentBrowse;

  public HolderMyRightsGameTopTabBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout vMyRightsTabLayoutMyRights,
      @NonNull FrameLayout vMyRightsTabLayoutRecentBrowse) {
    this.rootView = rootView;
    this.vMyRightsTabLayoutMyRights = vMyRightsTabLayoutMyRights;
    this.vMyRightsTabLayoutRecentBrowse = vMyRightsTabLayoutRecentBrowse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderMyRightsGameTopTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // This order decides which id is reported when both frames are missing.
      id = R.id.v_my_rights_tab_layout_my_rights;
      FrameLayout vMyRightsTabLayoutMyRights = ViewBindings.findChildViewById(rootView, id);
      if (vMyRightsTabLayoutMyRights == null) {
        break missingId;
      }

      id = R.id.v_my_rights_tab_layout_recent_browse;
      FrameLayout vMyRightsTabLayoutRecentBrowse = ViewBindings.findChildViewById(rootView, id);
      if (vMyRightsTabLayoutRecentBrowse == null) {
        break missingId;
      }

      return new HolderMyRightsGameTopTabBinding((LinearLayout) rootView,
          vMyRightsTabLayoutMyRights, vMyRightsTabLayoutRecentBrowse);
    }
    // Turns the numeric id into its full resource name, in the form package:type/entry, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
