/*
 * Binds the post-share layout, whose root is a LinearLayout, to eight required children: an image
 * inside an RCFrameLayout, a second LinearLayout, a CommonImageView and four text views. inflate
 * builds the tree unattached, optionally adds it to the parent, then calls bind. bind finds each
 * child by id in turn and throws a NullPointerException naming the first missing id. Several field
 * names differ from the ids they are bound to, so the lookups in bind are the place to check which
 * layout element each field holds.
 */
package com.ll.llgame.databinding;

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
import com.veltevio.basic_lib.widget.RCFrameLayout;
import com.ll.llgame.R;

/**
 * {@link ViewBinding} for {@code layout/view_post_share_center}.
 */
public final class ViewPostShareCenterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivSharePostImage;

  @NonNull
  public final RCFrameLayout ivSharePostImageRoot;

  @NonNull
  public final LinearLayout llContentRoot;

  @NonNull
  public final CommonImageView imageAvatar;

  @NonNull
  public final TextView sharePostGameName;

  @NonNull
  public final TextView tvSharePostContent;

  @NonNull
  public final TextView tvSharePostLabel;

  @NonNull
  public final TextView tvSharePostTitle;

  /**
   * The four TextView parameters sit together at the end, so the call in bind must pass them in
   * exactly this order; the compiler cannot catch a swap among them.
   */
  public ViewPostShareCenterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSharePostImage, @NonNull RCFrameLayout ivSharePostImageRoot,
      @NonNull LinearLayout llContentRoot, @NonNull CommonImageView imageAvatar,
      @NonNull TextView sharePostGameName, @NonNull TextView tvSharePostContent,
      @NonNull TextView tvSharePostLabel, @NonNull TextView tvSharePostTitle) {
    // Each reference is stored as given. The fields are final, so a changed view tree needs a new
    // bind call rather than an update.
    this.rootView = rootView;
    this.ivSharePostImage = ivSharePostImage;
    this.ivSharePostImageRoot = ivSharePostImageRoot;
    this.llContentRoot = llContentRoot;
    this.imageAvatar = imageAvatar;
    this.sharePostGameName = sharePostGameName;
    this.tvSharePostContent = tvSharePostContent;
    this.tvSharePostLabel = tvSharePostLabel;
    this.tvSharePostTitle = tvSharePostTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostShareCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's root instead of the parent, which the LinearLayout cast
    // in bind needs. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_post_share_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPostShareCenterBinding bind(@NonNull View rootView) {
    // Every child is required; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The id iv_picture fills the field ivSharePostImage, and the next lookup fills
      // ivSharePostImageRoot from picture_container.
      id = R.id.iv_picture;
      ImageView ivSharePostImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePostImage == null) {
        break missingId;
      }

      id = R.id.picture_container;
      RCFrameLayout ivSharePostImageRoot = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePostImageRoot == null) {
        break missingId;
      }

      // The id btn_install fills llContentRoot, and it must resolve to a LinearLayout for the
      // typed assignment.
      id = R.id.btn_install;
      LinearLayout llContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (llContentRoot == null) {
        break missingId;
      }

      // The id iv_icon fills imageAvatar, and the id tv_name below fills sharePostGameName.
      id = R.id.iv_icon;
      CommonImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView sharePostGameName = ViewBindings.findChildViewById(rootView, id);
      if (sharePostGameName == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvSharePostContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePostContent == null) {
        break missingId;
      }

      // The id tv_install fills tvSharePostLabel.
      id = R.id.tv_install;
      TextView tvSharePostLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePostLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvSharePostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePostTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; otherwise a
      // ClassCastException follows the successful lookups.
      return new ViewPostShareCenterBinding((LinearLayout) rootView, ivSharePostImage, ivSharePostImageRoot,
          llContentRoot, imageAvatar, sharePostGameName, tvSharePostContent, tvSharePostLabel, tvSharePostTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
