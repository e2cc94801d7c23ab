/*
 * Binds the PicViewHolder's image, delete and add fields to views found by id in the item layout.
 * The findRequired helpers fail when a view is absent or, for the two image fields, is not a
 * CommonImageView.
 */
package com.ll.llgame.view.widget.inputview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;

public class AddPictureView$PicViewHolder_ViewBinding implements Unbinder {
  private AddPictureView.PicViewHolder target;

  public AddPictureView$PicViewHolder_ViewBinding(AddPictureView.PicViewHolder target,
      View source) {
    this.target = target;

    target.mIv = Utils.findRequiredViewAsType(source, R.id.gp_game_input_widget_add_pic_item_iv, "field 'mIv'", CommonImageView.class);
    target.mBtnDelete = Utils.findRequiredView(source, R.id.gp_game_input_widget_add_pic_item_btn_delete, "field 'mBtnDelete'");
    target.mBtnAdd = Utils.findRequiredViewAsType(source, R.id.gp_game_input_widget_add_pic_item_btn_add, "field 'mBtnAdd'", CommonImageView.class);
  }

  @Override
  public void unbind() {
    AddPictureView.PicViewHolder target = this.target;
    // Unbinding twice throws, because the first call clears target before nulling the three
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv = null;
    target.mBtnDelete = null;
    target.mBtnAdd = null;
  }
}
