/*
 * Binds the first search-result row. The base game-list holder fills the common fields first. Then
 * a strip of three preview images is shown when the app has at least three preview pictures, and
 * hidden otherwise.
 */
package com.ll.llgame.module.search.view.widget;

import android.view.View;
import android.widget.LinearLayout;

import com.proto.data.ProductConfigs;
import app.model.AppInfo;
import app.model.SoftData;
import app.domain.ImageOptions;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.module.common.view.widget.LLCommonGameListHolder;
import app.home.model.DownloadSoftItem;

/**
 * 首条
 */
public final class HolderSearchResultFirstItem extends LLCommonGameListHolder {

  private LinearLayout previewContainer;
  private CommonImageView previewImageOne;
  private CommonImageView previewImageTwo;
  private CommonImageView previewImageThree;

  public HolderSearchResultFirstItem(View itemView) {
    super(itemView);
  }

  @Override
  public void bindData(DownloadSoftItem data) {
    // The base binding runs first so the shared fields are set before the preview strip is
    // handled.
    super.bindData(data);
    SoftData softData = data.getSoftData();
    AppInfo base = softData.getBase();
    // With fewer than three pictures the whole strip is hidden instead of being partly filled.
    // With more than three, only indices 0 to 2 are shown; for example, five pictures show the
    // first three.
    if (base.getPreviewPicsCount() < 3) {
      this.previewContainer.setVisibility(View.GONE);
    } else {
      this.previewContainer.setVisibility(View.VISIBLE);
      CommonImageView commonImageView = this.previewImageOne;
      ProductConfigs.PreviewPic previewPic = data.getSoftData().getBase()
          .getPreviewPics(0);
      commonImageView.setImage(previewPic.getUrl(), ImageOptions.defaultOptions());
      CommonImageView previewImageTwo = this.previewImageTwo;
      ProductConfigs.PreviewPic previewPicTwo = data.getSoftData().getBase()
          .getPreviewPics(1);
      previewImageTwo.setImage(previewPicTwo.getUrl(), ImageOptions.defaultOptions());
      CommonImageView previewImageThree = this.previewImageThree;
      ProductConfigs.PreviewPic previewPicThree = data.getSoftData().getBase()
          .getPreviewPics(2);
      previewImageThree.setImage(previewPicThree.getUrl(), ImageOptions.defaultOptions());
    }
  }

}
