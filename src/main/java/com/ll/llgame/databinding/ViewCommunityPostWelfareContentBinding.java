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
 * View binding of view_community_post_welfare_content (the lines of a welfare post and the mark that more follow).
 */
public final class ViewCommunityPostWelfareContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final TextView moreText;

  private ViewCommunityPostWelfareContentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tagContainer, @NonNull LinearLayout moreLayout, @NonNull TextView moreText) {
    this.rootView = rootView;
    this.tagContainer = tagContainer;
    this.moreLayout = moreLayout;
    this.moreText = moreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommunityPostWelfareContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommunityPostWelfareContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_community_post_welfare_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommunityPostWelfareContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tag_container;
      LinearLayout tagContainer = rootView.findViewById(id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.more_layout;
      LinearLayout moreLayout = rootView.findViewById(id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.more_text;
      TextView moreText = rootView.findViewById(id);
      if (moreText == null) {
        break missingId;
      }

      return new ViewCommunityPostWelfareContentBinding((LinearLayout) rootView, tagContainer, moreLayout, moreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
