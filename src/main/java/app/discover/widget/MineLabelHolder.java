/*
 * Holds a label view that is inflated without a parent, so the caller must add getRootView() to a
 * layout. showStatus shows the level and formatted count and makes the label open the service web
 * page. showActionButton instead shows an image button with the caller's listener, and each mode
 * hides the other's view.
 */
package app.discover.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.ll.llgame.R;
import com.ll.llgame.databinding.ViewMineLabelBinding;

import app.ad.config.UserInfoManager;
import app.ad.config.ViewJumpManager;
import app.analytics.Analytics;

public final class MineLabelHolder {

  public ViewMineLabelBinding binding;

  public MineLabelHolder(@NonNull Context context) {
    ViewMineLabelBinding v =
        ViewMineLabelBinding.inflate(LayoutInflater.from(context), null, false);
    binding = v;
  }

  public final Context getContext() {
    Context context = binding.getRoot().getContext();
    return context;
  }

  public final View getRootView() {
    FrameLayout frameLayout = binding.getRoot();
    return frameLayout;
  }

  /**
   * Counts below 10000 are returned as plain digits. Larger ones become ten-thousands with two
   * truncated decimals: 123456 gives 12 and 3456 / 100 = 34, so "12.34万"; 10050 gives "1.00万".
   */
  public final String formatCount(int count) {
    String result;
    int num = count / 10000;
    if (num >= 1) {
      StringBuilder sb = new StringBuilder();
      sb.append(num);
      sb.append('.');
      num = count % 10000 / 100;
      String fraction;
      if (num >= 10) {
        fraction = num + "";
      } else {
        fraction = "0" + num;
      }

      sb.append(fraction);
      sb.append("万");
      result = sb.toString();
    } else {
      result = String.valueOf(count);
    }

    return result;
  }

  /**
   * Level 0 uses the level background, icon and white text (-1 is opaque white as an ARGB int);
   * any other level uses the VIP style and colour.
   */
  public final void showStatus(int level, int count) {
    binding.image.setVisibility(View.GONE);
    binding.layout.setVisibility(View.VISIBLE);
    if (level == 0) {
      binding.text2.setBackgroundResource(R.drawable.bg_mine_label_level);
      binding.text2.setTextColor(-1);
      binding.text2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_mine_label_level, 0, 0, 0);
    } else {
      binding.text2.setBackgroundResource(R.drawable.bg_mine_label_vip);
      binding.text2.setTextColor(getContext().getResources().getColor(R.color.mine_label_text));
      binding.text2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_mine_label_vip, 0, 0, 0);
    }

    binding.text2.setText(getContext().getResources().getString(R.string.mine_label_level, String.valueOf(level)));
    binding.text1.setText(getContext().getResources().getString(R.string.mine_label_count, formatCount(count)));
    binding.layout.setOnClickListener(view -> onVipClick(view));
  }


  /**
   * bigSpace picks which of two background drawables the button shows.
   */
  public final void showActionButton(boolean bigSpace, @NonNull View.OnClickListener listener) {
    binding.image.setVisibility(View.VISIBLE);
    binding.layout.setVisibility(View.GONE);
    binding.image.setOnClickListener(listener);
    if (bigSpace) {
      binding.image.setBackground(getContext().getResources().getDrawable(R.drawable.icon_mine_label_game));
    } else {
      binding.image.setBackground(getContext().getResources().getDrawable(R.drawable.icon_mine_label_time));
    }
  }

  /**
   * Opens the service web page, then logs one event with the VIP level when logged in and a
   * different event when not.
   */
  private static void onVipClick(View v) {
    ViewJumpManager.instance.openServiceWeb();
    if (UserInfoManager.getUserInfo().isLoggedIn()) {
      Analytics.EventBuilder builder = Analytics.getInstance().newEvent();
      builder
          .put("VIPLevel", String.valueOf(UserInfoManager.getUserInfo().getVipLevel()));
      builder.setId(2155);
    } else {
      Analytics.getInstance().newEvent()
          .setId(2154);
    }
  }
}
