package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ll.llgame.R;
import com.veltevio.basic_lib.widget.CommonImageView;

/**
 * View binding of holder_community_post_official_collection (the official collection row of a game's community list: avatar, name, labels).
 */
public final class HolderCommunityPostOfficialCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonImageView avatarImage;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView labelText;

  private HolderCommunityPostOfficialCollectionBinding(@NonNull LinearLayout rootView, @NonNull CommonImageView avatarImage, @NonNull LinearLayout textLayout, @NonNull TextView nameText, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.textLayout = textLayout;
    this.nameText = nameText;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderCommunityPostOfficialCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderCommunityPostOfficialCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_community_post_official_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderCommunityPostOfficialCollectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.official_avatar_image;
      CommonImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.official_text_layout;
      LinearLayout textLayout = rootView.findViewById(id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.official_name_text;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.official_label_text;
      TextView labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      return new HolderCommunityPostOfficialCollectionBinding((LinearLayout) rootView, avatarImage, textLayout, nameText, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
