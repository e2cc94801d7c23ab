/*
 * Binds the account comment screen: a title bar, two text views, a radio group and an edit text
 * become final fields set once in the private constructor. inflate builds the layout and passes
 * its root to bind. bind fetches each child by R.id in order and returns the binding only if none
 * is missing; otherwise it throws a NullPointerException carrying the missing view's resource
 * name.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.GPGameTitleBar;

/** View binding of layout activity_account_comment (fields named as AccountCommentActivity reads them). */
public final class ActivityAccountCommentBinding implements ViewBinding {
  /**
   * The inflated root, obtained in bind by casting the given view, so the layout's root element
   * must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GPGameTitleBar titleBar;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final EditText editText;

  /**
   * Bound to btn_submit but typed as TextView, so any TextView subclass in the layout, Button
   * included, satisfies the lookup.
   */
  @NonNull
  public final TextView textView1;

  /**
   * Private; the only way to build an instance is bind, which passes the views in lookup order.
   */
  private ActivityAccountCommentBinding(@NonNull LinearLayout rootView, @NonNull GPGameTitleBar titleBar, @NonNull TextView textView2, @NonNull RadioGroup radioGroup, @NonNull EditText editText, @NonNull TextView textView1) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.textView2 = textView2;
    this.radioGroup = radioGroup;
    this.editText = editText;
    this.textView1 = textView1;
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
    // attachToRoot is always false here; when attachToParent is true, the root is added to the
    // parent in a separate step, so the returned view is always the inflated root itself.
    View root = inflater.inflate(R.layout.activity_account_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountCommentBinding bind(@NonNull View rootView) {
    int id;
    // Field names differ from the IDs here: title_bar_2 feeds titleBar, comment_title feeds
    // textView2, group_choice feeds radioGroup, et_content feeds editText and btn_submit feeds
    // textView1. An ID renamed in the layout must be renamed in this method too.
    missingId: {
      id = R.id.title_bar_2;
      GPGameTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      id = R.id.comment_title;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }
      id = R.id.group_choice;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }
      id = R.id.et_content;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }
      id = R.id.btn_submit;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }
      // rootView is cast only here, after all lookups; a root that is not a LinearLayout then
      // throws ClassCastException rather than the missing-ID error.
      return new ActivityAccountCommentBinding((LinearLayout) rootView, titleBar, textView2, radioGroup, editText, textView1);
    }
    // For example, with title_bar_2 and comment_title present but group_choice absent, id still
    // holds R.id.group_choice, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
