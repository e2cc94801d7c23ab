package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.veltevio.basic_lib.widget.CommonImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;

/** View binding of layout holder_share_group_chat_list_item (fields named as its users read them). */
public final class HolderShareGroupChatListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonImageView avatarImage;

  @NonNull
  public final TextView tvGroupChatName;

  private HolderShareGroupChatListItemBinding(@NonNull LinearLayout rootView, @NonNull CommonImageView avatarImage, @NonNull TextView tvGroupChatName) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.tvGroupChatName = tvGroupChatName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderShareGroupChatListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderShareGroupChatListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_share_group_chat_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderShareGroupChatListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar_image;
      CommonImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }
      id = R.id.tv_group_chat_name;
      TextView tvGroupChatName = rootView.findViewById(id);
      if (tvGroupChatName == null) {
        break missingId;
      }
      return new HolderShareGroupChatListItemBinding((LinearLayout) rootView, avatarImage, tvGroupChatName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
