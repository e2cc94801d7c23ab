/*
 * Renders one activity or notice row of the game detail page and handles taps on it. setData
 * stores the ActivityItem and builds the title text, with an optional tag drawn as a rounded
 * gradient badge by createTagSpan. It also shows the notice time, formatted from seconds. A tap
 * opens the item's url in a web view titled 活动详情 and sends analytics event 1864 with the title and
 * notice id, read from the item bound last.
 */
package com.ll.llgame.module.game_detail.adapter.holder;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderActivityAndNoticeBinding;

import core.game.app.module.detail.adapter.data.ActivityItem;
import app.ad.config.ViewJumpManager;
import app.util.TimeFormatter;
import app.analytics.Analytics;
import app.widget.shape.RoundedTextDrawable;
import core.proto.model.ActivityNoticeInfo;
import app.common.ScreenUtils;
import app.common.ViewUtil;

public class GameDetailActivityAndNoticeHolder extends BaseViewHolder<ActivityItem> {

  public final HolderActivityAndNoticeBinding binding;

  public GameDetailActivityAndNoticeHolder(View itemView) {
    super(itemView);

    this.binding = HolderActivityAndNoticeBinding.bind(itemView);
    // If mData or its data is null, the page opens with a null url and the event gets a null title.
    // noticeID becomes the string "null", because String.valueOf on a null Long returns "null".
    itemView.setOnClickListener(v -> {
      // Each field is read from mData when the tap happens, so the tap uses the item from the
      // latest setData, not one captured at construction.
      ActivityNoticeInfo info;
      String url = null;
      if (mData != null && (info = mData.getData()) != null) {
        url = info.getUrl();
      }
      ViewJumpManager.openWebView(itemView.getContext(), "活动详情", url);
      Analytics.EventBuilder event = Analytics.getInstance().newEvent();
      String title = null;
      if (mData != null && (info = mData.getData()) != null) {
        title = info.getTitle();
      }
      event.addParam("title", title);
      Long noticeId = null;
      if (mData != null && (info = mData.getData()) != null) {
        noticeId = info.getNoticeId();
      }
      event.addParam("noticeID", String.valueOf(noticeId));
      event.send(1864);
    });

  }

  /**
   * Sizes the badge to its tag text: a 10sp TextView is measured and the drawable is drawn with
   * the same 10sp text size and a fixed corner radius of 3 over a two-color gradient.
   */
  public final RoundedTextDrawable createTagSpan(String tagName) {
    TextView textView = new TextView(itemView.getContext());
    textView.setText(tagName);
    textView.setTextSize(10.0F);
    // Width is the measured text plus 2dp on each side; for example, text measuring 40px where 2dp
    // is 6px gives 40 + 6 * 2 = 52px, with height fixed at 15dp.
    int w = ViewUtil.measureWidth(textView)
        + ScreenUtils.dipToPxInt(itemView.getContext(), 2.0F)
        * 2;
    int h = ScreenUtils.dipToPxInt(itemView.getContext(), 15.0F);
    int textSize = (int) ScreenUtils
        .spToPx(itemView.getContext().getResources(), 10.0F);
    RoundedTextDrawable textDrawable = new RoundedTextDrawable(itemView.getContext());
    // ImageSpan takes its size from the drawable's bounds, so without setBounds the badge would
    // take up no space.
    textDrawable.setBounds(0, 0, w, h);
    textDrawable.setTextSize(textSize);
    textDrawable.setGradientStartColor(Color.parseColor("#58BAFC"));
    textDrawable.setGradientEndColor(Color.parseColor("#377DFF"));
    textDrawable.setText(tagName);
    textDrawable.setCornerRadius(3);
    return textDrawable;
  }

  @Override
  public void setData(ActivityItem data) {
    // Returns before super.setData, so a null item leaves mData and the views unchanged.
    if (data == null) {
      return;
    }
    super.setData(data);

    // getData() is used here without a null check, so setData needs an item whose data is present.
    SpannableString spannableString = new SpannableString(data.getData().getTitle());
    if (!TextUtils.isEmpty(data.getData().getTagName())) {
      // Two spaces separate the tag from the title. The span covers only the tag characters, so
      // the image replaces the tag and the spaces remain as a gap.
      spannableString = new SpannableString(
          data.getData().getTagName() + "  " + data.getData().getTitle());
      String tag = data.getData().getTagName();
      RoundedTextDrawable roundedTextDrawable = createTagSpan(tag);
      // For a three-character tag the span covers indexes 0 to 3, leaving indexes 3 and 4 as the
      // two spaces before the title.
      spannableString.setSpan(new ImageSpan(roundedTextDrawable, ImageSpan.ALIGN_BASELINE), 0,
          data.getData().getTagName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    binding.noticeText.setText(spannableString);

    // The timestamp is in seconds and is multiplied by 1000L for milliseconds, so 100 seconds
    // becomes 100000 ms.
    String format = String
        .format("%s", TimeFormatter.format(data.getData().getTimestampSeconds() * 1000L));
    binding.titleText.setText(format);
  }
}
