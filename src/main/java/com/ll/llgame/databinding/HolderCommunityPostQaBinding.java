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

/**
 * View binding of holder_community_post_qa (a question post row of a game's community list).
 */
public final class HolderCommunityPostQaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView infoText;

  private HolderCommunityPostQaBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView contentText, @NonNull TextView infoText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.contentText = contentText;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderCommunityPostQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderCommunityPostQaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_community_post_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderCommunityPostQaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.post_qa_title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.post_qa_content_text;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.post_qa_info_text;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      return new HolderCommunityPostQaBinding((LinearLayout) rootView, titleText, contentText, infoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
