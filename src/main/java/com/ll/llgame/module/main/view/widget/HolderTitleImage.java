/*
 * Binds a TextItemModel to a row holding one CommonImageView, using the model's text as the image
 * source.
 */
package com.ll.llgame.module.main.view.widget;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevio.basic_lib.widget.CommonImageView;
import app.home.model.TextItemModel;
import com.ll.llgame.R;

public class HolderTitleImage extends BaseViewHolder<TextItemModel> {

  public final CommonImageView imageView;

  public HolderTitleImage(View view) {
    super(view);

    imageView = view.findViewById(R.id.item_title_image_image);
  }

  @Override
  public void setData(TextItemModel data) {
    super.setData(data);

    // Empty or null text sets the image to GONE, so it takes no space and a recycled row shows no
    // earlier image.
    if (TextUtils.isEmpty(data.getText())) {
      imageView.setVisibility(View.GONE);
    } else {
      imageView.setVisibility(View.VISIBLE);
      imageView.setImage(data.getText());
    }
  }
}
