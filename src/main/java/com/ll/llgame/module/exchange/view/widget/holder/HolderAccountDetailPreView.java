/*
 * Fills a flow layout with square, round-cornered thumbnails, one per preview URL. A tap on any
 * thumbnail opens LargeViewActivity with the full URL list and the tapped position.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevio.basic_lib.view.activity.LargeViewActivity;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.FlowLayout;
import com.ll.llgame.R;
import com.ll.llgame.view.widget.roundlayout.RCRelativeLayout;

import app.common.ScreenUtils;
import app.client.main.module.trade.model.AccountDetailPreviewItem;
import app.domain.ImageOptions;

/**
 * description:账号详情预览图
 */
public final class HolderAccountDetailPreView extends BaseViewHolder<AccountDetailPreviewItem> {

  /**
   * Screen width in pixels, read once when the holder is created and used to size thumbnails.
   */
  public final int screenWidth;
  public FlowLayout flowLayout;

  public HolderAccountDetailPreView(View itemView) {
    super(itemView);

    screenWidth = ScreenUtils.getScreenWidth();
    flowLayout = itemView.findViewById(R.id.flow_layout);


  }

  @Override
  public void setData(AccountDetailPreviewItem data) {
    super.setData(data);
    // Clears thumbnails from a previous bind before adding the current ones.
    flowLayout.removeAllViews();
    // Four thumbnails fit per row: twice the side margin and three 5dp gaps are removed before
    // dividing by four, so with a 1080px screen, a 30px margin and 5dp as 15px, (1080 - 60 - 45) /
    // 4 gives 243 by integer division.
    int bigPicWidth =
        (screenWidth - mContext.getResources().getDimensionPixelSize(R.dimen.follow_right_margin) * 2
            - 3 * ScreenUtils.dipToPxInt(mContext, 5)) / 4;
    LinearLayout.LayoutParams bigPicParams = new LinearLayout.LayoutParams(bigPicWidth, bigPicWidth);

    for (int i = 0; i < data.getPictureUrls().size(); i++) {
      // Copied to a final local so the click lambda opens the right picture.
      final int index = i;
      String picUrl = data.getPictureUrls().get(i);
      RCRelativeLayout rcRelativeLayout = new RCRelativeLayout(mContext);
      CommonImageView bigPic = new CommonImageView(mContext);
      rcRelativeLayout.setRadius(ScreenUtils.dipToPxInt(mContext, 5));
      rcRelativeLayout.addView(bigPic);
      flowLayout.addView(rcRelativeLayout, bigPicParams);
      bigPic.setImage(picUrl, ImageOptions.defaultOptions());
      rcRelativeLayout.setOnClickListener(v -> {
        Intent intent = new Intent(mContext, LargeViewActivity.class);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(mContext instanceof Activity)) {
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putStringArrayListExtra("KEY_PICTURE_URLS",
            new java.util.ArrayList<>(data.getPictureUrls()));
        intent.putExtra("KEY_PICTURE_POSITION",
            index);
        intent.putExtra("KEY_PICTURE_IS_FIT_CENTER",
            true);
        mContext.startActivity(intent);
      });
    }
  }
}
