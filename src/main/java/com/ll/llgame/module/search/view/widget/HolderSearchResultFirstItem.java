package com.ll.llgame.module.search.view.widget;

import android.view.View;
import android.widget.LinearLayout;

import com.proto.data.ProductConfigs;
import app.model.Base;
import app.model.SoftData;
import com.veltevio.basic_lib.util.ImageDisplayConfigs;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.module.common.view.widget.LLCommonGameListHolder;
import com.ll.llgame.module.main.model.GameItem;

/**
 * 首条
 */
public final class HolderSearchResultFirstItem extends LLCommonGameListHolder {

  private LinearLayout previewContainer;
  private CommonImageView previewImageOne;
  private CommonImageView previewImageTwo;
  private CommonImageView previewImageThree;

  /**
   * The first search result row also shows the first three preview pictures of the game.
   */
  @Override
  public void bindData(GameItem data) {
    super.bindData(data);
    SoftData softData = data.getData();
    Base base = softData.getBase();
    // With fewer than three pictures the whole strip is hidden rather than partly filled. This
    // also keeps indexes 0 to 2 in range below. Pictures after the third are never shown.
    if (base.getPreviewPicsCount() < 3) {
      this.previewContainer.setVisibility(View.GONE);
    } else {
      this.previewContainer.setVisibility(View.VISIBLE);
      // Each image view takes the picture at its own index: one gets 0, two gets 1, three gets 2.
      CommonImageView commonImageView = this.previewImageOne;
      SoftData softData2 = data.getData();
      ProductConfigs.PreviewPic previewPic = softData2.getBase()
          .getPreviewPics(0);
      commonImageView.setImage(previewPic.getUrl(), ImageDisplayConfigs.defaultConfig());
      CommonImageView previewImageTwo = this.previewImageTwo;
      SoftData softData3 = data.getData();
      ProductConfigs.PreviewPic previewPicTwo = softData3.getBase()
          .getPreviewPics(1);
      previewImageTwo.setImage(previewPicTwo.getUrl(), ImageDisplayConfigs.defaultConfig());
      CommonImageView previewImageThree = this.previewImageThree;
      SoftData softData4 = data.getData();
      ProductConfigs.PreviewPic previewPicThree = softData4.getBase()
          .getPreviewPics(2);
      previewImageThree.setImage(previewPicThree.getUrl(), ImageDisplayConfigs.defaultConfig());
    }
  }

}
