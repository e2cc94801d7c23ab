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

/** View binding of layout/holder_game_sdk_user_red_package.xml (written by hand, same form as the generated ones). */
public final class HolderGameSdkUserRedPackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView redPackageUserName;

  @NonNull
  public final TextView redPackageUserDesc;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView openText;

  private HolderGameSdkUserRedPackageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull ImageView icon, @NonNull TextView redPackageUserName, @NonNull TextView redPackageUserDesc, @NonNull View divider, @NonNull TextView openText) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.redPackageUserName = redPackageUserName;
    this.redPackageUserDesc = redPackageUserDesc;
    this.divider = divider;
    this.openText = openText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGameSdkUserRedPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderGameSdkUserRedPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_game_sdk_user_red_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderGameSdkUserRedPackageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.red_package_user_name;
      TextView redPackageUserName = ViewBindings.findChildViewById(rootView, id);
      if (redPackageUserName == null) {
        break missingId;
      }

      id = R.id.red_package_user_desc;
      TextView redPackageUserDesc = ViewBindings.findChildViewById(rootView, id);
      if (redPackageUserDesc == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.open_text;
      TextView openText = ViewBindings.findChildViewById(rootView, id);
      if (openText == null) {
        break missingId;
      }

      return new HolderGameSdkUserRedPackageBinding((LinearLayout) rootView, container, icon, redPackageUserName, redPackageUserDesc, divider, openText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
