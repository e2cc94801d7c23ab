/*
 * Binds a points-exchange card: an image or a text label, a formatted count, and a four-column
 * grid of goods. The model's id is the count, shown as plain "个" up to 10000 and in units of 10000
 * ("万个") above that. Each goods item is wrapped by HolderAccountExchangeAdapter and bound to a
 * HolderAccountExchangeItemView. A click on the content layout opens main tab 3 and sends
 * analytics event 1585.
 */
package com.ll.llgame.module.main.view.widget;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.Analytics;
import app.ad.config.ViewJumpManager;
import app.home.model.GoodsItemModel;
import app.home.model.PointGoodsModel;
import app.data.model.GoodsItem;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.databinding.HolderAccountExchangeBinding;

import com.bumptech.glide.Glide;

import java.math.BigDecimal;
import java.util.List;

public final class HolderAccountExchange extends BaseViewHolder<PointGoodsModel> implements View.OnClickListener {
    public final HolderAccountExchangeBinding binding;

    public HolderAccountExchange(View itemView) {
        super(itemView);
        binding = HolderAccountExchangeBinding.bind(itemView);
        itemView.setOnClickListener(this);
        binding.contentLayout.setOnClickListener(this);
        // Four columns, so the goods list wraps into rows of four.
        binding.list.setLayoutManager(new GridLayoutManager(mContext, 4));
    }

    @Override
    public void onClick(View v) {
        // Clicks from views with any other id, the row itself included, do nothing.
        if (v.getId() == R.id.content_layout_6) {
            ViewJumpManager.openMainTab(mContext, 3);
            Analytics.EventBuilder log = Analytics.getInstance().newEvent();
            log.put("title", "角色交易");
            log.send(1585);
        }
    }

    @Override
    public void setData(PointGoodsModel data) {
        super.setData(data);

        // The title is used as an image URL and the subtitle as text. If both are empty neither
        // view's visibility changes, so a recycled holder keeps the state of its last bind.
        if (!TextUtils.isEmpty(data.getTitle())) {
            Glide.with(mContext).load(data.getTitle()).into(binding.orb);
            binding.orb.setVisibility(View.VISIBLE);
            binding.actionText.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(data.getSubtitle())) {
            binding.orb.setVisibility(View.GONE);
            binding.actionText.setVisibility(View.VISIBLE);
            binding.actionText.setText(data.getSubtitle());
        }

        String exchangeAmount;
        if (data.getId() <= 10000) {
            exchangeAmount = data.getId() + "个";
        } else if (data.getId() > 10000 && data.getId() < 100000) {
            // Drops digits past the second decimal place; e.g. 25678 gives 2.56 and then "2.56万个".
            // The division by 10000 is always exact, so it cannot throw.
            double origin = new BigDecimal(data.getId()).divide(new BigDecimal(10000)).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
            exchangeAmount = origin + "万个";
        } else {
            // Rounds down to a whole number; e.g. 123456 gives 12 and then "12万个". Exactly 100000
            // also lands here and gives "10万个".
            int origin = new BigDecimal(data.getId()).divide(new BigDecimal(10000)).setScale(0, BigDecimal.ROUND_DOWN).intValue();
            exchangeAmount = origin + "万个";
        }

        binding.contentText.setText(exchangeAmount);

        // A null list clears the adapter, so no stale goods from an earlier bind are shown.
        binding.list.setAdapter(data.getItems() == null ? null : new HolderAccountExchangeAdapter(data.getItems()));
    }

    /**
     * Wraps each GoodsItem in a new GoodsItemModel on every bind.
     */
    public static final class HolderAccountExchangeAdapter extends RecyclerView.Adapter<HolderAccountExchangeItemView> {
        /**
         * Never null when built from setData, which passes null to the RecyclerView instead of
         * building an adapter.
         */
        public final List<GoodsItem> items;

        public HolderAccountExchangeAdapter(List<GoodsItem> items) {
            this.items = items;
        }

        @Override
        public HolderAccountExchangeItemView onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_account_exchange_list_item, parent, false);
            return new HolderAccountExchangeItemView(itemView);
        }

        @Override
        public void onBindViewHolder(HolderAccountExchangeItemView holder, int position) {
            // A new model is built on each bind, so nothing is kept between binds.
            GoodsItemModel itemData = new GoodsItemModel();
            itemData.goodsItem = items.get(position);
            holder.setData(itemData);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
