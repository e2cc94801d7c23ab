package com.veltevio.chat_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.ui.view.GroupSettingView;

/** View binding of layout/chat_group_setting_activity.xml (written by hand, same form as the generated ones). */
public final class ChatGroupSettingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final CommonImageView groupIcon;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView announcementEntry;

  @NonNull
  public final GroupSettingView groupInfoView;

  private ChatGroupSettingActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull CommonImageView groupIcon, @NonNull TextView groupName, @NonNull TextView announcementEntry, @NonNull GroupSettingView groupInfoView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.groupIcon = groupIcon;
    this.groupName = groupName;
    this.announcementEntry = announcementEntry;
    this.groupInfoView = groupInfoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatGroupSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatGroupSettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_group_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatGroupSettingActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.group_icon;
      CommonImageView groupIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupIcon == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.announcement_entry;
      TextView announcementEntry = ViewBindings.findChildViewById(rootView, id);
      if (announcementEntry == null) {
        break missingId;
      }

      id = R.id.group_info_view;
      GroupSettingView groupInfoView = ViewBindings.findChildViewById(rootView, id);
      if (groupInfoView == null) {
        break missingId;
      }

      return new ChatGroupSettingActivityBinding((LinearLayout) rootView, backButton, groupIcon, groupName, announcementEntry, groupInfoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
