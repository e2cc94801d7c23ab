/*
 * Binds one sale record to a list row: the time, app and server names, a price, an optional
 * remark, a comment count, and a status-dependent set of texts, colours and icons. setData fills
 * the shared fields and then calls bindByStatus. bindByStatus stores the status in saleStatus and
 * hands off to one bindState method per status. Each bindState method sets timeText and toggles
 * three helper groups, then calls loadIcon. loadIcon reads saleStatus to choose between a normal
 * icon and a grayscale one. Finally updateContainerVisibility shows or hides infoLayout depending
 * on whether any of its children ended up visible.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.databinding.HolderSaleRecordItemBinding;

import app.domain.ImageOptions;
import app.common.ScreenUtils;
import app.common.StringUtils2;
import account.validate.DiscountHelper;
import app.trade.model.SaleItem;
import com.ll.llgame.utils.NumberUtils;
import app.util.TimeFormatter;


/**
 * 出售记录
 **/
public final class HolderSaleRecordItem extends BaseViewHolder<SaleItem> {

  public final HolderSaleRecordItemBinding binding;
  /**
   * This holds the status of the current item for loadIcon. It is written only by bindByStatus,
   * which must run before any bindState method calls loadIcon.
   */
  public int saleStatus;

  public HolderSaleRecordItem(View view) {
    super(view);
    binding = HolderSaleRecordItemBinding.bind(view);

    // These six child view ids are registered through the base holder, so taps on them are
    // reported outward by id rather than handled in this class.
    addOnClickListener(binding.countText.getId());
    addOnClickListener(binding.badgeImage.getId());

    addOnClickListener(binding.titleText.getId());
    addOnClickListener(binding.subtitleText.getId());
    addOnClickListener(binding.priceText.getId());
    addOnClickListener(binding.originalPriceText.getId());
  }

  @Override
  public void setData(SaleItem data) {
    super.setData(data);
    // When the item has no sale record, the method returns right after the base call without
    // touching any view.
    if (data.getSaleItem() == null) {
      return;
    }

    app.model.SaleItem saleItem = data.getSaleItem();
    // statusText is the view that receives the formatted sale timestamp, multiplied by 1000L in
    // long arithmetic.
    binding.statusText.setText(TimeFormatter.format(saleItem.getTimestamp() * 1000L));
    binding.labelText.setText(saleItem.getItem().getSoftData().getBase().getAppName());
    binding.dateText.setText(StringUtils2.format("区服：%s", saleItem.getItem().getServerName()));
    // The RMB symbol is sized at 12sp converted to pixels. The price is formatted with 2 as the
    // decimal argument into the rmb_float_fen string.
    binding.priceView.setRMBSymbolSize((int) ScreenUtils
        .spToPx(mContext.getResources(), 12.0f));
    binding.priceView.setTextColor(getColor(R.color.common_text_color_orange));
    binding.priceView.setText(mContext.getString(R.string.rmb_float_fen,
        NumberUtils.formatDecimal(saleItem.getItem().getPrice(), 2)));

    // A non-empty remark shows extraText and actionLayout; otherwise both are hidden here.
    // updateContainerVisibility may later set actionLayout visible again.
    if (!TextUtils.isEmpty(saleItem.getItem().getRemark())) {
      bindExtraLabel(saleItem);
      binding.actionLayout.setVisibility(View.VISIBLE);
    } else {
      binding.extraText.setVisibility(View.GONE);
      binding.actionLayout.setVisibility(View.GONE);
    }

    // The normal icon is reset to the default drawable before the status binding, so no earlier
    // image stays visible while loadIcon loads the new one.
    binding.recordItemIcon.setImageDrawable(ImageOptions.getDefaultDrawable());
    bindByStatus(saleItem);

    // When there is no comment info or the count is not positive, the count text, badge image and
    // divider are all hidden. A count above 99 is shown as "99+": 150 becomes "99+" and 42 becomes
    // "42".
    if (!data.getSaleItem().getItem().hasCommentInfo()
        || data.getSaleItem().getItem().getCommentInfo().getCount() <= 0) {
      setCountVisibility(View.GONE);
    } else {
      setCountVisibility(View.VISIBLE);
      String countLabel = data.getSaleItem().getItem().getCommentInfo().getCount() > 99 ? "99+" : String.valueOf(
          data.getSaleItem().getItem().getCommentInfo().getCount());
      binding.countText.setText(StringUtils2
          .fromHtml(mContext.getString(R.string.exchange_record_user_comment_count, countLabel)));
    }
  }

  /**
   * Statuses 1 and 8 share this layout: orange time and price text, normal label colour, and no
   * action, badge or button views. They differ only in the time text.
   */
  public final void bindStateOne(app.model.SaleItem saleItem) {
    binding.timeText.setText(getString(R.string.exchange_record_time_status_on_sale));
    binding.timeText.setTextColor(getColor(R.color.common_text_color_orange));
    binding.priceView.setTextColor(getColor(R.color.common_text_color_orange));
    binding.labelText.setTextColor(getColor(R.color.common_text_color));
    setActionVisibility(View.GONE);
    setBadgeVisibility(View.GONE);
    setButtonVisibility(View.GONE);
    loadIcon(saleItem.getItem().getSoftData().getBase().getThumbnail().getUrl());
  }

  /**
   * Statuses 2 and 3 show the title and subtitle action views with the time-text colour and differ
   * only in the string shown.
   */
  public final void bindStateTwo(app.model.SaleItem saleItem) {
    binding.timeText.setText(getString(R.string.exchange_record_time_status_need_remind));
    setActionVisibility(View.VISIBLE);
    setBadgeVisibility(View.GONE);
    setButtonVisibility(View.GONE);
    binding.timeText.setTextColor(getColor(R.color.exchange_record_time_text_color));
    binding.priceView.setTextColor(getColor(R.color.common_text_color_orange));
    binding.labelText.setTextColor(getColor(R.color.common_text_color));
    loadIcon(saleItem.getItem().getSoftData().getBase().getThumbnail().getUrl());
  }

  public final void bindStateThree(app.model.SaleItem saleItem) {
    binding.timeText.setText(getString(R.string.exchange_record_time_status_already_remind));
    setActionVisibility(View.VISIBLE);
    setBadgeVisibility(View.GONE);
    setButtonVisibility(View.GONE);
    binding.timeText.setTextColor(getColor(R.color.exchange_record_time_text_color));
    binding.priceView.setTextColor(getColor(R.color.common_text_color_orange));
    binding.labelText.setTextColor(getColor(R.color.common_text_color));
    loadIcon(saleItem.getItem().getSoftData().getBase().getThumbnail().getUrl());
  }

  /**
   * Statuses 4, 6 and 10 use red time and price text, a gray label and a visible priceText. Along
   * with status 5 they are the statuses that get a grayscale icon in loadIcon.
   */
  public final void bindStateFour(app.model.SaleItem saleItem) {
    binding.timeText.setText(getString(R.string.exchange_record_time_status_draw_ask_for));
    binding.timeText.setTextColor(getColor(R.color.text_color_red));
    binding.priceView.setTextColor(getColor(R.color.text_color_red));
    binding.labelText.setTextColor(getColor(R.color.text_color_gray));
    setActionVisibility(View.GONE);
    setBadgeVisibility(View.VISIBLE);
    setButtonVisibility(View.GONE);
    loadIcon(saleItem.getItem().getSoftData().getBase().getThumbnail().getUrl());
  }

  /**
   * Status 5 uses the same text as status 10 and is the only status that also shows
   * originalPriceText.
   */
  public final void bindStateFive(app.model.SaleItem saleItem) {
    binding.timeText.setText(getString(R.string.exchange_record_time_status_not_finish));
    binding.timeText.setTextColor(getColor(R.color.text_color_red));
    binding.priceView.setTextColor(getColor(R.color.text_color_red));
    binding.labelText.setTextColor(getColor(R.color.text_color_gray));
    setActionVisibility(View.GONE);
    setBadgeVisibility(View.VISIBLE);
    setButtonVisibility(View.VISIBLE);
    loadIcon(saleItem.getItem().getSoftData().getBase().getThumbnail().getUrl());
  }

  public final void bindStateSix(app.model.SaleItem saleItem) {
    binding.timeText.setText(getString(R.string.exchange_record_time_status_done));
    binding.timeText.setTextColor(getColor(R.color.text_color_red));
    binding.priceView.setTextColor(getColor(R.color.text_color_red));
    binding.labelText.setTextColor(getColor(R.color.text_color_gray));
    setActionVisibility(View.GONE);
    setBadgeVisibility(View.VISIBLE);
    setButtonVisibility(View.GONE);
    loadIcon(saleItem.getItem().getSoftData().getBase().getThumbnail().getUrl());
  }

  public final void bindStateSeven(app.model.SaleItem saleItem) {
    binding.timeText.setText(getString(R.string.exchange_record_time_status_undo));
    binding.timeText.setTextColor(getColor(R.color.exchange_record_time_text_color));
    binding.priceView.setTextColor(getColor(R.color.common_text_color_orange));
    binding.labelText.setTextColor(getColor(R.color.common_text_color));
    setActionVisibility(View.GONE);
    setBadgeVisibility(View.GONE);
    setButtonVisibility(View.GONE);
    loadIcon(saleItem.getItem().getSoftData().getBase().getThumbnail().getUrl());
  }

  public final void bindStateEight(app.model.SaleItem saleItem) {
    binding.timeText.setText(getString(R.string.exchange_record_time_status_not_enough));
    binding.timeText.setTextColor(getColor(R.color.common_text_color_orange));
    binding.priceView.setTextColor(getColor(R.color.common_text_color_orange));
    binding.labelText.setTextColor(getColor(R.color.common_text_color));
    setActionVisibility(View.GONE);
    setBadgeVisibility(View.GONE);
    setButtonVisibility(View.GONE);
    loadIcon(saleItem.getItem().getSoftData().getBase().getThumbnail().getUrl());
  }

  /**
   * Status 9 uses the red and gray colours but shows none of the action, badge or button views,
   * and its icon stays in colour.
   */
  public final void bindStateNine(app.model.SaleItem saleItem) {
    binding.timeText.setText(getString(R.string.exchange_record_time_status_solving));
    binding.timeText.setTextColor(getColor(R.color.text_color_red));
    binding.priceView.setTextColor(getColor(R.color.text_color_red));
    binding.labelText.setTextColor(getColor(R.color.text_color_gray));
    setActionVisibility(View.GONE);
    setBadgeVisibility(View.GONE);
    setButtonVisibility(View.GONE);
    loadIcon(saleItem.getItem().getSoftData().getBase().getThumbnail().getUrl());
  }

  public final void bindStateTen(app.model.SaleItem saleItem) {
    binding.timeText.setText(getString(R.string.exchange_record_time_status_not_finish));
    binding.timeText.setTextColor(getColor(R.color.text_color_red));
    binding.priceView.setTextColor(getColor(R.color.text_color_red));
    binding.labelText.setTextColor(getColor(R.color.text_color_gray));
    setActionVisibility(View.GONE);
    setBadgeVisibility(View.VISIBLE);
    setButtonVisibility(View.GONE);
    loadIcon(saleItem.getItem().getSoftData().getBase().getThumbnail().getUrl());
  }

  /**
   * Unlisted statuses hide timeText after bindByStatus made it visible. They do not set any text
   * colours, so those colours stay as the previous bind left them.
   */
  public final void bindStateDefault(app.model.SaleItem saleItem) {
    binding.timeText.setText(getString(R.string.exchange_record_time_status_deleted));
    binding.timeText.setVisibility(View.GONE);
    setActionVisibility(View.GONE);
    setBadgeVisibility(View.GONE);
    setButtonVisibility(View.GONE);
    loadIcon(saleItem.getItem().getSoftData().getBase().getThumbnail().getUrl());
  }

  public final void loadIcon(String url) {
    // Statuses 4, 5 and 6 draw the thumbnail in the separate gray icon view and hide the normal
    // one; every other status does the reverse. Only one of the two views is ever visible after
    // this call.
    if (saleStatus == 6 || saleStatus == 5 || saleStatus == 4) {
      binding.recordItemGrayIcon.setImage(url, ImageOptions.getDefaultDrawable());
      // grayscale color matrix
      float[] matrix = new float[]{
          0.213f, 0.715f, 0.072f, 0.2f, 0.0f,
          0.213f, 0.715f, 0.072f, 0.2f, 0.0f,
          0.213f, 0.715f, 0.072f, 0.2f, 0.0f,
          0.0f, 0.0f, 0.0f, 1.0f, 0.0f,
      };
      ColorMatrix cm = new ColorMatrix(matrix);
      ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
      binding.recordItemGrayIcon.setColorFilter(filter);

      binding.recordItemIcon.setVisibility(View.GONE);
      binding.recordItemGrayIcon.setVisibility(View.VISIBLE);
      // The discount overlay is always applied to whichever icon view was just made visible.
      DiscountHelper.instance
          .updateDiscountIcon(mData.getSaleItem().getItem().getSoftData(), binding.recordItemGrayIcon);
    } else {
      binding.recordItemIcon.setImage(url, ImageOptions.getDefaultDrawable());
      binding.recordItemIcon.setVisibility(View.VISIBLE);
      binding.recordItemGrayIcon.setVisibility(View.GONE);
      DiscountHelper.instance
          .updateDiscountIcon(mData.getSaleItem().getItem().getSoftData(), binding.recordItemIcon);
    }
  }

  public final void bindExtraLabel(app.model.SaleItem saleItem) {
    // Only status 8 gives the remark a gray colour; statuses 7, 9 and all others use orange.
    switch (saleItem.getStatus()) {
      case 7:
        binding.extraText.setTextColor(getColor(R.color.common_text_color_orange));
        break;
      case 8:
        binding.extraText.setTextColor(getColor(R.color.text_color_gray));
        break;
      case 9:
        binding.extraText.setTextColor(getColor(R.color.common_text_color_orange));
        break;
      default:
        binding.extraText.setTextColor(getColor(R.color.common_text_color_orange));
        break;
    }

    binding.extraText.setVisibility(View.VISIBLE);
    binding.extraText.setText(saleItem.getItem().getRemark());
  }

  public final void bindByStatus(app.model.SaleItem saleItem) {
    // The status must be stored before the bindState call, because loadIcon reads saleStatus
    // rather than a parameter.
    saleStatus = saleItem.getStatus();
    // timeText is made visible again on every bind, because bindStateDefault hides it and a
    // recycled holder may still carry that state.
    binding.timeText.setVisibility(View.VISIBLE);
    switch (saleItem.getStatus()) {
      case 1:
        bindStateOne(saleItem);
        break;
      case 2:
        bindStateTwo(saleItem);
        break;
      case 3:
        bindStateThree(saleItem);
        break;
      case 4:
        bindStateFour(saleItem);
        break;
      case 5:
        bindStateFive(saleItem);
        break;
      case 6:
        bindStateSix(saleItem);
        break;
      case 7:
        bindStateSeven(saleItem);
        break;
      case 8:
        bindStateEight(saleItem);
        break;
      case 9:
        bindStateNine(saleItem);
        break;
      case 10:
        bindStateTen(saleItem);
        break;
      default:
        bindStateDefault(saleItem);
        break;

    }

    // This runs after the status-specific toggles so that it sees the final visibility of
    // infoLayout's children.
    updateContainerVisibility();
  }

  /**
   * setCountVisibility toggles the comment count, badge image and divider together.
   * setActionVisibility covers titleText and subtitleText, setBadgeVisibility covers priceText,
   * and setButtonVisibility covers originalPriceText.
   */
  public final void setCountVisibility(int visibility) {
    binding.countText.setVisibility(visibility);
    binding.badgeImage.setVisibility(visibility);
    binding.divider.setVisibility(visibility);
  }

  public final void setActionVisibility(int visibility) {
    binding.titleText.setVisibility(visibility);
    binding.subtitleText.setVisibility(visibility);
  }

  public final void setBadgeVisibility(int visibility) {
    binding.priceText.setVisibility(visibility);
  }

  public final void setButtonVisibility(int visibility) {
    binding.originalPriceText.setVisibility(visibility);
  }

  public final void updateContainerVisibility() {
    boolean visible = false;
    // The loop stops at the first visible child. With no children, or none visible, infoLayout is
    // hidden.
    int count = binding.infoLayout.getChildCount();
    for (int i = 0; i < count; ++i) {
      if (binding.infoLayout.getChildAt(i).getVisibility() == View.VISIBLE) {
        visible = true;
        break;
      }
    }
    if (visible) {
      binding.infoLayout.setVisibility(View.VISIBLE);
      binding.actionLayout.setVisibility(View.VISIBLE);
    } else {
      // In the hidden case actionLayout is not changed, so it keeps whatever the remark check in
      // setData set.
      binding.infoLayout.setVisibility(View.GONE);
    }
  }
}
