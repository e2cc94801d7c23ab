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
import com.veltevio.chat_lib.R;

/** View binding of layout/holder_red_package.xml (written by hand, same form as the generated ones). */
public final class HolderRedPackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final LinearLayout redPackageMsg;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView openButton;

  @NonNull
  public final TextView openText;

  private HolderRedPackageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containerLayout, @NonNull LinearLayout redPackageMsg, @NonNull ImageView icon, @NonNull ImageView statusIcon, @NonNull TextView titleText, @NonNull TextView messageText, @NonNull View divider, @NonNull TextView openButton, @NonNull TextView openText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.redPackageMsg = redPackageMsg;
    this.icon = icon;
    this.statusIcon = statusIcon;
    this.titleText = titleText;
    this.messageText = messageText;
    this.divider = divider;
    this.openButton = openButton;
    this.openText = openText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderRedPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderRedPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_red_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderRedPackageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container_layout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.red_package_msg;
      LinearLayout redPackageMsg = ViewBindings.findChildViewById(rootView, id);
      if (redPackageMsg == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.open_button;
      TextView openButton = ViewBindings.findChildViewById(rootView, id);
      if (openButton == null) {
        break missingId;
      }

      id = R.id.open_text;
      TextView openText = ViewBindings.findChildViewById(rootView, id);
      if (openText == null) {
        break missingId;
      }

      return new HolderRedPackageBinding((LinearLayout) rootView, containerLayout, redPackageMsg, icon, statusIcon, titleText, messageText, divider, openButton, openText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
