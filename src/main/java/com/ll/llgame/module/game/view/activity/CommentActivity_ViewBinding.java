/*
 * Fills the five view fields of a CommentActivity from its inflated layout and clears them again
 * on unbind. Each lookup throws if its id is missing or the view has another class, and unbind
 * throws when called after target has already been nulled.
 */
package com.ll.llgame.module.game.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.GPGameTitleBar;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  public CommentActivity_ViewBinding(CommentActivity target, View source) {
    this.target = target;

    // These ids match the @BindView annotations on CommentActivity's fields, so an id change must
    // be made in both places.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.comment_title_bar, "field 'mTitleBar'", GPGameTitleBar.class);
    target.mTips = Utils.findRequiredViewAsType(source, R.id.comment_tips, "field 'mTips'", TextView.class);
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.comment_edit, "field 'mEdit'", EditText.class);
    target.mCommitBtn = Utils.findRequiredViewAsType(source, R.id.comment_commit_btn, "field 'mCommitBtn'", TextView.class);
    target.mCommentSuccessDialog = Utils.findRequiredViewAsType(source, R.id.comment_success_dialog, "field 'mCommentSuccessDialog'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTips = null;
    target.mEdit = null;
    target.mCommitBtn = null;
    target.mCommentSuccessDialog = null;
  }
}
