package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.view.widget.GPGameTitleBar;

/**
 * View binding for a layout with a LinearLayout root. bind sets every field once and none is null.
 */
public final class ActivityAccountCommentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView commentTitle;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RadioGroup groupChoice;

  @NonNull
  public final TextView mineAccunt;

  @NonNull
  public final GPGameTitleBar titleBar;

  public ActivityAccountCommentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentTitle, @NonNull EditText etContent, @NonNull RadioButton rbGood,
      @NonNull RadioButton rbBad, @NonNull RadioGroup groupChoice, @NonNull TextView mineAccunt,
      @NonNull GPGameTitleBar titleBar) {
    this.rootView = rootView;
    this.commentTitle = commentTitle;
    this.etContent = etContent;
    this.groupChoice = groupChoice;
    this.mineAccunt = mineAccunt;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not parent, reaches bind. If attachToParent is
    // true and parent is null, this throws NullPointerException.
    View root = inflater.inflate(2131427377, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Every id in this block is required, including both radio buttons. The first one that is
    // missing ends the block.
    missingId: {
      id = 2131230790;
      TextView commentTitle = rootView.findViewById(id);
      if (commentTitle == null) {
        break missingId;
      }

      id = 2131230791;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = 2131230792;
      RadioButton rbGood = rootView.findViewById(id);
      if (rbGood == null) {
        break missingId;
      }

      id = 2131230793;
      RadioButton rbBad = rootView.findViewById(id);
      if (rbBad == null) {
        break missingId;
      }

      id = 2131230794;
      RadioGroup groupChoice = rootView.findViewById(id);
      if (groupChoice == null) {
        break missingId;
      }

      id = 2131230795;
      TextView mineAccunt = rootView.findViewById(id);
      if (mineAccunt == null) {
        break missingId;
      }

      id = 2131230796;
      GPGameTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new ActivityAccountCommentBinding((LinearLayout) rootView, commentTitle, etContent,
          rbGood, rbBad, groupChoice, mineAccunt, titleBar);
    }
    // id still holds the value from the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
