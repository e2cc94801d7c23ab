package com.veltevio.chat_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.veltevio.chat_lib.R;

/** View binding of layout/layout_group_setting.xml (written by hand, same form as the generated ones). */
public final class LayoutGroupSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View groupSetTopRoot;

  @NonNull
  public final View groupSetSubTitle;

  @NonNull
  public final ImageView groupSetTop;

  @NonNull
  public final CheckBox groupReceiveMsgInApp;

  @NonNull
  public final CheckBox groupReceiveMsgButNotNotify;

  @NonNull
  public final CheckBox groupNotReceiveMsg;

  private LayoutGroupSettingBinding(@NonNull LinearLayout rootView, @NonNull View groupSetTopRoot, @NonNull View groupSetSubTitle, @NonNull ImageView groupSetTop, @NonNull CheckBox groupReceiveMsgInApp, @NonNull CheckBox groupReceiveMsgButNotNotify, @NonNull CheckBox groupNotReceiveMsg) {
    this.rootView = rootView;
    this.groupSetTopRoot = groupSetTopRoot;
    this.groupSetSubTitle = groupSetSubTitle;
    this.groupSetTop = groupSetTop;
    this.groupReceiveMsgInApp = groupReceiveMsgInApp;
    this.groupReceiveMsgButNotNotify = groupReceiveMsgButNotNotify;
    this.groupNotReceiveMsg = groupNotReceiveMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGroupSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_group_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGroupSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.group_set_top_root;
      View groupSetTopRoot = ViewBindings.findChildViewById(rootView, id);
      if (groupSetTopRoot == null) {
        break missingId;
      }

      id = R.id.group_set_sub_title;
      View groupSetSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupSetSubTitle == null) {
        break missingId;
      }

      id = R.id.group_set_top;
      ImageView groupSetTop = ViewBindings.findChildViewById(rootView, id);
      if (groupSetTop == null) {
        break missingId;
      }

      id = R.id.group_receive_msg_in_app;
      CheckBox groupReceiveMsgInApp = ViewBindings.findChildViewById(rootView, id);
      if (groupReceiveMsgInApp == null) {
        break missingId;
      }

      id = R.id.group_receive_msg_but_not_notify;
      CheckBox groupReceiveMsgButNotNotify = ViewBindings.findChildViewById(rootView, id);
      if (groupReceiveMsgButNotNotify == null) {
        break missingId;
      }

      id = R.id.group_not_receive_msg;
      CheckBox groupNotReceiveMsg = ViewBindings.findChildViewById(rootView, id);
      if (groupNotReceiveMsg == null) {
        break missingId;
      }

      return new LayoutGroupSettingBinding((LinearLayout) rootView, groupSetTopRoot, groupSetSubTitle, groupSetTop, groupReceiveMsgInApp, groupReceiveMsgButNotNotify, groupNotReceiveMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
