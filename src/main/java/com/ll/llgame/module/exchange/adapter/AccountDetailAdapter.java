/*
 * Creates the view holders for an account detail page, where each item view type is inflated from
 * its own layout and wrapped in the matching holder class. onCreateDefViewHolder is the only
 * override. It maps eight fixed type numbers to holders and throws for any other, so every type
 * the data produces must appear in its switch. Binding is left to the holders and the base
 * adapter.
 */
package com.ll.llgame.module.exchange.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.exchange.view.widget.holder.HolderAccountDetailDate;
import com.ll.llgame.module.exchange.view.widget.holder.HolderAccountDetailPreView;
import com.ll.llgame.module.exchange.view.widget.holder.HolderAccountDetailRecommendTitle;
import com.ll.llgame.module.exchange.view.widget.holder.HolderAccountDetailShareChannel;
import com.ll.llgame.module.exchange.view.widget.holder.HolderAccountDetailShareTitle;
import com.ll.llgame.module.exchange.view.widget.holder.HolderAccountInformation;
import com.ll.llgame.module.exchange.view.widget.holder.HolderAccountIntroduction;
import com.ll.llgame.module.main.view.widget.HolderAccountGoods;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.entity.ListItemBase;

/**
 * 账号详情页面adapter
 */
public final class AccountDetailAdapter extends BaseQuickAdapter<ListItemBase, BaseViewHolder<?>> {

  /**
   * Kotlin's Intrinsics helpers throw on null, using the given name or expression text as the
   * message. A missing parent or inflated view therefore fails here rather than inside a holder.
   */
  @Override
  public BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    BaseViewHolder<?> viewHolder;
    switch (viewType) {
      // Type 4001 uses HolderAccountGoods from the main module's widget package rather than a
      // holder from the exchange package.
      case 4001:
        View accountGoodsView = getItemView(R.layout.holder_account_goods, parent);
        Intrinsics.checkNotNullExpressionValue(accountGoodsView, "getItemView(R.layout.holder_account_goods, parent)");
        viewHolder = new HolderAccountGoods(accountGoodsView);
        break;
      // Types 101 to 104 are the information, introduction, preview image and release date rows,
      // each with its own layout.
      case 101:
        View informationView = getItemView(R.layout.holder_account_detail_information, parent);
        Intrinsics.checkNotNullExpressionValue(informationView,
            "getItemView(R.layout.hol\u2026tail_information, parent)");
        viewHolder = new HolderAccountInformation(informationView);
        break;
      case 102:
        View introductionView = getItemView(R.layout.holder_account_detail_introduction, parent);
        Intrinsics.checkNotNullExpressionValue(introductionView,
            "getItemView(R.layout.hol\u2026ail_introduction, parent)");
        viewHolder = new HolderAccountIntroduction(introductionView);
        break;
      case 103:
        View previewView = getItemView(R.layout.holder_account_detail_img, parent);
        Intrinsics.checkNotNullExpressionValue(previewView,
            "getItemView(R.layout.hol\u2026count_detail_img, parent)");
        viewHolder = new HolderAccountDetailPreView(previewView);
        break;
      case 104:
        View releaseDateView = getItemView(R.layout.holder_account_detail_release_date, parent);
        Intrinsics.checkNotNullExpressionValue(releaseDateView,
            "getItemView(R.layout.hol\u2026ail_release_date, parent)");
        viewHolder = new HolderAccountDetailDate(releaseDateView);
        break;
      // Cases are matched by value, so listing 109 before 108 and 107 has no effect on which
      // holder is built.
      case 109:
        View recommendTitleView = getItemView(R.layout.holder_account_detail_recommend_title, parent);
        Intrinsics.checkNotNullExpressionValue(recommendTitleView,
            "getItemView(R.layout.hol\u2026_recommend_title, parent)");
        viewHolder = new HolderAccountDetailRecommendTitle(recommendTitleView);
        break;
      case 108:
        View shareChannelView = getItemView(R.layout.holder_account_detail_share_channel, parent);
        Intrinsics.checkNotNullExpressionValue(shareChannelView,
            "getItemView(R.layout.hol\u2026il_share_channel, parent)");
        viewHolder = new HolderAccountDetailShareChannel(shareChannelView);
        break;
      case 107:
        View shareTitleView = getItemView(R.layout.holder_account_detail_share_title, parent);
        Intrinsics.checkNotNullExpressionValue(shareTitleView,
            "getItemView(R.layout.hol\u2026tail_share_title, parent)");
        viewHolder = new HolderAccountDetailShareTitle(shareTitleView);
        break;
      // Any type outside these eight, for example 105, throws IllegalArgumentException with a
      // fixed message that does not include the type.
      default:
        throw new IllegalArgumentException("viewType is not defined");
    }
    return viewHolder;
  }

}
