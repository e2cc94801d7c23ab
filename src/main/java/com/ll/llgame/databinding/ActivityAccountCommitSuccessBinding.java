package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.view.widget.GPGameTitleBar;

/**
 * View binding for a layout with a LinearLayout root. Each field is set once from bind and is
 * never null.
 */
public final class ActivityAccountCommitSuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GPGameTitleBar commitTitleBar;

  @NonNull
  public final TextView findYou1;

  @NonNull
  public final TextView findYouTip;

  @NonNull
  public final TextView mineAccunt;

  @NonNull
  public final TextView submitTitle;

  @NonNull
  public final ImageView welfareLogo;

  public ActivityAccountCommitSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull GPGameTitleBar commitTitleBar, @NonNull TextView findYou1,
      @NonNull TextView findYouTip, @NonNull TextView mineAccunt, @NonNull TextView submitTitle,
      @NonNull ImageView welfareLogo) {
    this.rootView = rootView;
    this.commitTitleBar = commitTitleBar;
    this.findYou1 = findYou1;
    this.findYouTip = findYouTip;
    this.mineAccunt = mineAccunt;
    this.submitTitle = submitTitle;
    this.welfareLogo = welfareLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountCommitSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountCommitSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives it. A true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(2131427378, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountCommitSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups stop at the first missing id. Later ids are not checked, so a single failure reports
    // only one name.
    missingId: {
      id = 2131230797;
      GPGameTitleBar commitTitleBar = rootView.findViewById(id);
      if (commitTitleBar == null) {
        break missingId;
      }

      id = 2131230854;
      TextView findYou1 = rootView.findViewById(id);
      if (findYou1 == null) {
        break missingId;
      }

      id = 2131230855;
      TextView findYouTip = rootView.findViewById(id);
      if (findYouTip == null) {
        break missingId;
      }

      id = 2131230856;
      TextView mineAccunt = rootView.findViewById(id);
      if (mineAccunt == null) {
        break missingId;
      }

      id = 2131231035;
      TextView submitTitle = rootView.findViewById(id);
      if (submitTitle == null) {
        break missingId;
      }

      id = 2131231406;
      ImageView welfareLogo = rootView.findViewById(id);
      if (welfareLogo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityAccountCommitSuccessBinding((LinearLayout) rootView, commitTitleBar,
          findYou1, findYouTip, mineAccunt, submitTitle, welfareLogo);
    }
    // Only reachable through a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
