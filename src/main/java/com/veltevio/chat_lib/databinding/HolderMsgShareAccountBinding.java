package com.veltevio.chat_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.chat_lib.R;

/** View binding of layout/holder_msg_share_account.xml (written by hand, same form as the generated ones). */
public final class HolderMsgShareAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView consume;

  @NonNull
  public final TextView price;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView platform;

  private HolderMsgShareAccountBinding(@NonNull LinearLayout rootView, @NonNull CommonImageView image, @NonNull TextView title, @NonNull TextView appName, @NonNull TextView consume, @NonNull TextView price, @NonNull View divider, @NonNull TextView content, @NonNull TextView platform) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.appName = appName;
    this.consume = consume;
    this.price = price;
    this.divider = divider;
    this.content = content;
    this.platform = platform;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderMsgShareAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderMsgShareAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_msg_share_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderMsgShareAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      CommonImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.consume;
      TextView consume = ViewBindings.findChildViewById(rootView, id);
      if (consume == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.platform;
      TextView platform = ViewBindings.findChildViewById(rootView, id);
      if (platform == null) {
        break missingId;
      }

      return new HolderMsgShareAccountBinding((LinearLayout) rootView, image, title, appName, consume, price, divider, content, platform);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
