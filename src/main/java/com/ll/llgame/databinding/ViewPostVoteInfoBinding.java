package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ll.llgame.R;

/**
 * View binding of view_post_vote_info (the vote of a post: title, two-option layout (buttons or results) or the option list).
 */
public final class ViewPostVoteInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView voteTitle;

  @NonNull
  public final LinearLayout twoOptionLayout;

  @NonNull
  public final LinearLayout voteButtonLayout;

  @NonNull
  public final TextView firstOptionText;

  @NonNull
  public final TextView secondOptionText;

  @NonNull
  public final LinearLayout voteResultLayout;

  @NonNull
  public final TextView firstPercentText;

  @NonNull
  public final ProgressBar firstProgressBar;

  @NonNull
  public final TextView secondPercentText;

  @NonNull
  public final ProgressBar secondProgressBar;

  @NonNull
  public final LinearLayout multiOptionLayout;

  private ViewPostVoteInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView voteTitle, @NonNull LinearLayout twoOptionLayout, @NonNull LinearLayout voteButtonLayout, @NonNull TextView firstOptionText, @NonNull TextView secondOptionText, @NonNull LinearLayout voteResultLayout, @NonNull TextView firstPercentText, @NonNull ProgressBar firstProgressBar, @NonNull TextView secondPercentText, @NonNull ProgressBar secondProgressBar, @NonNull LinearLayout multiOptionLayout) {
    this.rootView = rootView;
    this.voteTitle = voteTitle;
    this.twoOptionLayout = twoOptionLayout;
    this.voteButtonLayout = voteButtonLayout;
    this.firstOptionText = firstOptionText;
    this.secondOptionText = secondOptionText;
    this.voteResultLayout = voteResultLayout;
    this.firstPercentText = firstPercentText;
    this.firstProgressBar = firstProgressBar;
    this.secondPercentText = secondPercentText;
    this.secondProgressBar = secondProgressBar;
    this.multiOptionLayout = multiOptionLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostVoteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPostVoteInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_post_vote_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPostVoteInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vote_title;
      TextView voteTitle = rootView.findViewById(id);
      if (voteTitle == null) {
        break missingId;
      }

      id = R.id.two_option_layout;
      LinearLayout twoOptionLayout = rootView.findViewById(id);
      if (twoOptionLayout == null) {
        break missingId;
      }

      id = R.id.vote_button_layout;
      LinearLayout voteButtonLayout = rootView.findViewById(id);
      if (voteButtonLayout == null) {
        break missingId;
      }

      id = R.id.first_option_text;
      TextView firstOptionText = rootView.findViewById(id);
      if (firstOptionText == null) {
        break missingId;
      }

      id = R.id.second_option_text;
      TextView secondOptionText = rootView.findViewById(id);
      if (secondOptionText == null) {
        break missingId;
      }

      id = R.id.vote_result_layout;
      LinearLayout voteResultLayout = rootView.findViewById(id);
      if (voteResultLayout == null) {
        break missingId;
      }

      id = R.id.first_percent_text;
      TextView firstPercentText = rootView.findViewById(id);
      if (firstPercentText == null) {
        break missingId;
      }

      id = R.id.first_progress_bar;
      ProgressBar firstProgressBar = rootView.findViewById(id);
      if (firstProgressBar == null) {
        break missingId;
      }

      id = R.id.second_percent_text;
      TextView secondPercentText = rootView.findViewById(id);
      if (secondPercentText == null) {
        break missingId;
      }

      id = R.id.second_progress_bar;
      ProgressBar secondProgressBar = rootView.findViewById(id);
      if (secondProgressBar == null) {
        break missingId;
      }

      id = R.id.multi_option_layout;
      LinearLayout multiOptionLayout = rootView.findViewById(id);
      if (multiOptionLayout == null) {
        break missingId;
      }

      return new ViewPostVoteInfoBinding((LinearLayout) rootView, voteTitle, twoOptionLayout, voteButtonLayout, firstOptionText, secondOptionText, voteResultLayout, firstPercentText, firstProgressBar, secondPercentText, secondProgressBar, multiOptionLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
