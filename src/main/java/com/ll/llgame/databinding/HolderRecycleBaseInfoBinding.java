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

/** View binding of layout holder_recycle_base_info (fields named as its users read them). */
public final class HolderRecycleBaseInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonImageView recycleAccountDetailGameIcon;

  @NonNull
  public final TextView gameNameText;

  @NonNull
  public final TextView accountNameText;

  @NonNull
  public final TextView priceText;

  private HolderRecycleBaseInfoBinding(@NonNull LinearLayout rootView, @NonNull CommonImageView recycleAccountDetailGameIcon, @NonNull TextView gameNameText, @NonNull TextView accountNameText, @NonNull TextView priceText) {
    this.rootView = rootView;
    this.recycleAccountDetailGameIcon = recycleAccountDetailGameIcon;
    this.gameNameText = gameNameText;
    this.accountNameText = accountNameText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderRecycleBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderRecycleBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_recycle_base_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderRecycleBaseInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycle_account_detail_game_icon;
      CommonImageView recycleAccountDetailGameIcon = rootView.findViewById(id);
      if (recycleAccountDetailGameIcon == null) {
        break missingId;
      }
      id = R.id.game_name_text;
      TextView gameNameText = rootView.findViewById(id);
      if (gameNameText == null) {
        break missingId;
      }
      id = R.id.account_name_text;
      TextView accountNameText = rootView.findViewById(id);
      if (accountNameText == null) {
        break missingId;
      }
      id = R.id.price_text;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }
      return new HolderRecycleBaseInfoBinding((LinearLayout) rootView, recycleAccountDetailGameIcon, gameNameText, accountNameText, priceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
