/*
 * Binds a reservation module to a row with two slots. setData takes the first one or two items of
 * the module and passes each to bindItem together with the views of its left or right slot.
 * bindItem fills the icon, the name and an optional release date, makes a slot click open the
 * item's link, and hands the item to the reservation button; the three listeners it installs send
 * statistic events. ButterKnife fills the view fields in the constructor, so they are set before
 * setData runs.
 */
package com.ll.llgame.module.main.view.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import app.proto.data.ReservationItem;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevio.basic_lib.image.ImageOptions;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.stat.core.StatManager;
import com.ll.llgame.R;
import com.ll.llgame.core.common.AppJumper;
import com.ll.llgame.module.main.data.ReservationModule;
import com.ll.llgame.module.reservation.view.widget.ReservationButton;
import com.ll.llgame.view.widget.download.DownloadProgressBar;
import com.xxlib.utils.ResHelper;
import com.xxlib.utils.log.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HolderReservation extends BaseViewHolder<ReservationModule> {
  @BindView(R.id.holder_reservation_module_left_icon)
  CommonImageView mLeftIcon;
  @BindView(R.id.holder_reservation_module_left_name)
  TextView mLeftName;
  @BindView(R.id.holder_reservation_module_left_time)
  TextView mLeftTime;
  @BindView(R.id.holder_reservation_module_left_btn)
  ReservationButton mLeftBtn;
  @BindView(R.id.holder_reservation_module_left_layout)
  RelativeLayout mLeftLayout;
  @BindView(R.id.holder_reservation_module_right_icon)
  CommonImageView mRightIcon;
  @BindView(R.id.holder_reservation_module_right_name)
  TextView mRightName;
  @BindView(R.id.holder_reservation_module_right_time)
  TextView mRightTime;
  @BindView(R.id.holder_reservation_module_right_btn)
  ReservationButton mRightBtn;
  @BindView(R.id.holder_reservation_module_right_layout)
  RelativeLayout mRightLayout;

  public HolderReservation(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  @Override
  public void setData(ReservationModule data) {
    super.setData(data);

    // Null data, a null or empty item list, or a null item in a slot that is used all end binding
    // early and leave the views as they were.
    if (data == null) {
      return;
    }

    final List<ReservationItem> items = data.getItems();
    if (items == null || items.size() < 1) {
      return;
    }

    // Only the first two items are used; with three items the third is ignored.
    if (items.size() >= 2) {
      final ReservationItem leftItem = items.get(0);
      final ReservationItem rightItem = items.get(1);
      // If either of the first two items is null, neither slot is bound.
      if (leftItem == null || rightItem == null) {
        return;
      }

      // 左侧
      bindItem(mLeftLayout, mLeftIcon, mLeftName, mLeftTime, mLeftBtn, leftItem);

      // 右侧
      bindItem(mRightLayout, mRightIcon, mRightName, mRightTime, mRightBtn, rightItem);
    } else {
      if (items.size() == 1) {
        final ReservationItem leftItem = items.get(0);
        if (leftItem == null) {
          return;
        }

        // 左侧
        bindItem(mLeftLayout, mLeftIcon, mLeftName, mLeftTime, mLeftBtn, leftItem);

        // INVISIBLE rather than GONE keeps the right slot's space in its parent, so the left slot
        // stays in place; with two items, bindItem sets it back to VISIBLE.
        mRightLayout.setVisibility(View.INVISIBLE);
      }
    }
  }

  /**
   * Each slot is rebuilt completely on every call, so a recycled holder keeps nothing from an
   * earlier item: visibility is reset to VISIBLE and all listeners are replaced. The listeners
   * capture item, so their events report the item that was bound when they were set.
   */
  private void bindItem(View itemLayout, CommonImageView icon, TextView name, TextView time,
      ReservationButton btn, final ReservationItem item) {
    itemLayout.setVisibility(View.VISIBLE);

    itemLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        AppJumper.openLink(v.getContext(), item.getSoftData().getBase().getAppName(), item.getLink(), true, "", true);
        StatManager.getInstance().newEvent().put("appName", item.getSoftData().getBase().getAppName())
                .put("reservationId", "" + item.getReservationId())
                .put("page", "发现tab")
            .send(1510);
      }
    });
    itemLayout.setTag(item.getLink());

    icon.setImage(item.getSoftData().getBase().getIcon().getUrl(), ImageOptions.reservationIconOptions());
    name.setText(item.getSoftData().getBase().getAppName());
    // The release time is multiplied by 1000, and the L suffix keeps that product in long
    // arithmetic before it goes to Date. A value of zero or less hides the time view but keeps its
    // space.
    if (item.getReleaseTime() > 0) {
      time.setVisibility(View.VISIBLE);
      time.setText(
          ResHelper.get().getString(R.string.reservation_first_release, formatDate(item.getReleaseTime() * 1000L)));
      Logger.log("ReservationButton", time.getText().toString());
    } else {
      time.setVisibility(View.INVISIBLE);
    }
    btn.setIsBigBtn(true);
    btn.setReservationSoftData(item);
    // The button gets the same item as the slot. Its download and click callbacks only send
    // statistic events, and the download callback sends one only for code 2002.
    btn.setDownloadBtnClickCallback(new DownloadProgressBar.DownloadBtnCallback() {
      @Override
      public void onDownloadBtnClick(int i) {
        if (i == 2002) {
          StatManager.getInstance().newEvent().put("appName", item.getSoftData().getBase().getAppName())
              .put("pkgName", item.getSoftData().getBase().getPackageName())
              .put("reservationId", "" + item.getReservationId())
                  .put("page", "发现tab")
              .send(1509);
        }
      }
    });
    btn.setClickCallback(new ReservationButton.ClickCallback() {
      @Override
      public void onClick(ReservationItem data) {
        StatManager.getInstance().newEvent().put("appName", item.getSoftData().getBase().getAppName())
            .put("reservationId", "" + item.getReservationId())
                .put("page", "发现tab")
            .send(1508);
      }
    });
  }

  /**
   * Formats the time as a two-digit month and day joined by a dash, in the default time zone. The
   * fixed English locale keeps the digits Western. A new formatter is made on each call, so no
   * SimpleDateFormat instance is shared.
   */
  private String formatDate(long dataMillisecond) {
    Date date = new Date(dataMillisecond);
    SimpleDateFormat sdf = new SimpleDateFormat("MM-dd", Locale.ENGLISH);
    return sdf.format(date);
  }
}
