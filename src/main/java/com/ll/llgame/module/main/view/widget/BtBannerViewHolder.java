/*
 * Shows one banner image in a list row, scaled to the row's usable width, and sends taps to the
 * banner's jump target. setData applies the wrapper's paddings, starts an asynchronous bitmap
 * load, sets the click listener and reports event 1600. On a tap the app jumps first, then passes
 * a tagged view to the wrapper's click listener if one is set.
 */
package com.ll.llgame.module.main.view.widget;

import android.graphics.Bitmap;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;

import app.common.ScreenUtils;

import app.model.DravoNiaItem;

import app.home.model.BannerWrapper;

import java.util.HashMap;

import account.validate.GameImageHelper;

import com.ll.llgame.utils.AppJumpHelper;

import app.lib.image.core.loader.BitmapCallback;
import app.lib.image.core.loader.ImageLoader;

import app.analytics.Analytics;

public class BtBannerViewHolder extends BaseViewHolder<BannerWrapper> {

  public ConstraintLayout container;
  public CommonImageView image;

  public BtBannerViewHolder(View itemView) {
    super(itemView);
    container = itemView.findViewById(R.id.container);
    image = itemView.findViewById(R.id.item_image);
  }

  @Override
  public void setData(BannerWrapper bannerWrapper) {
    super.setData(bannerWrapper);
    if (bannerWrapper == null) {
      return;
    }
    // The bottom padding is always 0; only the left, top and right paddings come from the wrapper.
    container.setPadding(bannerWrapper.getPaddingLeft(), bannerWrapper.getPaddingTop(), bannerWrapper.getPaddingRight(), 0);

    // Held as a final local so the load callback and the click listener both use the banner from
    // this bind.
    final DravoNiaItem bannerInfo = mData.bannerInfo;
    ImageLoader.getInstance().loadBitmap(bannerInfo.getImageUrl(), new BitmapCallback() {
      @Override
      public void onBitmapLoaded(Bitmap res) {
        // The holder may be rebound before the bitmap arrives. In that case mData no longer equals
        // this wrapper and the stale image is dropped.
        if (res == null || mData != bannerWrapper) {
          return;
        }
        int resWidth = res.getWidth();
        int resHeight = res.getHeight();

        // fit the banner to the width left between the paddings, keeping its aspect ratio
        int showWidth = ScreenUtils.getScreenWidth() - bannerWrapper.getPaddingLeft() - bannerWrapper.getPaddingRight();
        // The height keeps the bitmap's aspect ratio. For example, a 1080 screen with paddings of
        // 30 and 30 gives a width of 1020, and a 750x300 bitmap gives 300*1020/750 = 408.
        int showHeight = resHeight * showWidth / resWidth;
        image.getLayoutParams().height = showHeight;
        image.getLayoutParams().width = showWidth;
        image.setImageBitmap(res);
      }
    });
    image.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onItemClick(bannerInfo, v);
      }
    });
    Analytics.getInstance().getReporter().report(1600);
  }

  private void onItemClick(DravoNiaItem bannerInfo, View view) {
    // The jump always runs, whether or not a click listener is set.
    AppJumpHelper.jump(mContext, bannerInfo);
    // The map is stored as the view's tag before the view is passed on; with no listener from
    // getClickListener(), only the jump runs.
    if (mData.getClickListener() != null) {
      HashMap<String, String> keyMap = new HashMap<>();
      keyMap.put("title", bannerInfo.getTitle());
      keyMap.put("index", String.valueOf(mData.bannerInfo));
      keyMap.put("type", GameImageHelper.pageTitle(bannerInfo.getAction().getType()));
      view.setTag(keyMap);
      mData.getClickListener().onClick(view);
    }
  }
}
