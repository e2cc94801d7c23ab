package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ll.llgame.R;

/**
 * View binding of view_vote_multi_options_item (one option row of a vote: title, rate, progress, divider).
 */
public final class ViewVoteMultiOptionsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout optionLayout;

  @NonNull
  public final TextView optionTitle;

  @NonNull
  public final TextView optionRate;

  @NonNull
  public final ProgressBar optionProgress;

  @NonNull
  public final View optionDivider;

  private ViewVoteMultiOptionsItemBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout optionLayout, @NonNull TextView optionTitle, @NonNull TextView optionRate, @NonNull ProgressBar optionProgress, @NonNull View optionDivider) {
    this.rootView = rootView;
    this.optionLayout = optionLayout;
    this.optionTitle = optionTitle;
    this.optionRate = optionRate;
    this.optionProgress = optionProgress;
    this.optionDivider = optionDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoteMultiOptionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoteMultiOptionsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_vote_multi_options_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoteMultiOptionsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.option_layout;
      RelativeLayout optionLayout = rootView.findViewById(id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.option_title;
      TextView optionTitle = rootView.findViewById(id);
      if (optionTitle == null) {
        break missingId;
      }

      id = R.id.option_rate;
      TextView optionRate = rootView.findViewById(id);
      if (optionRate == null) {
        break missingId;
      }

      id = R.id.option_progress;
      ProgressBar optionProgress = rootView.findViewById(id);
      if (optionProgress == null) {
        break missingId;
      }

      id = R.id.option_divider;
      View optionDivider = rootView.findViewById(id);
      if (optionDivider == null) {
        break missingId;
      }

      return new ViewVoteMultiOptionsItemBinding((LinearLayout) rootView, optionLayout, optionTitle, optionRate, optionProgress, optionDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
