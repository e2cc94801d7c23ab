/*
 * Binds one recycle-log record to a list row: its time, a status label and colour, the app icon
 * with a discount overlay, the role and app names, and one count line picked by precedence. The
 * row's timeText is tappable, and it is shown only for statuses 1 and 3. A tap hands the record
 * id, app name and package name to the item's optional OnRecycleClickListener and always sends an
 * analytics event. Because the click lambda reads mData when the tap happens, it always acts on
 * the item bound most recently by setData.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.view.View;
import android.view.ViewTreeObserver;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.databinding.HolderRecycleRecordItemBinding;

import app.domain.ImageOptions;
import app.analytics.Analytics;
import app.common.ScreenUtils;
import app.common.StringUtils2;
import account.validate.DiscountHelper;
import app.trade.model.RecycleLogItem;
import app.util.TimeFormatter;

/**
 * 回收记录列表项
 **/
public final class HolderRecycleRecordItem extends BaseViewHolder<RecycleLogItem> {

  public final HolderRecycleRecordItemBinding binding;

  public HolderRecycleRecordItem(View view) {
    super(view);
    binding = HolderRecycleRecordItemBinding.bind(view);
    // The listener is set once per holder, not once per bind, so it must read mData on each tap
    // rather than capture the data passed to setData.
    binding.timeText.setOnClickListener(v -> {
      OnRecycleClickListener onRecycleClickListener = mData.getClickListener();
      // The click listener is optional; when it is null the tap still falls through to the
      // analytics event below.
      if (onRecycleClickListener != null) {
        onRecycleClickListener.onRecycleClick(
            mData.getRecycleLogItem().getId(),
            mData.getRecycleLogItem().getSoftData().getBase().getAppName(),
            mData.getRecycleLogItem().getSoftData().getBase().getPkgName());
      }
      // The event carries the same app name and package name as the callback, and is sent whether
      // or not a listener exists.
      Analytics.EventBuilder builder = Analytics.getInstance().newBuilder();
      builder.put("appName", mData.getRecycleLogItem().getSoftData().getBase().getAppName());
      builder.put("pkgName", mData.getRecycleLogItem().getSoftData().getBase().getPkgName());
      builder.send(2969);
    });
  }

  public final HolderRecycleRecordItemBinding getBinding() {
    return binding;
  }

  @Override
  public void setData(RecycleLogItem data) {
    super.setData(data);

    // priceText is the view that receives the formatted record time; the time is multiplied by
    // 1000L, which makes the product a long.
    binding.priceText.setText(TimeFormatter.format(data.getRecycleLogItem().getTime() * 1000L));
    binding.statusText.setText(getStatusText(data.getRecycleLogItem().getStatus()));

    // Only statuses 2 and 4 get the red colour; every other status, including unknown ones, gets
    // orange.
    if (data.getRecycleLogItem().getStatus() == 2 || data.getRecycleLogItem().getStatus() == 4) {
      binding.statusText.setTextColor(mContext.getResources().getColor(R.color.text_color_red));
    } else {
      binding.statusText.setTextColor(mContext.getResources().getColor(R.color.common_text_color_orange));
    }

    binding.recycleRecordIcon.setImage(data.getRecycleLogItem().getSoftData().getBase().getThumbnail().getUrl(),
        ImageOptions.getDefaultDrawable());
    // The discount overlay runs after the thumbnail request so that it is applied to the same icon
    // view.
    DiscountHelper.instance.updateDiscountIcon(data.getRecycleLogItem().getSoftData(), binding.recycleRecordIcon);
    binding.subtitleText.setText(data.getRecycleLogItem().getSoftData().getBase().getAppName());
    binding.titleText.setText(data.getRecycleLogItem().getRecycleData().getRole().getName());

    // Title and subtitle widths depend on the screen width, so they are capped just before drawing
    // and only then made visible.
    binding.layout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
      @Override
      public boolean onPreDraw() {
        // The maximum text width is the screen width minus 203dp, converted to pixels for this
        // context.
        int maxWidth = ScreenUtils.getScreenWidth() - ScreenUtils
            .dipToPxInt(mContext, 203.0f);
        // The listener removes itself on its first call, so each bind adjusts the widths only
        // once; returning true lets that frame draw.
        binding.layout.getViewTreeObserver().removeOnPreDrawListener(this);
        binding.titleText.setMaxWidth(maxWidth);
        binding.titleText.setVisibility(View.VISIBLE);
        binding.subtitleText.setMaxWidth(maxWidth);
        binding.subtitleText.setVisibility(View.VISIBLE);
        return true;
      }
    });

    long soldCount = data.getRecycleLogItem().getRecycleData().getSoldCount();
    long boughtCount = data.getRecycleLogItem().getRecycleData().getBoughtCount();
    long rewardCount = data.getRecycleLogItem().getRecycleData().getRewardCount();
    long recycledCount = data.getRecycleLogItem().getRecycleData().getRecycledCount();

    // The first matching branch wins: recycled, then reward, then sold plus bought, then sold
    // only, then bought only. For example recycled 0, reward 0, sold 3 and bought 2 uses the
    // two-argument string with "3" and "2". If no count is positive the line is hidden.
    binding.countText.setVisibility(View.VISIBLE);
    if (recycledCount > 0) {
      binding.countText.setText(StringUtils2
          .fromHtml(mContext.getString(R.string.recycling_record_recycle_count, String.valueOf(recycledCount))));
    } else if (rewardCount > 0) {
      binding.countText.setText(StringUtils2
          .fromHtml(mContext.getString(R.string.recycling_record_reward_count, String.valueOf(rewardCount))));
    } else if (soldCount > 0 && boughtCount > 0) {
      binding.countText.setText(StringUtils2
          .fromHtml(mContext.getString(R.string.recycling_record_sold_count_2, String.valueOf(soldCount),
              String.valueOf(boughtCount))));
    } else if (boughtCount <= 0 && soldCount > 0) {
      binding.countText.setText(StringUtils2
          .fromHtml(mContext.getString(R.string.recycling_record_sold_count, String.valueOf(soldCount))));
    } else if (boughtCount > 0 && soldCount <= 0) {
      binding.countText.setText(StringUtils2
          .fromHtml(mContext.getString(R.string.recycling_record_bought_count, String.valueOf(boughtCount))));
    } else {
      binding.countText.setVisibility(View.GONE);
    }

    // Only statuses 1 and 3 show the tappable timeText; status 6 is also labelled as recycled but
    // keeps it hidden.
    if (data.getRecycleLogItem().getStatus() == 1 || data.getRecycleLogItem().getStatus() == 3) {
      binding.timeText.setVisibility(View.VISIBLE);
    } else {
      binding.timeText.setVisibility(View.GONE);
    }
  }

  /**
   * Maps a status code to its label. Codes 1, 3 and 6 give "回收成功", 2 gives "回收失败", and 4 and 5
   * give "已赎回". Any other code keeps the initial "未知".
   */
  public final String getStatusText(int status) {
    String text = "未知";
    switch (status) {
      case 1:
        text = "回收成功";
        break;
      case 2:
        text = "回收失败";
        break;
      case 4:
        text = "已赎回";
        break;
      case 3:
        text = "回收成功";
        break;
      case 6:
        text = "回收成功";
        break;
      case 5:
        text = "已赎回";
        break;
      default:
        break;
    }
    return text;
  }

  public interface OnRecycleClickListener {

    void onRecycleClick(long recycleOrderId, String appName, String pkgName);
  }

}
