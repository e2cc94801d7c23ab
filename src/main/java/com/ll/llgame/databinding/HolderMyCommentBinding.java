package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.ExpandableTextView;
import com.veltevio.basic_lib.widget.CommonImageView;

/** Binding for holder_my_comment: avatar, name, time and the comment text. */
public final class HolderMyCommentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonImageView avatarImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ExpandableTextView commentList;

  private HolderMyCommentBinding(@NonNull LinearLayout rootView, @NonNull CommonImageView avatarImage,
      @NonNull TextView contentText, @NonNull TextView timeText,
      @NonNull ExpandableTextView commentList) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.contentText = contentText;
    this.timeText = timeText;
    this.commentList = commentList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderMyCommentBinding bind(@NonNull View rootView) {
    return new HolderMyCommentBinding((LinearLayout) rootView,
        (CommonImageView) rootView.findViewById(R.id.avatar_image),
        (TextView) rootView.findViewById(R.id.content_text),
        (TextView) rootView.findViewById(R.id.time_text),
        (ExpandableTextView) rootView.findViewById(R.id.comment_list));
  }
}
