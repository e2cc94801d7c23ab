/*
 * Binds a comment layout rooted at a FrameLayout that holds a text button, an EditText, an image
 * frame with an ImageView, a LinearLayout, two more TextViews and a GPGameTitleBar. inflate
 * creates the view tree and passes its root to bind. bind looks up eight children in a fixed order
 * and stops at the first one not found, throwing a NullPointerException that names it. Only after
 * every lookup succeeds does the constructor run, so callers never see a half-filled binding.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.view.widget.GPGameTitleBar;

public final class ActivityCommentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView commentBtn;

  @NonNull
  public final EditText commentEdit;

  @NonNull
  public final FrameLayout commentImgFrame;

  @NonNull
  public final TextView commentThumpInfoTxt;

  @NonNull
  public final TextView commentThumpUpTxt;

  @NonNull
  public final GPGameTitleBar gpGameTitleBar;

  /**
   * Arguments come in the same order as the lookups in bind, so a new view must be added to the
   * parameter list and to the constructor call at the end of bind together.
   */
  public ActivityCommentBinding(@NonNull FrameLayout rootView, @NonNull TextView commentBtn,
      @NonNull EditText commentEdit, @NonNull FrameLayout commentImgFrame,
      @NonNull ImageView commentImgView, @NonNull LinearLayout commentInfoView,
      @NonNull TextView commentThumpInfoTxt, @NonNull TextView commentThumpUpTxt,
      @NonNull GPGameTitleBar gpGameTitleBar) {
    this.rootView = rootView;
    this.commentBtn = commentBtn;
    this.commentEdit = commentEdit;
    this.commentImgFrame = commentImgFrame;
    this.commentThumpInfoTxt = commentThumpInfoTxt;
    this.commentThumpUpTxt = commentThumpUpTxt;
    this.gpGameTitleBar = gpGameTitleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; adding the view to it happens below and
    // only on request.
    View root = inflater.inflate(2131427389, parent, false);
    // With attachToParent true, parent has to be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run top to bottom and the first null breaks out of this block. If both the EditText
    // and the title bar ids were absent, only the EditText id would be reported, because later
    // lookups never run.
    missingId: {
      id = 2131231149;
      TextView commentBtn = (TextView) rootView.findViewById(id);
      if (commentBtn == null) {
        break missingId;
      }

      id = 2131231150;
      EditText commentEdit = (EditText) rootView.findViewById(id);
      if (commentEdit == null) {
        break missingId;
      }

      id = 2131231152;
      FrameLayout commentImgFrame = (FrameLayout) rootView.findViewById(id);
      if (commentImgFrame == null) {
        break missingId;
      }

      id = 2131231153;
      // The ImageView and LinearLayout lookups are as mandatory as the rest: a layout without
      // either id makes bind throw rather than return.
      ImageView commentImgView = (ImageView) rootView.findViewById(id);
      if (commentImgView == null) {
        break missingId;
      }

      id = 2131231154;
      LinearLayout commentInfoView = (LinearLayout) rootView.findViewById(id);
      if (commentInfoView == null) {
        break missingId;
      }

      id = 2131231155;
      TextView commentThumpInfoTxt = (TextView) rootView.findViewById(id);
      if (commentThumpInfoTxt == null) {
        break missingId;
      }

      id = 2131231156;
      TextView commentThumpUpTxt = (TextView) rootView.findViewById(id);
      if (commentThumpUpTxt == null) {
        break missingId;
      }

      id = 2131231157;
      GPGameTitleBar gpGameTitleBar = (GPGameTitleBar) rootView.findViewById(id);
      if (gpGameTitleBar == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type fails this cast with
      // ClassCastException.
      return new ActivityCommentBinding((FrameLayout) rootView, commentBtn, commentEdit,
          commentImgFrame, commentImgView, commentInfoView, commentThumpInfoTxt, commentThumpUpTxt,
          gpGameTitleBar);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message; it
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
