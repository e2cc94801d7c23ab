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

/** View binding of layout/holder_game_sdk_kou_ling_record.xml (written by hand, same form as the generated ones). */
public final class HolderGameSdkKouLingRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvKouLingRecordContent;

  private HolderGameSdkKouLingRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvKouLingRecordContent) {
    this.rootView = rootView;
    this.tvKouLingRecordContent = tvKouLingRecordContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGameSdkKouLingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderGameSdkKouLingRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_game_sdk_kou_ling_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderGameSdkKouLingRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_kou_ling_record_content;
      TextView tvKouLingRecordContent = ViewBindings.findChildViewById(rootView, id);
      if (tvKouLingRecordContent == null) {
        break missingId;
      }

      return new HolderGameSdkKouLingRecordBinding((LinearLayout) rootView, tvKouLingRecordContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
