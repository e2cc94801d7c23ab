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
import com.ll.llgame.view.widget.CountDownTextView;

/**
 * View binding of holder_community_post_lottery (a lottery post row: title and the countdown to its draw).
 */
public final class HolderCommunityPostLotteryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout countDownLayout;

  @NonNull
  public final TextView countDownLabel;

  @NonNull
  public final CountDownTextView countDownView;

  private HolderCommunityPostLotteryBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull LinearLayout countDownLayout, @NonNull TextView countDownLabel, @NonNull CountDownTextView countDownView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.countDownLayout = countDownLayout;
    this.countDownLabel = countDownLabel;
    this.countDownView = countDownView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderCommunityPostLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderCommunityPostLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_community_post_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderCommunityPostLotteryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lottery_title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.lottery_count_down_layout;
      LinearLayout countDownLayout = rootView.findViewById(id);
      if (countDownLayout == null) {
        break missingId;
      }

      id = R.id.lottery_count_down_label;
      TextView countDownLabel = rootView.findViewById(id);
      if (countDownLabel == null) {
        break missingId;
      }

      id = R.id.lottery_count_down_view;
      CountDownTextView countDownView = rootView.findViewById(id);
      if (countDownView == null) {
        break missingId;
      }

      return new HolderCommunityPostLotteryBinding((LinearLayout) rootView, titleText, countDownLayout, countDownLabel, countDownView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
