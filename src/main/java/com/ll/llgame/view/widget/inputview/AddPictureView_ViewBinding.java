/*
 * Binds AddPictureView's recycler view and tips text to children of the source view by id, failing
 * when one is absent or of the wrong type.
 */
package com.ll.llgame.view.widget.inputview;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ll.llgame.R;

public class AddPictureView_ViewBinding implements Unbinder {
  private AddPictureView target;

  public AddPictureView_ViewBinding(AddPictureView target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.add_pic_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.add_pic_tips, "field 'mTvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    AddPictureView target = this.target;
    // A second unbind throws, since target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvTips = null;
  }
}
