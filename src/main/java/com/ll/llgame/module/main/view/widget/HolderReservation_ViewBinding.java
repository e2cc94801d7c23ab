/*
 * Connects HolderReservation's ten view fields to the views in an item layout and releases them
 * later. The constructor looks up each id under source, checks the view's type and stores it in
 * the target's field; unbind drops the target and sets every field back to null. ButterKnife.bind
 * in HolderReservation creates this object, so every id must exist in the inflated layout.
 */
package com.ll.llgame.module.main.view.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;
import com.ll.llgame.module.reservation.view.widget.ReservationButton;

/**
 * Holds the bound holder until unbind; null afterwards marks the bindings as cleared.
 */
public class HolderReservation_ViewBinding implements Unbinder {
  private HolderReservation target;

  public HolderReservation_ViewBinding(HolderReservation target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field name goes into that error message.
    target.mLeftIcon = Utils.findRequiredViewAsType(source, R.id.holder_reservation_module_left_icon, "field 'mLeftIcon'", CommonImageView.class);
    target.mLeftName = Utils.findRequiredViewAsType(source, R.id.holder_reservation_module_left_name, "field 'mLeftName'", TextView.class);
    target.mLeftTime = Utils.findRequiredViewAsType(source, R.id.holder_reservation_module_left_time, "field 'mLeftTime'", TextView.class);
    target.mLeftBtn = Utils.findRequiredViewAsType(source, R.id.holder_reservation_module_left_btn, "field 'mLeftBtn'", ReservationButton.class);
    target.mLeftLayout = Utils.findRequiredViewAsType(source, R.id.holder_reservation_module_left_layout, "field 'mLeftLayout'", RelativeLayout.class);
    target.mRightIcon = Utils.findRequiredViewAsType(source, R.id.holder_reservation_module_right_icon, "field 'mRightIcon'", CommonImageView.class);
    target.mRightName = Utils.findRequiredViewAsType(source, R.id.holder_reservation_module_right_name, "field 'mRightName'", TextView.class);
    target.mRightTime = Utils.findRequiredViewAsType(source, R.id.holder_reservation_module_right_time, "field 'mRightTime'", TextView.class);
    target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.holder_reservation_module_right_btn, "field 'mRightBtn'", ReservationButton.class);
    target.mRightLayout = Utils.findRequiredViewAsType(source, R.id.holder_reservation_module_right_layout, "field 'mRightLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HolderReservation target = this.target;
    // Clearing target before the fields are nulled makes a second unbind call throw instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's view fields are null, so setData must not run on it again.
    target.mLeftIcon = null;
    target.mLeftName = null;
    target.mLeftTime = null;
    target.mLeftBtn = null;
    target.mLeftLayout = null;
    target.mRightIcon = null;
    target.mRightName = null;
    target.mRightTime = null;
    target.mRightBtn = null;
    target.mRightLayout = null;
  }
}
