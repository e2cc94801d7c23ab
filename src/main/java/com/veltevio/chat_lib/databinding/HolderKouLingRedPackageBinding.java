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
import com.veltevio.chat_lib.R;

/** View binding of layout/holder_kou_ling_red_package.xml (written by hand, same form as the generated ones). */
public final class HolderKouLingRedPackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvKouLingContent;

  @NonNull
  public final View drawHongbao;

  private HolderKouLingRedPackageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvKouLingContent, @NonNull View drawHongbao) {
    this.rootView = rootView;
    this.tvKouLingContent = tvKouLingContent;
    this.drawHongbao = drawHongbao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderKouLingRedPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderKouLingRedPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_kou_ling_red_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderKouLingRedPackageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_kou_ling_content;
      TextView tvKouLingContent = ViewBindings.findChildViewById(rootView, id);
      if (tvKouLingContent == null) {
        break missingId;
      }

      id = R.id.draw_hongbao;
      View drawHongbao = ViewBindings.findChildViewById(rootView, id);
      if (drawHongbao == null) {
        break missingId;
      }

      return new HolderKouLingRedPackageBinding((LinearLayout) rootView, tvKouLingContent, drawHongbao);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
